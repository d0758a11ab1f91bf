/*
 * Drives the launch screen and RewardVideoHelper under Robolectric, using the ad classes under
 * stubs. Those classes post their callbacks to the main looper, so each test taps or calls, then
 * idles the looper before checking toasts, helper log lines and whether the screen is finishing.
 * Failures are produced by clearing the active network.
 */
package com.jalvotra.de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalvotra.de.ad.helper.RewardVideoHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    // 单例和 EventBus 的注册在测试之间保留，这里还原
    @After
    public void forgetHelperAndScreens() throws Exception {
        launched.forEach(ActivityController::destroy);
        // Nulls the helper's static instance field, so the next create builds a fresh helper.
        Field instance = RewardVideoHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // 从清单启动启动页
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the manifest's launcher entry, and setup runs onCreate, which
        // builds the button and registers for events.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    private static void tap(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    private static void idle() {
        // Runs every posted task, including tasks posted while idling, such as a show posted from
        // a load callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String log() {
        // Joins all messages tagged RewardVideoHelper with newlines, so that contains can match
        // any single entry.
        return ShadowLog.getLogsForTag("RewardVideoHelper").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private void noNetwork() {
        // With no active network info, every stub's load takes its failure branch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void tapShowsTheTencentVideoOnceAndMovesOnWhenItCloses() throws Exception {
        Activity activity = launch();
        tap(activity);
        // The second tap comes before idling, while the first load is still pending; exactly one
        // toast is expected.
        tap(activity);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("正在加载中", ShadowToast.getTextOfLatestToast());
        // Nothing posted has run yet, so the screen is still open.
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(log().contains("tencent onADShow"));
        // Closing the video is expected to post LookWallpaperEvent, and MainActivity then
        // finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadToastsMovesOnAndTheNextTapLoadsAgain() throws Exception {
        noNetwork();
        Activity activity = launch();
        tap(activity);
        idle();
        assertEquals("视频加载失败，请检查网络并重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // After a failed load, a new tap is expected to start another load.
        tap(activity);
        assertEquals("正在加载中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baiduLogsItsCallbacks() throws Exception {
        Activity activity = launch();
        RewardVideoHelper helper = RewardVideoHelper.create(app);
        helper.showVideoBaidu(activity, 0);
        idle();
        assertTrue(log().contains("baidu onVideoDownloadSuccess"));
        // The network is removed between two calls on the same helper, so the second load fails.
        noNetwork();
        helper.showVideoBaidu(activity, 0);
        idle();
        assertTrue(log().contains("baidu onAdFailed network unavailable"));
    }

    // 穿山甲视频目前关闭，从私有方法进入
    @Test
    public void jrttShowsTheVideoAndMovesOnOnlyWhenItCloses() throws Exception {
        Activity activity = launch();
        // showVideoJrtt is private, so it is reached through reflection.
        Method jrtt = RewardVideoHelper.class.getDeclaredMethod("showVideoJrtt", Activity.class, int.class);
        jrtt.setAccessible(true);
        jrtt.invoke(RewardVideoHelper.create(app), activity, 0);
        idle();
        assertTrue(log().contains("JRTT onRewardVerify"));
        assertTrue(activity.isFinishing());

        noNetwork();
        Activity next = launch();
        jrtt.invoke(RewardVideoHelper.create(app), next, 0);
        idle();
        assertEquals("视频加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Unlike the Tencent path, a failed ByteDance load is expected to leave the screen open.
        assertFalse(next.isFinishing());
    }
}
