// Stand-in for com.google.android.gms.ads.MobileAds (not served): there is no ad service to start, so
// initialization does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
