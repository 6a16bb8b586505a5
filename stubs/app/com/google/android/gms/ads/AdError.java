// Stand-in for com.google.android.gms.ads.AdError (not served); the ad stand-ins never fail.
package com.google.android.gms.ads;

public class AdError {
}
