/*
 * Builds the two-entry map of microservice base addresses, keyed by service codes, choosing
 * addresses by the user's environment value. A null user and any environment other than 1, 2 or 3
 * get the same addresses as environment 1. The control address is identical on every path; only
 * the KEY_APPLY address varies. Each call returns a new mutable map.
 */
package com.xh.common.base;

import com.xuehai.provider.core.dto.CPVDUser;

import java.util.HashMap;

/**
 * 微服务节点工厂,按用户环境生成微服务地址
 */

public class MicroServerMapFactory {
    private static final String KEY_APPLY                   = "SA105004";
    private static final String KEY_CONTROL_APPLY           = "SB103015";

    private MicroServerMapFactory() {
    }

    public static HashMap<String, String> create(CPVDUser user) {
        // Sized for the two entries that each path adds.
        HashMap<String, String> schedulePutMap = new HashMap<>(2);
        if (user == null) {
            schedulePutMap.put(KEY_APPLY, "https://fiction.app-host.example");
            schedulePutMap.put(KEY_CONTROL_APPLY, "https://control.app-host.example");
            return schedulePutMap;
        } else {
            // Example: environment 2 yields a different KEY_APPLY address from environment 1,
            // while 0 or 4 falls to default and matches environment 1.
            switch (user.getEnvironment()) {
                case 1:
                    schedulePutMap.put(KEY_APPLY, "https://fiction.app-host.example");
                    schedulePutMap.put(KEY_CONTROL_APPLY, "https://control.app-host.example");
                    break;
                case 2:
                    schedulePutMap.put(KEY_APPLY, "https://fiction.test-host.example");
                    schedulePutMap.put(KEY_CONTROL_APPLY, "https://control.app-host.example");
                    break;
                case 3:
                    schedulePutMap.put(KEY_APPLY, "https://meiwen.alt-host.example");

                    schedulePutMap.put(KEY_CONTROL_APPLY, "https://control.app-host.example");
                    break;
                default:
                    schedulePutMap.put(KEY_APPLY, "https://fiction.app-host.example");
                    schedulePutMap.put(KEY_CONTROL_APPLY, "https://control.app-host.example");
                    break;
            }
        }
        return schedulePutMap;
    }
}
