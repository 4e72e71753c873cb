/*
 * Keeps the platform user (CPVDUser) in a static cache with a fallback chain, and keeps a separate
 * app-level UserInfo in memory and in shared preferences. The static initializer loads the user at
 * class load and writes a JSON backup of it to preferences. The getters for single user fields go
 * through checkUserInfo, which refills an empty cache first from the platform, then from that
 * backup, and otherwise shows a toast and exits the app. UserInfo is guarded by USER_LOCK:
 * saveUserInfo2SP writes memory and preferences together, and getUserInfo lazily reads preferences
 * back. Class ids and names are read straight from preferences on each call.
 */
package com.xh.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.article.bean.UserInfo;
import com.xh.common.base.XHApplication;
import com.xh.view.ToastUtil;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息工具类
 */
public class UserInfoUtil {

    private static final String TAG = "UserInfoUtil";

    // 本地备份的平台cpvd用户数据的key值
    private static final String KEY_CPVD_USER_DATA = "CPVDUserData_LOCAL";

    /**
     * Key for the UserInfo JSON, kept apart from the CPVDUser backup key.
     */
    private static final String KEY_USER_INFO = "user_info";

    /**
     * May be set to null by setCPVDUser or reset; the field getters refill it through
     * checkUserInfo.
     */
    private static CPVDUser sCPVDUser;

    /**
     * Lazily loaded copy of the saved UserInfo, read and written only under USER_LOCK.
     */
    private static UserInfo mUserInfo;

    private static final Object USER_LOCK = new Object();

    private static Gson mGson = new Gson();

    static {
        // Runs once, on first use of the class; a null user leaves any earlier backup in
        // preferences, so checkUserInfo can still recover from it.
        CPVDUser user = CPVDUserData.getUser(XhBaseApplication.mContext);
        sCPVDUser = user;
        if (user != null) {
            //冗余备份用户信息到文件
            XHSPUtil.put(KEY_CPVD_USER_DATA, JsonUtil.toJson(user));
        }
    }

    public static long getId() {
        checkUserInfo();
        return sCPVDUser.getUserId();
    }

    public static long getUserId() {
        return getId();
    }

    public static int getUserIdWithInt() {
        // The narrowing cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE wraps to
        // a different value.
        return (int) getId();
    }

    public static String getName() {
        checkUserInfo();
        return sCPVDUser.getUsername();
    }

    public static String getUserName() {
        return getName();
    }

    public static int getUserType() {
        checkUserInfo();
        return sCPVDUser.getUserType();
    }

    /**
     * 判断平台登录用户是不是学生
     *
     * @return 学生或没有用户信息时为true，其他角色为false
     */
    public static boolean isStudent() {
        // With no saved UserInfo this returns true, treating the user as a student.
        UserInfo info = UserInfoUtil.getUserInfo();
        return info == null || info.isStu();
    }

    /**
     * 通过角色类型判断用户角色，1代表学生
     */
    public static boolean isStudent(int type) {
        return 1 == type;
    }

    /**
     * 获取用户角色
     */
    public static String getRoles() {
        checkUserInfo();
        return sCPVDUser.getRoles();
    }


    public static int getSchoolId() {
        checkUserInfo();
        return sCPVDUser.getSchoolId();
    }

    public static String getSchoolName() {
        checkUserInfo();
        return sCPVDUser.getSchoolName();
    }

    /**
     * 获取登录状态
     */
    public static int getLoginStatus() {
        checkUserInfo();
        return sCPVDUser.getLoginStatus();
    }

    /**
     * 获取classid
     *
     * @return classid
     */
    public static String getClassId() {
        // Returns the stored comma-separated string as is, which may be null or empty.
        return XHSPUtil.getString("COURSE_CLASS_ID");
    }

    /**
     * 获取学生所属班级的名称
     *
     * @return 学生所属班级的名称，没有时为空字符串
     */
    public static String getClassName() {
        String classname = XHSPUtil.getString("COURSE_CLASS_NAME");
        if (TextUtils.isEmpty(classname)) {
            classname = "";
        }
        return classname;
    }

    /**
     * 将classid转化为集合
     *
     * @return 返回classid集合
     */
    public static List<Integer> getClazzIds() {
        List<Integer> list = new ArrayList<>();
        String id = getClassId();
        // For "12,34" this yields [12, 34]; null or empty yields an empty list; a non-numeric part
        // such as " 34" makes parseInt throw NumberFormatException.
        String[] ids = TextUtils.isEmpty(id) ? new String[0] : id.split(",");
        if (ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                list.add(Integer.parseInt(ids[i]));
            }
        }
        return list;
    }

    /**
     * 检查用户信息
     */
    private static void checkUserInfo() {
        // 判断内存中保存的平台用户信息是否可用
        if (null != sCPVDUser) return;

        // The fallbacks run in a fixed order: platform first, then the local backup; each step
        // returns as soon as it yields a user.
        XHLog.e(TAG, "\u5e94\u7528\u5185\u5b58\u4e2dCPVDUserData\u6570\u636e\u5df2\u88ab\u56de\u6536,\u5c1d\u8bd5\u4ece\u5e73\u53f0\u83b7\u53d6");
        // 内存中的数据已被回收，尝试从平台中获取
        sCPVDUser = CPVDUserData.getUser(XhBaseApplication.mContext);
        if (null != sCPVDUser) return;

        XHLog.e(TAG, "\u65e0\u6cd5\u4ece\u5e73\u53f0\u4e2d\u83b7\u53d6CPVDUserData\u6570\u636e,\u5c1d\u8bd5\u4ece\u78c1\u76d8\u6587\u4ef6\u4e2d\u83b7\u53d6");
        // 从平台获取的数据仍为空，尝试从硬盘文件中获取
        String userInfo = XHSPUtil.getString(KEY_CPVD_USER_DATA);
        if (!TextUtils.isEmpty(userInfo)) {
            // Reads the JSON that the static initializer wrote from the platform user.
            sCPVDUser = JsonUtil.fromJson(userInfo, CPVDUser.class);
        }

        // When no source yields a user, the app shows a toast and exits through AppUtils.appExit.
        if (null == sCPVDUser) {
            XHLog.e(TAG, "\u7528\u6237\u4fe1\u606fCPVDUserData==null,\u8bf7\u91cd\u65b0\u767b\u9646\u5e73\u53f0");
            ToastUtil.showShort(XHApplication.getXHApplication(), "\u4fe1\u606f\u5f02\u5e38\uff0c\u91cd\u65b0\u767b\u5f55\u91cd\u8bd5");
            AppUtils.appExit();
        } else {
            // The recovered user stays cached, so later calls return at the first check.
            XHLog.d(TAG, "\u7528\u6237\u4fe1\u606fCPVDUserData\u5df2\u4ece\u6587\u4ef6\u4e2d\u6062\u590d,\u5185\u5b58\u4fe1\u606f\u5df2\u91cd\u7f6e");
        }
    }

    public static CPVDUser getCPVDUser() {
        // Returns the cache without running checkUserInfo, so the result may be null.
        return sCPVDUser;
    }

    public static CPVDUser getOriginCPVDUser() {
        // Queries the platform on each call and leaves sCPVDUser unchanged.
        return CPVDUserData.getUser(XHApplication.getXHApplication());
    }

    public static void setCPVDUser(CPVDUser user) {
        UserInfoUtil.sCPVDUser = user;
    }

    /**
     * 获取用户摘要
     */
    public static String getSummary() {
        // For name "Li", id 1001, school "No.1", school id 20 this gives "Li(1001)-No.1(20)"; only
        // the first of the four lookups can trigger the fallback chain.
        return getName() + "(" + getId() + ")-" + getSchoolName() + "(" + getSchoolId() + ")";
    }

    /**
     * 重置用户信息
     */
    public static void reset() {
        // If the platform returns null the cache is cleared and the next field getter falls back
        // to the backup.
        sCPVDUser = CPVDUserData.getUser(XHApplication.mContext);
    }

    /**
     * 向SP中保存已登录用户的用户信息
     *
     * @param userInfo 用户信息详情
     */
    public static void saveUserInfo2SP(UserInfo userInfo) {
        // Both writes happen under USER_LOCK, so getUserInfo can't observe the new memory copy
        // while preferences still hold the old JSON.
        synchronized (USER_LOCK) {
            mUserInfo = userInfo;
            String userInfoJson = mGson.toJson(userInfo);
            XHSPUtil.put(KEY_USER_INFO, userInfoJson);
        }
    }

    private static UserInfo getUserInfo() {
        synchronized (USER_LOCK) {
            // Preferences are read only while the memory copy is null; if nothing is stored it
            // stays null and the next call reads again.
            if (null == mUserInfo) {
                String userInfoJson = XHSPUtil.get(KEY_USER_INFO, "");
                if (!TextUtils.isEmpty(userInfoJson)) {
                    mUserInfo = mGson.fromJson(userInfoJson, UserInfo.class);
                }
            }
            return mUserInfo;
        }
    }

    /**
     * 获取学生的学段类型
     *
     * @return 学段类型，没有用户信息时为1
     */
    public static int getStageType() {
        UserInfo info = UserInfoUtil.getUserInfo();
        // With no saved UserInfo the stage type defaults to 1.
        return null != info ? info.getStageType() : 1;
    }

    /**
     * 是否是自学版标记
     */
    public static boolean isSelfVersion() {
        // Read from preferences on each call, not cached.
        return XHSPUtil.getBoolean("IS_SELF_VERSION");
    }

}
