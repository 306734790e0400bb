/* Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdOptionsView: no network, no real ads. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view in place of the ad choices icon. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
