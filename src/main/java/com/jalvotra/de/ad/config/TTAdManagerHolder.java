/*
 * Lazily creates one shared TTAdManager on first get(); synchronized, so concurrent first calls
 * still build only one.
 */
package com.jalvotra.de.ad.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

// 穿山甲 TTAdManager 单例
public class TTAdManagerHolder {
    private static TTAdManager ttAdManager;

    public static synchronized TTAdManager get() {
        if (ttAdManager == null) {
            ttAdManager = new TTAdManager();
        }
        return ttAdManager;
    }
}
