/*
 * Static client for class and custom group endpoints. Each method builds a path, usually holding
 * the current user id, and picks a verb through HttpBaseReq. It wraps the caller's CallBack in an
 * anonymous HttpCallBack. That wrapper forwards a success result only when callBack is non-null.
 * On failure it logs the code and message, then passes them, the business error message and
 * callBack to FailHandler.handleFail. No state is shared between calls beyond TAG.
 */
package com.xh.common.http.requests;

import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.CustomClazzInputDTO;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ClazzService {
    private static final String TAG = "ClazzService";

    /**
     * 获取班级列表
     *
     * @param needStudents 是否需要返回学生信息
     * @param callBack     回调
     * @deprecated <p>
     * getOfficialAndClazzs
     */
    @Deprecated
    public static void getOfficialClazzs(boolean needStudents, final CallBack<List<OfficialClazzEntity>> callBack) {
        // %s turns the id into plain text, so the default locale adds no digit grouping. This v1
        // path takes the id from CommonUtil.getUserId().
        String url = String.format(Locale.getDefault(),
                "/api/v1/user/%s/classes/teaching", CommonUtil.getUserId());
        final HashMap<String, Object> parameters = new HashMap<>();
        // needStudents travels as a request parameter, not in the path; getOfficialAndClazzs sends
        // the same map shape.
        parameters.put("needStudents", needStudents);
        HttpBaseReq.requestGet(url, parameters, new XHRequestCallBack.HttpCallBack<List<OfficialClazzEntity>>() {
            @Override
            public void success(List<OfficialClazzEntity> officialClazzEntities) {
                if (callBack != null) {
                    // With a null callBack the response is dropped silently; the same guard
                    // appears in each success handler below.
                    callBack.onSuccess(officialClazzEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                // Logging comes before the hand-off here and in most methods below.
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                // getBusinessErrorMsg() is inherited from the HttpCallBack base, so it is read on
                // this wrapper, not on callBack.
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    public static void getOfficialAndClazzs(boolean needStudents, final CallBack<List<OfficialClazzEntity>> callBack) {
        // Same request as the deprecated getOfficialClazzs, except for the v2 path and the id
        // source, which is UserInfoUtil.getId() instead of CommonUtil.getUserId().
        String url = String.format(Locale.getDefault(),
                "/api/v2/user/%s/classes/teaching", UserInfoUtil.getId());
        final HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("needStudents", needStudents);
        HttpBaseReq.requestGet(url, parameters, new XHRequestCallBack.HttpCallBack<List<OfficialClazzEntity>>() {
            @Override
            public void success(List<OfficialClazzEntity> officialClazzEntities) {
                if (callBack != null) {
                    callBack.onSuccess(officialClazzEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取班级学生列表
     *
     * @param classId  班级ID
     * @param callBack 回调
     */
    public static void getOfficialClazzsDetail(int classId, final CallBack<List<ClazzDetailOutputDTO>> callBack) {
        // Fixed path with no user id. The school comes from UserInfoUtil.getSchoolId() and the
        // class from the argument, and both are sent as parameters.
        String url = "/api/v1/users/classes/details";
        final HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("schoolId", UserInfoUtil.getSchoolId());
        // classId is the int argument as given; no check is made that it is positive.
        parameters.put("classId", classId);
        HttpBaseReq.requestGet(url, parameters, new XHRequestCallBack.HttpCallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void success(List<ClazzDetailOutputDTO> officialClazzEntities) {
                if (callBack != null) {
                    callBack.onSuccess(officialClazzEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取自定义分组列表
     *
     * @param callBack 回调
     */
    public static void getCustomclazzs(final CallBack<List<CustomGroupEntity>> callBack) {
        // Same path as createCustomclazz; only the verb differs, GET here and POST there.
        String url = String.format(Locale.getDefault(),
                "/api/v1/user/%s/customclazz", CommonUtil.getUserId());
        // No parameters are sent, so the path alone identifies the request.
        HttpBaseReq.requestGet(url, null, new XHRequestCallBack.HttpCallBack<List<CustomGroupEntity>>() {
            @Override
            public void success(List<CustomGroupEntity> customGroupEntities) {
                if (callBack != null) {
                    callBack.onSuccess(customGroupEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取自定义分组学生列表
     *
     * @param groupId  自定义分组ID
     * @param callBack 回调
     */
    public static void getCustomClazzsDetail(int groupId, final CallBack<List<ClazzDetailOutputDTO>> callBack) {
        String url = "/api/v1/users/customClasses/details";
        // Unlike the GET methods, the body is a JSON object turned into a string before sending.
        // It holds the group id and the current user id.
        JSONObject parameters = new JSONObject();
        try {
            // customClassId carries the groupId argument; userId is read from CommonUtil at call
            // time.
            parameters.put("customClassId", groupId);
            parameters.put("userId", CommonUtil.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lists members by POST to a fixed path, while getCustomclazzDetail fetches the same
        // result type by GET with the ids in the path.
        HttpBaseReq.requestPost(url, parameters.toString(), new XHRequestCallBack.HttpCallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void success(List<ClazzDetailOutputDTO> officialClazzEntities) {
                if (callBack != null) {
                    callBack.onSuccess(officialClazzEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 修改自定义分组名称
     *
     * @param groupName 自定义分组名称
     * @param groupId   自定义分组ID
     * @param callBack  回调
     */
    public static void updateCustomClazzsName(String groupName, int groupId, final CallBack<String> callBack) {
        // Uses the plural users/custom_classes path form, unlike the user/customclazz paths of the
        // create and delete methods.
        String url = String.format(Locale.getDefault(),
                "/api/v1/users/%s/custom_classes/%s", CommonUtil.getUserId(), groupId);
        JSONObject parameters = new JSONObject();
        try {
            // org.json drops a key put with a null value, so a null groupName sends the empty
            // object "{}".
            parameters.put("name", groupName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is typed as String, so no list or entity is built for callBack.
        HttpBaseReq.requestPatch(url, parameters.toString(), new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 创建自定义分组，并添加成员
     *
     * @param entity   自定义分组，带组员
     * @param callBack 回调
     */
    public static void createCustomclazz(CustomClazzInputDTO entity, final CallBack<String> callBack) {
        // The user id is read each time the method runs, so a change of user between calls changes
        // the path.
        String url = String.format(Locale.getDefault(),
                "/api/v1/user/%s/customclazz", CommonUtil.getUserId());
        // The DTO is passed as is, which leaves its serialization to the request layer; the
        // callback receives a String.
        HttpBaseReq.requestPost(url, entity, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取自定义组的学生列表
     *
     * @param groupId  自定义分组ID
     * @param callBack 回调
     */
    public static void getCustomclazzDetail(int groupId, final CallBack<List<ClazzDetailOutputDTO>> callBack) {
        // Reads group members by GET with the user id and group id in the path; no parameters are
        // sent.
        String url = String.format(Locale.getDefault(),
                "/api/v1/users/%s/customclazz/%s/members", CommonUtil.getUserId(), groupId);
        HttpBaseReq.requestGet(url, null, new XHRequestCallBack.HttpCallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void success(List<ClazzDetailOutputDTO> officialClazzEntities) {
                if (callBack != null) {
                    callBack.onSuccess(officialClazzEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 删除自定义班级
     *
     * @param groupId  自定义分组ID
     * @param callBack 回调
     */
    public static void deleteCustomclazz(int groupId, final CallBack<String> callBack) {
        // The path puts the user id first, then the group id: user 7 and group 12 give
        // /api/v1/user/7/customclazz/12.
        String url = String.format(Locale.getDefault(),
                "/api/v1/user/%s/customclazz/%s", CommonUtil.getUserId(), groupId);
        // DELETE on the group's own path with no parameters; removing single members goes through
        // deleteCustomclazzMember instead.
        HttpBaseReq.requestDelete(url, null, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 向自定义分组添加成员
     *
     * @param entities 成员列表
     * @param groupId  自定分组ID
     * @param callBack 回调
     */
    public static void addCustomclazzMember(List<CustomClazzMemberEntity> entities, int groupId, final CallBack<String> callBack) {
        // deleteCustomclazzMember uses this same members path; POST here adds members and DELETE
        // there removes them.
        String url = String.format(Locale.getDefault(),
                "/api/v1/user/%s/customclazz/%s/members",
                CommonUtil.getUserId(),
                groupId);

        // The list is passed unchanged as the body object.
        HttpBaseReq.requestPost(url, entities, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 从自定义分组删除成员
     *
     * @param entities 成员ID
     * @param groupId  自定分组ID
     * @param callBack 回调
     */
    public static void deleteCustomclazzMember(String entities, int groupId, final CallBack<String> callBack) {
        String url = String.format(Locale.getDefault(),
                "/api/v1/user/%s/customclazz/%s/members",
                CommonUtil.getUserId(),
                groupId);
        final HashMap<String, Object> parameters = new HashMap<>();
        // All ids travel in one string under memberIds, passed as given; this method neither
        // builds nor checks that string's format.
        parameters.put("memberIds", entities);
        // DELETE carries a parameter map here, while deleteCustomclazz sends none.
        HttpBaseReq.requestDelete(url, parameters, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int code, String msg) {
                // Here the failure is handed off before it is logged, the reverse of the other
                // methods.
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
            }
        });
    }

    /**
     * 获取自定义班级的组员
     *
     * @param groupIds 自定义班级Ids
     * @param callBack 回调
     */
    public static void getCustomGroupMemberByBatch(int groupIds,
                                                   final CallBack<List<CustomClazzMemberEntity>> callBack) {
        // The single groupIds value fills the slot after /users/, and the path keeps its trailing
        // slash; no user id is added.
        String url = String.format(Locale.getDefault(),
                "/api/v1/users/%s/custom_classes/members/", groupIds);
        // Unlike the other member reads, which return ClazzDetailOutputDTO, the result type here
        // is CustomClazzMemberEntity.
        HttpBaseReq.requestGet(url, null, new XHRequestCallBack.HttpCallBack<List<CustomClazzMemberEntity>>() {
            @Override
            public void success(List<CustomClazzMemberEntity> officialClazzEntities) {
                if (callBack != null) {
                    callBack.onSuccess(officialClazzEntities);
                }
            }

            @Override
            public void failed(int code, String msg) {
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
            }
        });
    }
}
