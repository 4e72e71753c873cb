/*
 * Builds explicit Intents for a target class, adding FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity, because starting an activity from such a context requires a new task.
 */
package com.xh.tingsd.commoncore.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppHelper {

    /**
     * 创建跳转Intent, 非Activity上下文时加上NEW_TASK
     */
    public static Intent createIntent(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
