/*
 * Holds a reply made of a list of student beans, a status code and a message. It also has a second
 * list of pinyin-sorting wrappers, which only its setter fills.
 */
package com.xh.article.mine.bean;

import java.util.List;

public class StudentDetailsResponse {

    List<StudentDetailsBean> body;
    /**
     * Neither constructor sets this list; it stays null until setShareReadFriendAZBeen is called.
     */
    List<StudentDetailsAZBean> shareReadFriendAZBeen;
    int code;
    String msg;

    public List<StudentDetailsAZBean> getShareReadFriendAZBeen() {
        return shareReadFriendAZBeen;
    }

    public void setShareReadFriendAZBeen(List<StudentDetailsAZBean> shareReadFriendAZBeen) {
        this.shareReadFriendAZBeen = shareReadFriendAZBeen;
    }

    /**
     * The wrapper list is left null here.
     */
    public StudentDetailsResponse(List<StudentDetailsBean> body, int code, String msg) {

        this.body = body;
        this.code = code;
        this.msg = msg;
    }

    public StudentDetailsResponse() {
    }

    public List<StudentDetailsBean> getBody() {
        return body;
    }

    public void setBody(List<StudentDetailsBean> body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
