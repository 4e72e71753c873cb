/*
 * Holds an error's code, message, description and errors text, all set through setters. Only code
 * and msg have getters; description and errors appear only in toString, which prints all four with
 * the string fields quoted.
 */
package com.xh.common.exception;

/**
 * 业务错误信息：由 getBusinessErrorMsg() 的 JSON {code,msg} 解析而来
 */
public class ErrorInfo {
    private int code;
    private String msg;
    private String description;
    private String errors;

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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", msg='" + msg + "', description='" + description
                + "', errors='" + errors + "'}";
    }
}
