// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

import java.util.Map;

/**
 * Base URLs of the micro-services. A service code resolves to the system property
 * "xh.microserver." + code when set (a local address), else to the app's micro-server map entry.
 */
public class XHMicroServer {
    private static final XHMicroServer INSTANCE = new XHMicroServer();

    public static XHMicroServer getInstance() {
        return INSTANCE;
    }

    /** The base URL of a service (no trailing slash), or null when unknown. */
    public static String baseUrl(String serviceCode) {
        String override = System.getProperty("xh.microserver." + serviceCode);
        if (!TextUtils.isEmpty(override)) return override;
        Map<String, String> map = microServerMap();
        return map == null ? null : map.get(serviceCode);
    }

    private static Map<String, String> microServerMap() {
        XhBaseApplication app = XhBaseApplication.getXhBaseApplication();
        return app == null || app.getXHAppConfig() == null ? null : app.getXHAppConfig().getMicroServerDefaultMap();
    }

    /**
     * Makes sure every service of the app's map has an address. Nothing remote is asked: success
     * when all resolve, else failed; failed too without a signed-in platform user (login status 1;
     * the list is fetched for that user). Called back on the main thread.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void getMicroServiceIPListWithRESTFul(XHRequestCallBack.HttpCallBack callBack) {
        Map<String, String> map = microServerMap();
        String missing = map == null || map.isEmpty() ? "micro-server map is empty" : null;
        CPVDUser user = CPVDUserData.getUser(XhBaseApplication.getXhBaseApplication());
        if (user == null || user.getLoginStatus() != 1) missing = "no signed-in platform user";
        if (map != null) {
            for (String code : map.keySet()) {
                if (TextUtils.isEmpty(baseUrl(code))) missing = "no address for " + code;
            }
        }
        final String error = missing;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callBack.success(null);
            } else {
                callBack.setMessages(null, error);
                callBack.failed(-1, error);
            }
        });
    }
}
