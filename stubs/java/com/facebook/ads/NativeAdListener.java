/* Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.NativeAdListener: no network, no real ads. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
