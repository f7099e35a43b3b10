package com.Valrolio.gmapqibla;

import android.app.Application;

import app.qibla.AppOpenAdManager;

/**
 * The application: loads the app-open ad at start, so the splash can show it when it ends.
 */
public class GmapCle extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.appOpenAdManager = new AppOpenAdManager();
        // Loading starts when the process starts, so the ad may be ready when the splash ends.
        this.appOpenAdManager.loadAd(this);
    }
}
