/*
 * Launch screen with a single button. A tap asks RewardVideoHelper to show a video. The screen
 * closes when a LookWallpaperEvent arrives on the main thread.
 */
package com.jalvotra.de.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.jalvotra.de.ad.helper.RewardVideoHelper;
import com.jalvotra.de.ui.event.LookWallpaperEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 启动页：点击看视频，视频关闭或失败后继续
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("看视频");
        // The helper gets the application context, while the activity itself is passed for
        // showing.
        button.setOnClickListener(v -> RewardVideoHelper.create(getApplicationContext()).showVideo(this, 0));
        setContentView(button);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLookWallpaper(LookWallpaperEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
