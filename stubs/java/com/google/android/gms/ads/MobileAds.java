/* Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds: no network, no real ads. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to set up: the stand-in ads need no SDK state. */
    public static void initialize(Context context, String applicationId) {
    }
}
