/*
 * Wraps the library endpoints: reading and updating library control settings, and loading article
 * lists by column, by search, from the user's library, or from a serialization. Every call builds
 * an HTTPRequest with a parameter object and returns a Single parsed into the response type. Paged
 * loads use GET with page-turning parameter objects, and searches and library loads use POST with
 * a request bean.
 */
package com.xh.article.net;

import com.google.gson.reflect.TypeToken;
import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.net.dto.LibraryControlOutputDTO;
import com.xh.article.net.params.ColumnArticlesParam;
import com.xh.article.net.params.LibraryControlSearchParam;
import com.xh.article.net.params.LibraryControlUpdateParam;
import com.xh.article.net.params.LibrarySerializeParam;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ArticleLibraryApi {

    /**
     * The v3 column path serves the POST search in `getColumnArticlesList`, and the v4 path serves
     * the GET paged load.
     */
    private static final String API_COLUMN_ARTICLES_SEARCH = "/api/v3/column/articles";// 模糊搜索

    private static final String API_COLUMN_ARTICLES = "/api/v4/column/articles";// 分页加载栏目下的文章

    private static final String API_LIBRARY_SERIALIZE_DETAIL = "/api/v1/library/serialize/detail";// 连载下的文章

    /**
     * The same path is read with POST and updated with PUT.
     */
    private static final String API_LIBRARY_CONTROL = "/api/v1/library/control";

    /**
     * 获取图书馆设置
     */
    public static Single<Map<Integer,List<LibraryControlOutputDTO>>> getLibraryControl(LibraryControlSearchParam articleSourceSearchParam) {
        // The anonymous TypeToken subclass keeps the full generic type, Integer keys mapping to
        // lists, which a plain Class object cannot express, so the parser can build the map
        // correctly.
        Type type = new TypeToken <Map<Integer,List<LibraryControlOutputDTO>>>(){}.getType();
        return HTTPRequest.sendPost(API_LIBRARY_CONTROL)
                .setData(articleSourceSearchParam)
                .send(type);
    }

    /**
     * 更新设置
     */
    public static Single<String> updateLibraryControl(LibraryControlUpdateParam libraryControlUpdateParam) {
        // Returns the raw response body as a String rather than a parsed object.
        return HTTPRequest.sendPut(API_LIBRARY_CONTROL)
                .setData(libraryControlUpdateParam)
                .send(String.class);
    }

    /**
     * 获取栏目下的文章列表数据,分页加载
     */
    public static Single<ColumnArticleOutPut> getColumnArticlesListPageTurning(ColumnArticlesParam.PageTurningListParam pageTurningListParam) {
        // Sends the page-turning parameters with GET; a column list and a serialization list share
        // the ColumnArticleOutPut response shape.
        return HTTPRequest.sendGet(API_COLUMN_ARTICLES)
                .setData(pageTurningListParam)
                .send(ColumnArticleOutPut.class);
    }

    /**
     * 获取栏目下的文章列表数据
     */
    public static Single<ColumnArticleOutPut> getColumnArticlesList(ArticleMaterialContentReqBean articleMaterialContentReqBean) {
        // Despite the similar name, this posts to the v3 search path, not the paged v4 path.
        return HTTPRequest.sendPost(API_COLUMN_ARTICLES_SEARCH)
                .setData(articleMaterialContentReqBean)
                .send(ColumnArticleOutPut.class);
    }

     /**
      * Posts the same request bean as the column search, but to the user's library path, which is
      * written inline instead of as a constant.
      */
     public static Single<ColumnArticleOutPut> getLibraryArticlesList(ArticleMaterialContentReqBean articleMaterialContentReqBean) {
        return HTTPRequest.sendPost("/api/v1/user/library")
                .setData(articleMaterialContentReqBean)
                .send(ColumnArticleOutPut.class);
    }


    /**
     * 根据连载id获取连载下的文章列表数据,分页加载
     */
    public static Single<ColumnArticleOutPut> getSerializeListPageTurning(LibrarySerializeParam.PageTurningListParam pageTurningListParam) {
        // Uses GET with the serialization's page-turning parameters and parses the result into the
        // same shape as the column lists.
        return HTTPRequest.sendGet(API_LIBRARY_SERIALIZE_DETAIL)
                .setData(pageTurningListParam)
                .send(ColumnArticleOutPut.class);
    }

}
