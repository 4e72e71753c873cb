/*
 * Loads a teacher's official and self-built classes through ClazzService and mirrors each server
 * result into local tables reached through DBUtil. On network success every method hands the
 * result to the caller's callback first and only then touches the cache, and every failure is
 * forwarded unchanged. The list-style methods put a header ClazzSectionBean ahead of the class
 * rows, while the Origin methods pass the raw entities straight through. Only getOfficialClazzs
 * reads the cache before going to the network, and the flag that call resets and sets is the only
 * instance state.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.greendao.CustomClazzMemberEntityDao;
import com.xh.article.greendao.CustomGroupEntityDao;
import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.ClazzMemberEntity;
import com.xh.article.mine.bean.clazz.ClazzSectionBean;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.model.IClassManagementModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ClazzService;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：ClassManagementModel
 * 描述：班级管理
 */

public class ClassManagementModel implements IClassManagementModel {

    /**
     * Log tag for the message written when the official-class cache rewrite finishes.
     */
    private static final String TAG = "ClassManagementModel";
    /**
     * Set once local rows were delivered in the latest getOfficialClazzs call. Each call keeps its
     * own copy of this decision, which keeps its network result from reaching the callback, so the
     * UI gets one success per call.
     */
    private boolean returned = false;

    /**
     * Needs no setup, because every data source is reached through static helpers.
     */
    public ClassManagementModel() {

    }

    @Override
    public void getOfficialClazzs(final CallBack<List<ClazzSectionBean>> callBack) {
        // Cleared at the start of each call and set again only after cached rows are handed over.
        returned = false;
        // The cache is read synchronously on the calling thread, before any network work starts.
        List<OfficialClazzEntity> clazzs = DBUtil.getOfficialClazzService().queryAll();
        // Held in a final local so the anonymous callback sees this call's own decision. For
        // example, 3 cached classes and a non-null callback make it true, so the UI gets 1 header
        // plus 3 rows now and the later network list is only stored. With an empty cache it is
        // false, and the network list is what the UI sees.
        final boolean deliveredLocally = !CommonUtil.isListEmpty(clazzs) && callBack != null;
        if (!CommonUtil.isListEmpty(clazzs) && callBack != null) {
            ArrayList<ClazzSectionBean> clazzListLocal = new ArrayList<>();
            // The first entry is the section header, labelled with the user's school name; its
            // flags differ from the header built in getCustomclazzs.
            clazzListLocal.add(new ClazzSectionBean(true, UserInfoUtil.getSchoolName(), false));
            if (!CommonUtil.isListEmpty(clazzs)) {
                for (OfficialClazzEntity clazz : clazzs) {
                    clazzListLocal.add(new ClazzSectionBean(clazz));
                }
            }
            // Delivered on the calling thread before the request below is even sent.
            callBack.onSuccess(clazzListLocal);
            returned = true;
        }
        //网络请求覆盖本地数据
        ClazzService.getOfficialAndClazzs(true, new CallBack<List<OfficialClazzEntity>>() {
            // The list received here is the server's result and shadows the cached list read
            // above.
            @Override
            public void onSuccess(List<OfficialClazzEntity> clazzs) {
                //回调给界面
                if (callBack != null && !deliveredLocally) {
                    // Same shape as the cached path: the header first, then one row per class.
                    ArrayList<ClazzSectionBean> clazzList = new ArrayList<>();
                    clazzList.add(new ClazzSectionBean(true, UserInfoUtil.getSchoolName(), false));
                    if (!CommonUtil.isListEmpty(clazzs)) {
                        for (OfficialClazzEntity clazz : clazzs) {
                            // The count is set only when members arrived, so a class with none
                            // keeps whatever count it already carries, whereas the storage thread
                            // below writes 0 for it.
                            if(!CommonUtil.isListEmpty(clazz.getMembers())){
                                List<ClazzMemberEntity> members = clazz.getMembers();
                                clazz.setMembersCount(members.size());
                            }
                            clazzList.add(new ClazzSectionBean(clazz));
                        }
                    }
                    callBack.onSuccess(clazzList);
                }
                //保持到数据库
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the callback thread, so for a short time after the UI has the
                        // new list the cache can still hold the old rows.
                        try {
                            // Both tables are cleared first, so the cache becomes an exact copy of
                            // this response: classes gone from the server disappear, and an empty
                            // or null response leaves both tables empty.
                            DBUtil.getOfficialClazzService().deleteAll();
                            DBUtil.getClazzMemberService().deleteAll();
                            if (!CommonUtil.isListEmpty(clazzs)) {
                                // Iterates a snapshot, so adding or removing items in the list
                                // handed to the callback cannot disturb this loop, although the
                                // entity objects themselves are still shared.
                                List<OfficialClazzEntity> clazzCopy = new ArrayList<>(clazzs);
                                for (OfficialClazzEntity clazz : clazzCopy) {
                                    List<ClazzMemberEntity> members = clazz.getMembers();
                                    int memberSize = CommonUtil.isListEmpty(members) ? 0 : members.size();
                                    // The count is recomputed for every stored class, and is 0
                                    // when the member list is null or empty.
                                    clazz.setMembersCount(memberSize);
                                    DBUtil.getOfficialClazzService().insertOrUpdate(clazz);
                                    // A null member list stores the class alone; an empty list
                                    // simply loops zero times.
                                    if (members == null) {
                                        continue;
                                    }
                                    for (ClazzMemberEntity member : members) {
                                        // Each member is stamped with its parent class's id, name
                                        // and type before saving, overwriting those fields, so
                                        // member rows can be matched back to their class row.
                                        member.setClazzId(clazz.getClazzId());
                                        member.setClazzName(clazz.getClazzName());
                                        member.setClazzType(clazz.getClazzType());
                                        DBUtil.getClazzMemberService().insertOrUpdate(member);
                                    }
                                }
                            }
                            XHLog.i(TAG, "\u884c\u653f\u73ed\u53ca\u6210\u5458\u4fe1\u606f\u5df2\u66f4\u65b0");
                        } catch (Exception e) {
                            // Any exception ends the rewrite where it stands, after the deletes,
                            // so the tables may hold only the rows written so far; the caller has
                            // already been answered and is not told.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFail(int code, String message, String exception) {
                // Forwarded even when cached rows were already delivered, so one call can produce
                // onSuccess followed by onFail.
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void getOfficialClazzsOrigin(boolean refresh, CallBack<List<OfficialClazzEntity>> callBack) {
        // refresh is handed to ClazzService unchanged, unlike getOfficialClazzs, which always
        // passes true.
        ClazzService.getOfficialAndClazzs(refresh, new CallBack<List<OfficialClazzEntity>>() {
            @Override
            public void onSuccess(List<OfficialClazzEntity> clazzs) {
                if (callBack != null) {
                    // The caller gets the raw entities with no header; membersCount is not set
                    // before this call and is filled in later by the storage thread on the same
                    // objects.
                    callBack.onSuccess(clazzs);
                }
                //保持到数据库
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Same cache rewrite as in getOfficialClazzs: clear both tables, then
                        // store each class and its stamped members.
                        try {
                            DBUtil.getOfficialClazzService().deleteAll();
                            DBUtil.getClazzMemberService().deleteAll();
                            if (!CommonUtil.isListEmpty(clazzs)) {
                                List<OfficialClazzEntity> clazzCopy = new ArrayList<>(clazzs);
                                for (OfficialClazzEntity clazz : clazzCopy) {
                                    List<ClazzMemberEntity> members = clazz.getMembers();
                                    int memberSize = CommonUtil.isListEmpty(members) ? 0 : members.size();
                                    clazz.setMembersCount(memberSize);
                                    DBUtil.getOfficialClazzService().insertOrUpdate(clazz);
                                    if (members == null) {
                                        continue;
                                    }
                                    for (ClazzMemberEntity member : members) {
                                        member.setClazzId(clazz.getClazzId());
                                        member.setClazzName(clazz.getClazzName());
                                        member.setClazzType(clazz.getClazzType());
                                        DBUtil.getClazzMemberService().insertOrUpdate(member);
                                    }
                                }
                            }
                            XHLog.i(TAG, "\u884c\u653f\u73ed\u53ca\u6210\u5458\u4fe1\u606f\u5df2\u66f4\u65b0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void getCustomclazzs(final CallBack<List<ClazzSectionBean>> callBack) {
        // Network only; the cached custom groups are never read here.
        ClazzService.getCustomclazzs(new CallBack<List<CustomGroupEntity>>() {
            @Override
            public void onSuccess(List<CustomGroupEntity> clazzs) {
                if (callBack != null) {
                    ArrayList<ClazzSectionBean> clazzList = new ArrayList<ClazzSectionBean>();
                    // The self-built section header uses a fixed title and different flags from
                    // the official-class header.
                    clazzList.add(new ClazzSectionBean(true, "\u81ea\u5efa\u73ed", true));
                    if (!CommonUtil.isListEmpty(clazzs)) {
                        for (CustomGroupEntity clazz : clazzs) {
                            clazzList.add(new ClazzSectionBean(clazz));
                        }
                    }
                    callBack.onSuccess(clazzList);
                }
                //保存到本地
                DBUtil.getCustomGroupService().deleteAll();
                // The deleteAll above runs on the callback's thread after the UI is answered and
                // replaces the whole table, so an empty or null list leaves it empty.
                if (!CommonUtil.isListEmpty(clazzs)) {
                    DBUtil.getCustomGroupService().insertOrUpdate(clazzs);
                }
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void getCustomclazzsOrigin(CallBack<List<CustomGroupEntity>> callBack) {
        // Same request and cache replacement as getCustomclazzs, but the caller gets the entities
        // without a header.
        ClazzService.getCustomclazzs(new CallBack<List<CustomGroupEntity>>() {
            @Override
            public void onSuccess(List<CustomGroupEntity> clazzs) {
                if (callBack != null) {
                    callBack.onSuccess(clazzs);
                }
                //保存到本地
                DBUtil.getCustomGroupService().deleteAll();
                if (!CommonUtil.isListEmpty(clazzs)) {
                    DBUtil.getCustomGroupService().insertOrUpdate(clazzs);
                }
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void getOfficialClazzsDetail(int clazzId, final CallBack<List<ClazzDetailOutputDTO>> callBack) {
        // Pure pass-through, because nothing is cached for official class details.
        ClazzService.getOfficialClazzsDetail(clazzId, new CallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void onSuccess(List<ClazzDetailOutputDTO> clazzDetailOutputDTOs) {
                if (callBack != null) {
                    callBack.onSuccess(clazzDetailOutputDTOs);
                }
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void getCustomClazzsDetail(final int customClassId, final CallBack<List<ClazzDetailOutputDTO>> callBack) {
        ClazzService.getCustomClazzsDetail(customClassId, new CallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void onSuccess(List<ClazzDetailOutputDTO> clazzDetailOutputDTOs) {
                if (callBack != null) {
                    callBack.onSuccess(clazzDetailOutputDTOs);
                }
                // Replaces only this class's member rows: old rows matching customClassId are
                // deleted, then one row per DTO is inserted, and other classes' rows are
                // untouched.
                List<CustomClazzMemberEntity> customClazzMembers = DBUtil.getCustomClazzMemberService().queryBuilder()
                        .where(CustomClazzMemberEntityDao.Properties.CustomClazzId.eq(customClassId)).list();
                if(!CommonUtil.isListEmpty(customClazzMembers)){
                    DBUtil.getCustomClazzMemberService().delete(customClazzMembers);
                }
                // A null detail list still clears the old rows, leaving this class with no cached
                // members.
                if (clazzDetailOutputDTOs != null) {
                    CustomClazzMemberEntity member;
                    for (ClazzDetailOutputDTO clazzDetailOutputDTO : clazzDetailOutputDTOs) {
                        member = new CustomClazzMemberEntity();
                        member.setUserId(clazzDetailOutputDTO.getUserId());
                        member.setCustomClazzId(customClassId);
                        member.setName(clazzDetailOutputDTO.getName());
                        member.setUserName(clazzDetailOutputDTO.getUserName());
                        // The school fields come from the logged-in user rather than the DTO, so
                        // every stored member carries the current user's school.
                        member.setFromSchoolName(UserInfoUtil.getSchoolName());
                        member.setFromSchoolId(UserInfoUtil.getSchoolId());
                        // One insertOrUpdate per member, so 30 DTOs mean 30 separate writes on the
                        // callback thread.
                        DBUtil.getCustomClazzMemberService().insertOrUpdate(member);
                    }
                }
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void deleteCustomclazz(final int customGroupId, final CallBack<String> callBack) {
        ClazzService.deleteCustomclazz(customGroupId, new CallBack<String>() {
            @Override
            public void onSuccess(String success) {
                // Local rows are removed only after the server confirms the delete, and after the
                // caller has been told.
                if (callBack != null) {
                    callBack.onSuccess(success);
                }
                try {
                    // Deletes the group row whose Id matches, then its member rows keyed by
                    // CustomClazzId, so no member rows of that group stay in the cache.
                    List<CustomGroupEntity> temp = DBUtil.getCustomGroupService().queryBuilder().where(CustomGroupEntityDao.Properties.Id.eq(customGroupId)).list();
                    if (!CommonUtil.isListEmpty(temp)) {
                        DBUtil.getCustomGroupService().delete(temp);
                    }
                    List<CustomClazzMemberEntity> members = DBUtil.getCustomClazzMemberService().queryBuilder()
                            .where(CustomClazzMemberEntityDao.Properties.CustomClazzId.eq(customGroupId)).list();
                    if(!CommonUtil.isListEmpty(members)){
                        DBUtil.getCustomClazzMemberService().delete(members);
                    }
                } catch (Exception e) {
                    // A failing local delete is only printed; the caller has already seen success,
                    // and the rows can stay cached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }

    @Override
    public void getCustomGroupMemberByBatch(final CallBack<List<CustomClazzMemberEntity>> callBack) {
        // The user id comes from CommonUtil rather than a parameter, so this fetches for the
        // logged-in user.
        ClazzService.getCustomGroupMemberByBatch(CommonUtil.getUserId(), new CallBack<List<CustomClazzMemberEntity>>() {
            @Override
            public void onSuccess(List<CustomClazzMemberEntity> customClazzMemberEntities) {
                if (callBack != null) {
                    callBack.onSuccess(customClazzMemberEntities);
                }
                DBUtil.getCustomClazzMemberService().deleteAll();
                // The deleteAll above clears the member table for every custom class at once, so
                // this batch result becomes the entire member cache, and an empty or null result
                // leaves it empty.
                if (!CommonUtil.isListEmpty(customClazzMemberEntities)) {
                    DBUtil.getCustomClazzMemberService().insertOrUpdate(customClazzMemberEntities);
                }
            }

            @Override
            public void onFail(int code, String message, String exception) {
                if (callBack != null) {
                    callBack.onFail(code, message, exception);
                }
            }
        });
    }
}
