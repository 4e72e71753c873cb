/*
 * Persists article reading state through MapKvHelper. One browse-history object is stored whole
 * under its own key, along with a list of per-article positions. Saving a position reads the list,
 * puts the new entry first, drops later entries with the same article id, keeps the first ten and
 * writes the list back, so it stays ordered newest first. A lookup scans that list and returns 0
 * when the article is absent.
 */
package com.xh.common.util;

import com.google.gson.reflect.TypeToken;
import com.xh.article.bean.ArticlePositionInfo;
import com.xh.article.bean.BrowseHistory;
import com.xh.tingsd.commoncore.help.MapKvHelper;

import java.util.ArrayList;

/**
 * @ClassName: BrowseHistoryDataHelper
 * @Description: 浏览记录相关
 */

public class BrowseHistoryDataHelper {

    private static final String MEI_WEN_BROWSE_HISTORY_KEY = "key_mei_wen_browse_history";
    private static final String MEN_WEN_ARTICLE_POSITION_KEY = "key_mei_wen_article_position";
    private static final String MEN_WEN_ARTICLE_PAGE_COUNT_KEY = "men_wen_article_page_count_key";

    private static final int MAX_RECORD_COUNT = 10;//至多保留10条看过的文章信息

    private BrowseHistoryDataHelper() {
    }

    public static void saveBrowseHistory(BrowseHistory browseHistory) {
        MapKvHelper.put(MEI_WEN_BROWSE_HISTORY_KEY, browseHistory);
    }

    public static BrowseHistory getBrowseHistory() {
        return MapKvHelper.getJson(MEI_WEN_BROWSE_HISTORY_KEY, BrowseHistory.class);
    }

    private static ArrayList<ArticlePositionInfo> getArticlePosition() {
        // Returns null when nothing is stored yet; callers treat that as an empty list.
        return MapKvHelper.getJson(MEN_WEN_ARTICLE_PAGE_COUNT_KEY, new TypeToken<ArrayList<ArticlePositionInfo>>() {
        }.getType());
    }

    public static void saveArticlePosition(String articleId, int position) {
        ArrayList<ArticlePositionInfo> articlePositionList = getArticlePosition();
        if(articlePositionList == null) {
            articlePositionList = new ArrayList<>();
        }
        // Prepending before removing duplicates makes the new position replace any older entry for
        // the same article. Example: [B:3, A:7] plus A:5 becomes [A:5, B:3, A:7], then [A:5, B:3].
        articlePositionList.add(0, new ArticlePositionInfo(articleId, position));
        articlePositionList = removeDuplicate(articlePositionList);
        articlePositionList = getMaxTenArticlePositionInfo(articlePositionList);
        MapKvHelper.put(MEN_WEN_ARTICLE_PAGE_COUNT_KEY, articlePositionList);
    }

    public static int getArticlePositionByArticleId(String articleId) {
        ArrayList<ArticlePositionInfo> articlePositionList = getArticlePosition();
        if (articlePositionList == null || articlePositionList.size() ==0) {
            return 0;
        }
        int size = articlePositionList.size();
        for (int i = 0; i < size; i++) {
            ArticlePositionInfo temp = articlePositionList.get(i);
            // The first match is the newest save for this article.
            if (temp.getArticleId().equals(articleId)) {
                return temp.getPosition();
            }
        }
        return 0;
    }

    private static ArrayList<ArticlePositionInfo> getMaxTenArticlePositionInfo(ArrayList<ArticlePositionInfo> articlePositionList) {
        if(articlePositionList == null || articlePositionList.size() <= MAX_RECORD_COUNT) {
            return articlePositionList;
        }
        ArrayList<ArticlePositionInfo> result = new ArrayList<>();
        // Keeps the ten newest entries; later ones are the oldest and are dropped.
        for(int i = 0; i < MAX_RECORD_COUNT; i++) {
            result.add(articlePositionList.get(i));
        }
        return result;
    }

    private static ArrayList<ArticlePositionInfo> removeDuplicate(ArrayList<ArticlePositionInfo> articlePositionInfo) {
        ArrayList<ArticlePositionInfo> result = new ArrayList<>();
        ArrayList<String> articleIdList = new ArrayList<>();
        int size = articlePositionInfo.size();
        for(int i = 0; i < size; i++) {
            String articleId = articlePositionInfo.get(i).getArticleId();
            // Keeps the first occurrence of each id and preserves the list order.
            if(!articleIdList.contains(articleId)) {
                articleIdList.add(articleId);
                result.add(articlePositionInfo.get(i));
            }
        }
        return result;
    }
}
