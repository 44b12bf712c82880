/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here; no ad network is
 * reached: there is nothing to set up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
