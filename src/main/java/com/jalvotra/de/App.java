package com.jalvotra.de;

import android.app.Application;

import com.jalvotra.de.ad.util.Tool;

/**
 * Hands the app's context to Tool, whose share values take none.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Tool.init(this);
    }
}
