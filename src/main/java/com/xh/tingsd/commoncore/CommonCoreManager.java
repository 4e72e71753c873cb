/*
 * A process-wide singleton holding the application context, client type and network service key
 * for the core library. init and initNet return the same instance so calls chain; each getter
 * returns null until the matching init call has run, and calling init again overwrites the earlier
 * values.
 */
package com.xh.tingsd.commoncore;

import android.content.Context;

import com.xh.tingsd.commoncore.enumclass.AppClientType;

/**
 * 基础库初始化入口: 保存应用上下文、客户端类型和网络服务key
 */
public class CommonCoreManager {
    private static final CommonCoreManager INSTANCE = new CommonCoreManager();

    private Context context;
    private AppClientType clientType;
    private String serviceKey;

    public static CommonCoreManager get() {
        return INSTANCE;
    }

    public CommonCoreManager init(Context context, AppClientType clientType) {
        // Keeping the application context rather than the one passed in stops the static singleton
        // from holding an Activity; context must not be null.
        this.context = context.getApplicationContext();
        this.clientType = clientType;
        return this;
    }

    /**
     * 网络请求使用的微服务key
     */
    public CommonCoreManager initNet(String serviceKey) {
        this.serviceKey = serviceKey;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public AppClientType getClientType() {
        return clientType;
    }

    public String getServiceKey() {
        return serviceKey;
    }
}
