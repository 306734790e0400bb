/* Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.InterstitialAdListener: no network, no real ads. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
