package com.evbeto.pranksounds;

import android.app.Application;
import android.os.RemoteException;

import d.f.b.b.c.a;
import d.f.b.b.e.b;
import d.f.b.b.g.a.en2;
import d.f.b.b.g.a.ho2;
import d.f.b.b.g.a.jo2;
import d.f.b.b.g.a.ko2;
import d.f.b.b.g.a.m0;
import d.f.b.b.g.a.ql2;
import d.f.b.b.g.a.ra;
import d.f.b.b.g.a.ya;
import d.f.b.b.g.a.z;

import java.util.Objects;

public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ho2 instance = ho2.c();
        // Mobile Ads SDK initialization, run once per process
        synchronized (instance.b) {
            // Both flags are read and set while holding the lock on instance.b. Once d_5 is true,
            // later calls in the same process skip this whole block.
            if (!instance.d_5 && !instance.e) {
                instance.d_5 = true;
                try {
                    // The ra instance is created on first use and reused after that.
                    if (ra.b == null) {
                        ra.b = new ra();
                    }
                    ra.b.a(this, null);
                    instance.b(this);
                    instance.c.p5(new ya());
                    instance.c.X();
                    en2 service = instance.c;
                    jo2 listener = new jo2(instance, this);
                    service.n7(null, new b<>(listener));
                    Objects.requireNonNull(instance.g);
                    Objects.requireNonNull(instance.g);
                    m0.a(this);
                    z<Boolean> flag = m0.R2;
                    // This branch runs only when the flag is false and instance.a() does not end
                    // in "0". It then logs a notice and stores a ko2 in instance.h. The notice
                    // says ad requests can still be made.
                    if (!ql2.j.f.a(flag).booleanValue() && !instance.a().endsWith("0")) {
                        a.e3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        instance.h = new ko2(instance);
                    }
                } catch (RemoteException e) {
                    a.P2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Runs after the ads block whether it finished, threw or was skipped.
        new AppOpenManager(this);
    }

}
