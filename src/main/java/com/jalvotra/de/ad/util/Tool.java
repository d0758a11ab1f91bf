/*
 * Keeps the application context from init and uses it for int values in the private "share"
 * preferences file. The device IMEI uses the context that is passed in instead.
 */
package com.jalvotra.de.ad.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Tool {
    // 应用的上下文，App 启动时传入
    private static Context context;

    public static void init(Context context) {
        Tool.context = context.getApplicationContext();
    }

    // 设备IMEI
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public static int getShareValue(String key) {
        // Needs init to have run first, or context is still null; a key that was never set reads
        // as 0.
        return context.getSharedPreferences("share", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        context.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
