/*
 * Creates custom groups and adds members to them through ClazzService. When a create succeeds, the
 * caller's callback runs first. The response is then parsed as the new group, and each submitted
 * member is stamped with the group's id and name and saved locally. A failure is only passed on,
 * so nothing is stored unless the server accepted the group.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.bean.CustomClazzInputDTO;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.model.ICreateCustomGroupModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ClazzService;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.List;

public class CreateCustomGroupModel implements ICreateCustomGroupModel {
    @Override
    public void createCustomclazz(final String name, final List<CustomClazzMemberEntity> customClazzMemberEntities, final CallBack<String> callBack) {
        CustomClazzInputDTO customClazzInputDTO = new CustomClazzInputDTO();
        customClazzInputDTO.setName(name);
        customClazzInputDTO.setSchoolId(UserInfoUtil.getSchoolId());
        customClazzInputDTO.setMembers(customClazzMemberEntities);
        ClazzService.createCustomclazz(customClazzInputDTO, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack!= null){
                    callBack.onSuccess(data);
                }
                // With no members there is nothing to cache, so the response is not parsed at all.
                if (CommonUtil.isListEmpty(customClazzMemberEntities)){
                    return;
                }
                // data holds the created group as JSON. If parsing yields null, no members are
                // saved locally.
                CustomGroupEntity customGroupEntity = JsonUtil.parseObject(data, CustomGroupEntity.class);
                if (customGroupEntity != null){
                    int id = customGroupEntity.getId();
                    String groupName = customGroupEntity.getName();

                    for (CustomClazzMemberEntity member : customClazzMemberEntities) {
                        // The caller's own member objects are changed in place, so after success
                        // they carry the new group's id and name.
                        member.setCustomClazzId(id);
                        member.setCustomClazzName(groupName);
                        DBUtil.getCustomClazzMemberService().insertOrUpdate(member);
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String message, String msg) {
                if (callBack!= null){
                    callBack.onFail(errorCode,message,msg);
                }
            }
        });
    }

    @Override
    public void addCustomclazzMember(List<CustomClazzMemberEntity> customClazzMemberEntities, int groupId, CallBack<String> callBack) {
        // Adding members to an existing group goes straight to the server. Unlike creation, no
        // local rows are written here.
        ClazzService.addCustomclazzMember(customClazzMemberEntities, groupId ,callBack);
    }
}
