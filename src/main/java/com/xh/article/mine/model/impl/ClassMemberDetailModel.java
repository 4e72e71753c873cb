/*
 * Reads official classes and custom groups from the local greenDAO database and forwards group
 * renames and member deletions to ClazzService. Both lookups return a new empty entity when no row
 * matches, so callers never receive null. Member deletion goes to the server first. Local rows are
 * removed only in the success callback, after the caller's own callback has run, so a failed
 * request leaves the local cache unchanged.
 */
package com.xh.article.mine.model.impl;

import android.text.TextUtils;

import com.xh.article.greendao.CustomClazzMemberEntityDao;
import com.xh.article.greendao.CustomGroupEntityDao;
import com.xh.article.greendao.OfficialClazzEntityDao;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.model.IClassMemberDetailModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.function.CustomClazzMemberFunction;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ClazzService;
import com.xh.common.util.CommonUtil;

import java.util.List;

public class ClassMemberDetailModel implements IClassMemberDetailModel {

    @Override
    public OfficialClazzEntity getOfficialClazzEntityById(int clazzId) {
        // ClazzId is compared as a string, so clazzId 42 is matched against "42". greenDAO's
        // unique() throws if more than one row matches.
        OfficialClazzEntity officialClazzEntity = DBUtil.getOfficialClazzService().queryBuilder()
                .where(OfficialClazzEntityDao.Properties.ClazzId.eq("" + clazzId))
                .unique();
        if (officialClazzEntity == null) {
            officialClazzEntity = new OfficialClazzEntity();
        }
        return officialClazzEntity;
    }

    @Override
    public CustomGroupEntity getCustomGroupEntityById(int id) {
        CustomGroupEntity customGroupEntity = DBUtil.getCustomGroupService().queryBuilder()
                .where(CustomGroupEntityDao.Properties.Id.eq(id))
                .unique();
        if (customGroupEntity == null) {
            customGroupEntity = new CustomGroupEntity();
        }
        return customGroupEntity;
    }

    @Override
    public void modifyGroupName(String groupName, int groupId, CallBack<String> callBack) {
        ClazzService.updateCustomClazzsName(groupName,groupId,callBack);
    }

    @Override
    public void deleteClazzMember(final String memberIds, final int customGroupId, final CallBack<String> callBack) {
        // The caller's callback gets the server result before any local rows are touched, so it
        // still sees the old cached members.
        ClazzService.deleteCustomclazzMember(memberIds, customGroupId, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null){
                    callBack.onSuccess(data);
                }
                // memberIds is a comma-separated list of user ids. For example, "12,15" runs two
                // queries. Each query is limited to rows of customGroupId, so the same user in
                // another group is kept. A null or empty string deletes nothing locally.
                if (!TextUtils.isEmpty(memberIds)){
                    CustomClazzMemberFunction customClazzMemberFunction = DBUtil.getCustomClazzMemberService();
                    String[] split = memberIds.split(",");
                    for (int i = 0; i < split.length; i++) {
                        List<CustomClazzMemberEntity> list = customClazzMemberFunction
                                .queryBuilder()
                                .where(CustomClazzMemberEntityDao.Properties.CustomClazzId.eq(customGroupId),
                                        CustomClazzMemberEntityDao.Properties.UserId.eq(split[i]))
                                .list();
                        // A user id with no local row is skipped, and deleting it does not count
                        // as an error.
                        if (!CommonUtil.isListEmpty(list)){
                            customClazzMemberFunction.delete(list);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String message, String msg) {
                if (callBack != null){
                    callBack.onFail(errorCode,message,msg);
                }
            }
        });
    }
}
