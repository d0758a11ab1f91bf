/*
 * App-wide ad settings: the two reward-video slot ids and the switch for the ByteDance video.
 */
package com.jalvotra.de.ad.util;

public class Constants {
    // 穿山甲激励视频广告位id
    public static final String JRTT_VIDEO_ID = "YOUR_JRTT_VIDEO_ID";
    // 百度激励视频广告位id
    public static final String Baidu_VIDEO_ID = "YOUR_BAIDU_VIDEO_ID";
    // 穿山甲广告开关，true 时可以使用
    public static final boolean AD_JRTT_OFF = true;
}
