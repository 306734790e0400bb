/* Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize: no network, no real ads. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
