/*
 * Saves a mark by filling in the current user's class, school and identity from UserInfoUtil and
 * posting it. Class ids and names are stored as comma-separated strings and are paired by position
 * into ClassInfo objects.
 */
package com.xh.article.net;

import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.MarkEntity;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;

import io.reactivex.Single;

import java.util.ArrayList;

public class ArticleOperateApi {

    private static final String OPERATE_MARK = "/api/v2/mark";

    /***
     * 添加标记
     */
    public static Single<String> saveMark(MarkEntity mark) {
        // Ids and names are paired by index, so "1,2" with "A,B" gives two ClassInfo entries,
        // ("1","A") and ("2","B"); if the counts differ, as with "1,2" and "A", no pairs are made
        // and an empty list is sent.
        ArrayList<ClassInfo> classInfos = new ArrayList<>();
        String classIds = UserInfoUtil.getClassId();
        String classNames = UserInfoUtil.getClassName();
        String[] classIdArr = classIds.split(",");
        String[] classNameArr = classNames.split(",");
        if (classIdArr.length == classNameArr.length) {
            for (int index = 0; index < classIdArr.length; index++) {
                ClassInfo classInfo = new ClassInfo(classIdArr[index], classNameArr[index]);
                classInfos.add(classInfo);
            }
        }
        // The caller's mark object is changed in place before it is posted.
        mark.setClazzs(classInfos);
        // Creation time is the device clock in epoch milliseconds.
        mark.setCreateTime(System.currentTimeMillis());
        // The user id is cast to int, so an id beyond the int range would be truncated.
        mark.setCreateUserId((int) UserInfoUtil.getUserId());
        mark.setCreateUserName(UserInfoUtil.getUserName());
        mark.setCreateUserType(UserInfoUtil.getUserType());
        mark.setSchoolName(UserInfoUtil.getSchoolName());
        mark.setSchoolId(UserInfoUtil.getSchoolId());
        mark.setResourcesType(1);
        return HTTPRequest.sendPost(OPERATE_MARK)
                .setData(mark)
                .send(String.class);
    }
}
