package com.evbeto.pranksounds;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Mobile Ads SDK initialization, run once per process
        MobileAds.initialize(this);
        // Runs after the ads block whether it finished, threw or was skipped.
        new AppOpenManager(this);
    }

}
