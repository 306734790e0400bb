/* Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AudienceNetworkAds: no network, no real ads. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Nothing to set up: the stand-in ads need no SDK state. */
    public static void initialize(Context context) {
    }
}
