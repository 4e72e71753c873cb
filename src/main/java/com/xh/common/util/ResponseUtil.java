/*
 * Checks whether one specific app is installed and can be launched, and shows a one-button dialog
 * when it is not. getLaunchIntent first asks the package manager for the package's launcher
 * intent. Failing that, it tries an action named "<package>.launcher" limited to that package, and
 * keeps it only if some activity resolves it. Any intent returned carries NEW_TASK so it can be
 * started from a non-activity context.
 */
package com.xh.common.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.xh.common.base.XHApplication;
import com.xh.view.XHAlertDialog;

import java.util.List;

public class ResponseUtil {

    private static final String TAG = "ResponseUtil";



    /**
     * 检查对方是否有REsponse应用
     */
    public static boolean checkResponse() {
        Application application = XHApplication.getXHApplication();
        // Only whether an intent exists matters here. The intent itself is discarded.
        Intent parent = getLaunchIntent("com.xh.arespunc", application);
        final String message = "小美提示：你还未安装响应应用，请联系示例老师添加后再试。";
        if (parent == null) {
            // Both dialog buttons just dismiss it, and the report action does nothing. The caller
            // gets false immediately, without waiting for the dialog.
            DialogManager.showPositiveDialog(null, message, "确认", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onReportAction(Dialog dialog) {
                }
            });

            return false;
        } else {
            return true;
        }
    }

    public static Intent getLaunchIntent(final String packageName, Application application) {
        final PackageManager packageManager = application.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        if (intent == null) {
            // Example: package "a.b" gives the action "a.b.launcher", restricted to package "a.b".
            intent = new Intent(packageName + ".launcher");
            intent.setPackage(packageName);
            final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            if (activities != null && !activities.isEmpty()) {
                // Found a matching activity
            } else {
                // No resolving activity means the fallback is dropped and the method returns null.
                intent = null;
            }
        }

        if (intent != null) {
            // NEW_TASK is needed because callers may start this intent from the Application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }
}
