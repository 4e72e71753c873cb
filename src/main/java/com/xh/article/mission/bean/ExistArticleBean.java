package com.xh.article.mission.bean;

/**
 * Answer of JUDGE_LOCAL: whether the user may write a self-practice composition now (body), else why not (msg).
 */
public class ExistArticleBean {
    private boolean body;
    private String msg;

    public ExistArticleBean() {
    }

    public boolean isBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
