/*
 * General-purpose event that carries a text message, a Bundle, or both. Whatever the chosen
 * constructor leaves out stays null until its setter runs, so a receiver should check both getters
 * before use.
 */
package com.xh.common.evenbus.event;

import android.os.Bundle;

/**
 * @Description 通用的事件分发器
 */
public class MessageEvent {
    private String message;
    private Bundle mBundle;//用于传递bundle数据

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(Bundle bundle){
        mBundle = bundle;
    }

    public MessageEvent(Bundle bundle,String message){
        mBundle = bundle;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }
}
