/*
 * Loads and shows Google AdMob and Facebook ads through static methods, so every piece of ad state
 * lives in static fields shared by all callers. The banner methods find banner_container in a
 * given view, add a new ad view to it, and show or hide that container from the load callbacks.
 * Interstitials take two steps: a SendRequest method creates the ad object, then the matching
 * Display method shows it if it is loaded and otherwise asks it to load. When an interstitial is
 * dismissed, its listener starts loading the next ad and restarts a MainActivity timer.
 */
package com.galnovo.rtoandfuel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

public class BannerAd {
    /**
     * Holds the most recent Facebook banner; each fbBannerAdmob call replaces it with a new one.
     */
    public static AdView adView;
    public static InterstitialAd interstitialAd;
    public static String Ads = "Ads";
    /**
     * Created by SendRequestInterAds and reused by DisplayInterAds and its close listener, so
     * SendRequestInterAds has to run before any DisplayInterAds call.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterAds;
    /**
     * Built once in SendRequestInterAds and reused for every later interstitial reload.
     */
    public static AdRequest adRequest;
    /**
     * Recreated on each fbBannerAdmob call to read the Facebook banner placement id.
     */
    protected static SharedPrefernceUtility sharedPrefernceUtility;

    public BannerAd() {

    }

    /**
     * Both Show methods need a view whose layout contains banner_container; they only look it up
     * and delegate.
     */
    public static void ShowgoogleBanner(Context context, View view) {
        RelativeLayout layout = view.findViewById(R.id.banner_container);
        BannerAdmob(context, layout);
    }

    public static void ShowfbBanner(Context context, View view) {
        RelativeLayout layout = view.findViewById(R.id.banner_container);
        fbBannerAdmob(context, layout);
    }


    public static void BannerAdmob(final Context context, final RelativeLayout adContain) {
        // This layer is added after the ad view, so it sits above it in the container; its click
        // listener only logs.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);
        adContain.addView(mAdView);
        adContain.addView(relativeLayout);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The unit id comes from SplashActivity. When it is null the container is hidden and no
        // request is sent, since an ad view without a unit id can't load.
        String banner = SplashActivity.banner;
        if (banner != null) {
            mAdView.setAdUnitId(banner);
            Log.w("ADMOB_BANNER_SERVER_ID:", "" + banner);
        } else {
            adContain.setVisibility(View.GONE);
            Log.w("ADMOB_BANNER_LOCAL_ID", "");
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Known AdMob error codes get named log messages and any other code is logged as
                // its number; in every case the container is then hidden, so no empty banner space
                // is left.
                if (i == AdRequest.ERROR_CODE_NO_FILL) {
                    Log.e("ADMOB", "BANNER_ERROR_CODE_NO_FILL");
                } else if (i == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    Log.e("ADMOB", "BANNER_ERROR_CODE_INTERNAL_ERROR");
                } else if (i == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    Log.e("ADMOB", "BANNER_CODE_INVALID_REQUEST");
                } else if (i == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    Log.e("ADMOB", "BANNER_ERROR_CODE_NETWORK_ERROR");
                } else {
                    Log.e("ADMOB", "onAdFailedToLoad:" + i);
                }
                adContain.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Admob_Loaded_notclick", "---------------------------------");
                // Shows the container again in case an earlier failure hid it.
                adContain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("Admob_Loaded_click", "---------------------------------");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("Admob_Touch", "===========");
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("Clicked_Banner_Ads","-------");
            }
        });

    }


    public static void fbBannerAdmob(final Context context, final RelativeLayout adContain) {
        sharedPrefernceUtility = new SharedPrefernceUtility(context);
        // The placement id comes from shared preferences rather than SplashActivity, and the
        // height is fixed at 50dp instead of the AdMob smart size.
        adView = new AdView(context, sharedPrefernceUtility.get_Fb_banner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContain.addView(adView);
        adView.loadAd();
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Unlike the AdMob banner, an error here only logs and leaves the container's
                // visibility as it was.
                Log.e("FBADMOB", "onAdFailedToLoad:");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FBADMOB", "ONLOAD_fb:");
                adContain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("FBADMOB", "CLIK_fb:");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


    }

    /**
     * Replaces any earlier interstitial with a new one using SplashActivity.intertitial and starts
     * its first load.
     */
    public static void SendRequestInterAds(Context context) {
        mInterAds = new com.google.android.gms.ads.InterstitialAd(context);
        final String interTitial = SplashActivity.intertitial;
        mInterAds.setAdUnitId(interTitial);
        BannerAd.adRequest = new AdRequest.Builder().build();
        mInterAds.loadAd(adRequest);

        Log.d(BannerAd.Ads, "Send New Ads Request................ :) ");

    }


    public static void DisplayInterAds(final Context context) {
        NetworkCheck.isNetworkConnected(context);
        // When the ad is not ready, this call only reloads it with the saved request, so nothing
        // is shown until a later call finds it loaded.
        if (mInterAds.isLoaded()) {
            mInterAds.show();
            Log.w(BannerAd.Ads, "Ads Is Show................ :) ");
        } else {
            Log.e("AdsLoaded", "Ads not loaded................ :) ");
            mInterAds.loadAd(adRequest);
        }
        // Each call sets a new listener and replaces the previous one, so the callbacks apply to
        // whatever ad is showing or loading now.
        mInterAds.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(BannerAd.Ads, "onAdClosed");
                // Reloading right after the close lets the next Display call show at once; the
                // timer flag is then cleared and a new MainActivity timer of COUNTER_TIME is
                // started.
                mInterAds.loadAd(adRequest);
                MainActivity.isStartTimer = false;
                MainActivity.Timer(MainActivity.COUNTER_TIME).start();
                Log.w(BannerAd.Ads, "Send New Ads Request................ :) ");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(BannerAd.Ads, "onAdLeftApplication....");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.w(BannerAd.Ads, "Inters_onAdFailedToLoad===" + i);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(BannerAd.Ads, "onAdOpened....---------------------------------------- :) ");
            }
        });

    }


    public static void SendRequestInterAds_fb(Context context) {
        // Only builds the ad with the SplashActivity placement id and starts no load; for example,
        // the first DisplayInterAds_fb call finds isAdLoaded false and calls loadAd, so only a
        // later call can show it.
        interstitialAd = new InterstitialAd(context, SplashActivity.intertitial_fb);


    }

    public static void DisplayInterAds_fb(Context context) {
        // Without a connection nothing happens here: no show, no load and no listener.
        if (NetworkCheck.isNetworkConnected(context)) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                interstitialAd.loadAd();
            }

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e("adds_fb", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    interstitialAd.loadAd();
                    // The next ad has already started loading above; the Facebook timer flag is
                    // cleared and its timer is restarted with COUNTER_TIME_fb.
                    MainActivity.isStartTimer_fb = false;
                    MainActivity.Timer_fb(MainActivity.COUNTER_TIME_fb).start();
                    Log.e("adds_fb", "Interstitial ad dismissed_fb.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("adds_fb", "Interstitial ad failed to load: " + adError.getErrorMessage());

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.e("adds_fb", "Interstitial ad is loaded and ready to be displayed!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.e("adds_fb", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.e("adds", "Interstitial ad impression logged!");
                }
            });

        }
    }
}
