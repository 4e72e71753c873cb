/*
 * Serves library home data from the network or from a local greenDAO cache of the last network
 * result. A network load saves the response on the io scheduler before emitting it. A local load
 * rebuilds the same DTO from cached rows grouped by library type. The type codes 100, 110, 120 and
 * 99 written in saveLocal must match those queried in getLocal.
 */
package com.xh.article.main.model.impl;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.bean.response.LibraryHomeOutputDTO;
import com.xh.article.greendao.ColumnEntityDao;
import com.xh.article.main.model.IMeiwenLibraryModel;
import com.xh.common.db.DBUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MeiwenLibraryModel implements IMeiwenLibraryModel {

    @Override
    public Single<LibraryHomeOutputDTO> getLibrayColumns(boolean local) {
        if (local) {
            return loadLocal();
        }
        return loadNet();
    }

    private Single<LibraryHomeOutputDTO> loadLocal() {
        // fromCallable defers the database queries until subscription, and subscribeOn(io) keeps
        // them off the caller's thread.
        return Single.fromCallable(this::getLocal).subscribeOn(Schedulers.io());
    }

    private Single<LibraryHomeOutputDTO> loadNet() {
        // doOnSuccess rewrites the cache before the subscriber sees the value. If saving throws,
        // the Single errors instead, and a failed request leaves the old cache untouched.
        return getFormNet().observeOn(Schedulers.io()).doOnSuccess(this::saveLocal);
    }

    private Single<LibraryHomeOutputDTO> getFormNet() {
        // For a user id of 42 the path becomes /api/v2/collect/42/library/home, and userType is
        // sent alongside as request data.
        String url = String.format(Locale.getDefault(), "/api/v2/collect/%s/library/home", Long.valueOf(UserInfoUtil.getId()));
        Map<String, Object> map = new HashMap<>();
        map.put("userType", UserInfoUtil.getUserType());
        return HTTPRequest.sendGet(url)
                .setData(map)
                .send(LibraryHomeOutputDTO.class);

    }

    private LibraryHomeOutputDTO getLocal() {

        LibraryHomeOutputDTO result = new LibraryHomeOutputDTO();
        // Each section is a separate query on LibrayType, so before any saveLocal run every
        // section comes back as an empty list.
        result.setArticleLibrary(DBUtil.getColumnEntityService()
                .queryBuilder().where(ColumnEntityDao.Properties.LibrayType.eq(100))
                .list());
        List<SerialTagEntity> tags = new ArrayList<>();
        // Tags are cached as ColumnEntity rows, so they are mapped back field by field.
        for (ColumnEntity columnEntity : DBUtil.getColumnEntityService()
                .queryBuilder().where(ColumnEntityDao.Properties.LibrayType.eq(99))
                .list()) {
            SerialTagEntity tag = new SerialTagEntity();
            tag.setCount(columnEntity.getCount());
            tag.setTagCode(columnEntity.getMCode());
            tag.setTagName(columnEntity.getName());
            tags.add(tag);
        }
        result.setTagOutputDTOS(tags);
        result.setMaterialLibrary(DBUtil.getColumnEntityService()
                .queryBuilder().where(ColumnEntityDao.Properties.LibrayType.eq(110))
                .list());
        result.setPersonalLibrary(DBUtil.getColumnEntityService()
                .queryBuilder().where(ColumnEntityDao.Properties.LibrayType.eq(120))
                .list());
        return result;
    }

    private void saveLocal(LibraryHomeOutputDTO libraryHomeOutputDTO) {
        // Everything is deleted first so that a column the server no longer returns does not
        // linger and reappear on the next local load.
        DBUtil.getColumnEntityService().deleteAll();
        for (ColumnEntity columnEntity : libraryHomeOutputDTO.getArticleLibrary()) {
            columnEntity.setLibrayType(100);
            DBUtil.getColumnEntityService().insertOrUpdate(columnEntity);
        }
        for (ColumnEntity columnEntity : libraryHomeOutputDTO.getMaterialLibrary()) {
            columnEntity.setLibrayType(110);
            DBUtil.getColumnEntityService().insertOrUpdate(columnEntity);
        }
        for (ColumnEntity columnEntity : libraryHomeOutputDTO.getPersonalLibrary()) {
            // Personal columns get a sub-type label from questionUserType: 100 and 110 each map to
            // a fixed label, and any other value keeps the name the server sent.
            if (columnEntity.getQuestionUserType() == 100) {
                columnEntity.setQuestionSubTypeName("自加美文");

            } else if (columnEntity.getQuestionUserType() == 110) {
                columnEntity.setQuestionSubTypeName("自加作文题");

            }
            columnEntity.setLibrayType(120);

            DBUtil.getColumnEntityService().insertOrUpdate(columnEntity);
        }

        // tags are stored as columns of their own library type
        for (SerialTagEntity tag : libraryHomeOutputDTO.getTagOutputDTOS()) {
            ColumnEntity columnEntity = new ColumnEntity();
            columnEntity.setCount(tag.getCount());
            columnEntity.setMCode(tag.getTagCode());
            columnEntity.setName(tag.getTagName());
            columnEntity.setLibrayType(99);
            DBUtil.getColumnEntityService().insertOrUpdate(columnEntity);
        }
    }


}
