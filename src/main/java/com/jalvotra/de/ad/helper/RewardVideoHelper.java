/*
 * Loads and plays a rewarded video ad through one of three ad SDKs (bytedance, Tencent or Baidu),
 * with a busy flag so overlapping requests are dropped. The shared instance comes from create, and
 * showVideo is the entry point: it sets isLoad and hands off to a loader. Each loader builds a
 * fresh ad object and starts a load, and the SDK callbacks do the rest, showing the video once it
 * is cached. The bytedance and Tencent paths clear isLoad again on close or error and post a
 * LookWallpaperEvent so subscribers can go on after the ad.
 */
package com.jalvotra.de.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.jalvotra.de.ad.config.TTAdManagerHolder;
import com.jalvotra.de.ad.util.Constants;
import com.jalvotra.de.ad.util.Logger;
import com.jalvotra.de.ad.util.Tool;
import com.jalvotra.de.ui.event.LookWallpaperEvent;

import org.greenrobot.eventbus.EventBus;

public class RewardVideoHelper {
    private String TAG = "RewardVideoHelper";
    /**
     * Shared instance, set by the first create call and returned unchanged by every later one.
     */
    private static RewardVideoHelper instance;
    /**
     * Busy flag. showVideo sets it, and close or error callbacks reset it; while it is true,
     * further showVideo calls return at once.
     */
    private boolean isLoad = false;
    // 穿山甲视频广告
    private TTAdNative mTTAdNative;
    /**
     * Makes sure the "downloading" message is logged once per active download, until onIdle resets
     * it.
     */
    private boolean mHasShowDownloadActive;
    /**
     * Holds the ad from onRewardVideoAdLoad until onRewardVideoCached shows it, and is then set
     * back to null.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    // 是否使用模板广告
    private boolean mIsExpress = false;

    // 腾讯广告加载的
    private RewardVideoAD rewardVideoAD;

    // 上下文
    private final Context context;

    // 构造
    public RewardVideoHelper(Context context) {
        this.context = context;
    }

    // 获取单例
    public static RewardVideoHelper create(Context context) {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock means that if two threads both pass the first check, only the first to take the
        // lock creates the instance.
        if (instance == null) {
            synchronized (RewardVideoHelper.class) {
                if (instance == null) {
                    instance = new RewardVideoHelper(context);
                }
            }
        }
        return instance;
    }

    // 穿山甲视频广告加载
    private void showVideoJrtt(final Activity activity, int adType) {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // 申请权限
        ttAdManager.requestPermissionIfNecessary(context);
        // 加载上面的实例
        mTTAdNative = ttAdManager.createAdNative(context);
        // Both branches ask for the same code id, a reward of 3 "金币" and vertical orientation.
        // They differ only in the template view size and the user id.
        AdSlot adSlot;
        if (mIsExpress) {
            // 模板广告需要设置期望的广告尺寸
            adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.JRTT_VIDEO_ID)
                    .setSupportDeepLink(true)
                    .setRewardName("金币") // 奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setExpressViewAcceptedSize(500,500)
                    .setUserID("user123")// 用户id
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(TTAdConstant.VERTICAL) //设置横竖屏
                    .build();
        } else {
            // The user id here is whatever Tool.getIMEI returns for this context.
            adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.JRTT_VIDEO_ID)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")
                    .setRewardAmount(3)
                    .setUserID(Tool.getIMEI(context)) // 用户id
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(TTAdConstant.VERTICAL) //设置横竖屏
                    .build();
        }
        // 请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // 请求广告失败
            @Override
            public void onError(int code, String message) {
                // Clearing the flag lets the next showVideo call start a new request.
                isLoad = false;
                Logger.outPut(TAG, "JRTT: "+code +", "+ message);
                Toast.makeText(context, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            // 视频缓存完成后展示
            @Override
            public void onRewardVideoCached() {
                Logger.outPut(TAG, "JRTT onRewardVideoCached");
                //展示广告，并传入广告展示的场景
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                } else {
                    Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
                    // With no ad to show, the calling activity is closed.
                    activity.finish();
                    //不展示广告
                }
            }

            // 加载完成了
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.outPut(TAG, "JRTT onRewardVideoAdLoad");
                // Stored here and read later in onRewardVideoCached, so the load callback has to
                // come before the cache callback for the ad to be shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() { // 广告显示了
                        Logger.outPut(TAG, "JRTT rewardVideoAd show");
                    }
                    @Override
                    public void onAdVideoBarClick() { // 广告下载栏被点击
                        Logger.outPut(TAG, "JRTT rewardVideoAd bar click");
                    }
                    @Override
                    public void onAdClose() { // 广告关闭的时候调用
                        Logger.outPut(TAG, "JRTT onAdClose");
                        // Closing ends the request: the flag is cleared and LookWallpaperEvent
                        // tells subscribers the ad is done.
                        isLoad = false;
                        EventBus.getDefault().post(new LookWallpaperEvent());
                    }
                    @Override
                    public void onVideoComplete() { // 视频播放完成
                        Logger.outPut(TAG, "JRTT onVideoComplete");
                    }
                    @Override
                    public void onVideoError() { // 视频播放出错时调用
                        // A playback error is handled like a close, so the waiting flow still gets
                        // its event.
                        isLoad = false;
                        EventBus.getDefault().post(new LookWallpaperEvent());
                        Logger.outPut(TAG, "JRTT onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.outPut(TAG, "JRTT onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() { // 当用户点击跳过视频的时候调用
                        Logger.outPut(TAG, "JRTT onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs only on the first progress callback after the flag was last
                        // cleared, not on every byte update.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.outPut(TAG, "下载中，点击下载区域暂停");
                        }
                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "下载暂停，点击下载区域继续");
                    }
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "下载失败，点击下载区域重新下载");
                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.outPut(TAG, "安装完成，点击下载区域打开");
                    }
                });

            }
        });
    }

    // 腾讯广告加载
    public void showVideoTencent(int adType) {
        // A new ad object replaces the field on every call. The listener reads the field in
        // onVideoCached, so it shows whichever object was created last.
        rewardVideoAD = new RewardVideoAD(context, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger.outPut(TAG, "tencent onADLoad");
            }

            @Override
            public void onVideoCached() {
                Logger.outPut(TAG, "tencent onVideoCached");
                // Playback starts only after the video is cached, not at onADLoad.
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Logger.outPut(TAG, "tencent onADShow");
            }

            @Override
            public void onADExpose() {
                Logger.outPut(TAG, "tencent onADExpose");
            }

            @Override
            public void onReward() {
                Logger.outPut(TAG, "tencent onReward");
            }

            @Override
            public void onADClick() {
                Logger.outPut(TAG, "tencent onADClick");
            }

            @Override
            public void onVideoComplete() {
                Logger.outPut(TAG, "tencent onVideoComplete");
            }

            @Override
            public void onADClose() {
                // Clears the flag and notifies subscribers once the user closes the ad.
                isLoad = false;
                EventBus.getDefault().post(new LookWallpaperEvent());
            }

            @Override
            public void onError(AdError adError) {
                // Besides clearing the flag and showing a toast, it posts the same event as a
                // close, so subscribers go on even when no ad played.
                isLoad = false;
                Logger.outPut(TAG, "tencent onError :"+adError.getErrorCode()+" ~ "+adError.getErrorMsg());
                Toast.makeText(context, "视频加载失败，请检查网络并重试", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new LookWallpaperEvent());
            }
        });
        // Only starts the request; showing and cleanup happen in the listener callbacks above.
        rewardVideoAD.loadAD();
    }

    // 百度广告
    public void showVideoBaidu(final Activity activity, int adType) {
        // Unlike the other loaders, the Baidu ad is built from the passed activity, not the stored
        // context.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(activity,
                Constants.Baidu_VIDEO_ID,
                new RewardVideoAd.RewardVideoAdListener() {

                    @Override
                    public void onAdShow() {
                        Logger.outPut(TAG, "baidu onAdShow");
                    }

                    @Override
                    public void onAdClick() {
                        Logger.outPut(TAG, "baidu onAdClick");
                    }

                    @Override
                    public void onAdClose(float v) {
                        Logger.outPut(TAG, "baidu onAdClose");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Logger.outPut(TAG, "baidu onAdFailed "+s);
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        Logger.outPut(TAG, "baidu onVideoDownloadSuccess");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        Logger.outPut(TAG, "baidu onVideoDownloadFailed");
                    }

                    // 播放完成
                    @Override
                    public void playCompletion() {
                        Logger.outPut(TAG, "baidu playCompletion");
                    }
                },
                false
        );
        // Starts the load. The callbacks above only log; none of them changes isLoad or posts an
        // event.
        rewardVideoAd.load();
    }

    /**
     * Entry point for playing a rewarded video. adType is passed on to the chosen loader
     * unchanged.
     */
    public void showVideo(Activity activity, int adType) {
        // A request is still running, so this call is ignored, with no toast.
        if (isLoad) return;
        // Set before the loader is called, so a second tap during loading returns at the check
        // above.
        isLoad = true;
        Toast.makeText(activity, "正在加载中", Toast.LENGTH_SHORT).show();
        Logger.outPut(TAG, "showVideo");
        // 目前固定使用腾讯广告
        switch (1) {
            case 1:
                showVideoTencent(adType);
                break;
            case 2:
                int adIsFirst = Tool.getShareValue("Video");
                if (adIsFirst == 0 || adIsFirst == 1) {
                    Tool.setShareValue("Video", 2);
                    if (Constants.AD_JRTT_OFF) {
                        showVideoJrtt(activity, adType);
                    }
                } else {
                    Tool.setShareValue("Video", 1);
                    showVideoTencent(adType);
                }
                break;
        }
    }
}
