// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core.dto;

/** The platform's signed-in user. userType 1 = student, 2 = teacher; loginStatus 1 = signed in. */
public class CPVDUser {
    private long userId;
    private int userType;
    private int schoolId;
    private String schoolName;
    private String username;
    private String roles;
    private int loginStatus;
    private boolean dynamicCodeLogin;
    private String deviceNum;
    private int environment;
    private String accountName;

    public long getUserId() { return userId; }
    public int getUserType() { return userType; }
    public int getSchoolId() { return schoolId; }
    public String getSchoolName() { return schoolName; }
    public String getUsername() { return username; }
    public String getRoles() { return roles; }
    public int getLoginStatus() { return loginStatus; }
    public boolean isDynamicCodeLogin() { return dynamicCodeLogin; }
    public String getDeviceNum() { return deviceNum; }
    public int getEnvironment() { return environment; }
    public String getAccountName() { return accountName; }
}
