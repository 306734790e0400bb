/*
 * Drives the home screen: it wires the feature buttons and the location label to click handling,
 * loads fuel prices and a grid list through RxJava on a background thread, and shows them on the
 * main thread. It also runs banner, native and interstitial advertising. onCreate calls init
 * before getCelb, and before any price is shown, so the view fields exist when network callbacks
 * or onResume write to them. Interstitials are gated by two static countdown timers that set
 * static flags; Bothads reads those flags and a static status from SplashActivity to pick which
 * network's interstitial to display. Shared preferences supply the timer length, the ad statuses,
 * the native placement and a saved location.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.mukesh.tinydb.TinyDB;
import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.Prefrence;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.SplashActivity;
import com.galnovo.rtoandfuel.adapter.AdapterGrid;
import com.galnovo.rtoandfuel.api_service.ApiManager;
import com.galnovo.rtoandfuel.api_service.ServiceFuel;
import com.galnovo.rtoandfuel.rtoandfuel_Autils;
import com.galnovo.rtoandfuel.rtoandfuel_model.Celeb;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCeleb;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelPrice;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelPriceStatus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_location;
    private TextView tv_rs_petrol;
    private TextView tv_rs_diesel;
    private TextView tv_state;
    /**
     * Starts as an empty list in init, is replaced by the response list in getCelb's onNext, and
     * is handed to the grid adapter only in onComplete.
     */
    private List<Celeb> listCeleb;
    /**
     * These three values build up across the loop in getPrice's onNext. They start empty and keep
     * their earlier values when a response has no entry of the matching type.
     */
    private String diesel="";
    private String petrol="";
    private String state="";
    private GridView grid_view;

    /**
     * Requests prices for the given city and, on the main thread, walks every returned entry. Type
     * "p" supplies the petrol price and the state name, "d" supplies the diesel price, and other
     * types are skipped; if a type appears twice, the later entry wins.
     */
    public void getPrice(String city) {
        ApiManager.getPetrolRetrofitInstance().create(ServiceFuel.class)
                .fetchFuelPrice(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelPriceStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ModelPriceStatus response) {
                        for (ModelPrice modelPrice : response.getPrices()) {
                            if (modelPrice.getType().equals("p")) {
                                petrol= modelPrice.getPrice();
                                state=modelPrice.getStateName();

                            } else if (modelPrice.getType().equals("d")) {
                                diesel=modelPrice.getPrice();
                            }
                        }
                        // Runs once after the loop, so the three labels change together. For the
                        // call from onResume, the state label reads "New Delhi, " followed by the
                        // state name from the "p" entry.
                        setPrice(petrol,diesel,city+", "+state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the device is offline, the network hint is shown first and the
                        // generic message is shown right after it; when online, only the generic
                        // message appears.
                        if (!NetworkCheck.isNetworkConnected(MainActivity.this)) {
                            Toast.makeText(MainActivity.this, "Please check network ", Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(MainActivity.this, "Something went wrong : ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The list is stored in onNext but the adapter is built only in onComplete, so a failed
     * request reaches onError and leaves the grid without an adapter. The try block covers only
     * building and subscribing to the request; failures of the request itself arrive in onError.
     */
    public void getCelb() {
        try {
            ApiManager.getPetrolRetrofitInstance().create(ServiceFuel.class)
                    .fetchCeleb()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ModelCeleb>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ModelCeleb response) {
                            listCeleb=response.getCeleb();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!NetworkCheck.isNetworkConnected(MainActivity.this)) {
                                Toast.makeText(MainActivity.this, "Please check network ", Toast.LENGTH_SHORT).show();
                            }
                            Toast.makeText(MainActivity.this, "Something went wrong : ", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            setAdapter(listCeleb);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new adapter that replaces the grid's previous one. grid_view must already
     * be set by init.
     */
    public void setAdapter(List<Celeb> listCeleb) {
        AdapterGrid adapter = new AdapterGrid(this, listCeleb);
        grid_view.setAdapter(adapter);
    }

    /**
     * Runs every time the screen comes back to the front, for example on return from the location
     * screen. With no saved state it fetches prices for New Delhi; otherwise it shows the saved
     * petrol, diesel and state values without a request. While offline, no label is updated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkCheck.isNetworkConnected(this)) {
            if(Prefrence.getState(this).equals("")){
                getPrice("New Delhi");
            }
            else {
                setPrice(Prefrence.getPetrol(this),Prefrence.getDiesel(this),Prefrence.getState(this));
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static preference helper is assigned here, before gettimer, the ad status checks and
        // loadNativeAd read it.
        sharedPrefernceUtility = new SharedPrefernceUtility(this);
        setContentView(R.layout.rto_activity_main);
        // init must come before getCelb, because getCelb's callback writes to grid_view.
        init();
        getCelb();


        AudienceNetworkAds.initialize(this);
        // The stored timer value is read as milliseconds; Long.parseLong throws
        // NumberFormatException on text that is not a decimal long. With no stored value, both
        // lengths fall back to 10000 ms, which is 10 seconds.
        if (!sharedPrefernceUtility.gettimer().matches("") && !sharedPrefernceUtility.gettimer().equals("")) {
            COUNTER_TIME = Long.parseLong(sharedPrefernceUtility.gettimer());
            COUNTER_TIME_fb = Long.parseLong(sharedPrefernceUtility.gettimer());
        } else {
            COUNTER_TIME = 10000;
            COUNTER_TIME_fb = 10000;
        }
        // The second network's interstitial is requested on every start, while the first is
        // requested only when either status equals "1".
        BannerAd.SendRequestInterAds_fb(MainActivity.this);
        if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.getAdsStaus().contentEquals("1")) {
            BannerAd.SendRequestInterAds(MainActivity.this);
        } else if (sharedPrefernceUtility.get_Fb_Ads_status().matches("0") || sharedPrefernceUtility.getAdsStaus().contentEquals("0")) {
        }
        // Both timers start with the 100 ms first delay, which is shorter than their 1000 ms tick.
        // Their onFinish calls set the flags soon after start, and Bothads displays nothing until
        // then.
        Timer(COUNTER_TIME_FIRST).start();
        Timer_fb(COUNTER_TIME_FIRST_fb).start();

        adsBottom = findViewById(R.id.banner_container);
        if (NetworkCheck.isNetworkConnected(MainActivity.this)) {
            // Status "1" shows the banner from ShowgoogleBanner, while "0" shows the other banner
            // plus a native ad. Any other value shows neither and leaves the container visible.
            if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                BannerAd.ShowgoogleBanner(MainActivity.this, findViewById(R.id.banner_container));
            } else if (sharedPrefernceUtility.get_Fb_Ads_status().matches("0") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0")) {
                BannerAd.ShowfbBanner(MainActivity.this, findViewById(R.id.banner_container));
                loadNativeAd(MainActivity.this);
            }
        } else {
            adsBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // The three feature buttons open their screen and then call Bothads, so an interstitial
        // may appear over the new screen. The "more" button and the location label never trigger
        // an interstitial.
        switch (view.getId()) {
            case R.id.img_btn_ownername:
                startActivity(new Intent(MainActivity.this, FindOwnerActivity.class));
                Bothads(MainActivity.this);
                break;
            case R.id.img_btn_dl:
                startActivity(new Intent(MainActivity.this, RTOSearchLicense.class));
                Bothads(MainActivity.this);
                break;
            case R.id.img_btn_searchhistroy:
                startActivity(new Intent(MainActivity.this, SearchHistoryActivity.class));
                Bothads(MainActivity.this);
                break;
            case R.id.img_btn_more:
                rtoandfuel_Autils.moreapps(MainActivity.this);
                break;
            case R.id.tv_location:
                Intent i = new Intent(this, ActivityBase.class);
                // The extra "title" with the value "location" is what this screen passes to
                // ActivityBase.
                i.putExtra("title", "location");
                startActivity(i);
                break;
            default:
                break;
        }
    }
    /**
     * Static, so it can be called with any Context. Status "1" shows the first network's
     * interstitial once isStartTimer is set, and status "0" shows the other network's once
     * isStartTimer_fb is set; any other status does nothing.
     */
    public static void Bothads(Context context) {
        if (SplashActivity.addstatus.matches("1")) {
            if (isStartTimer) {
                BannerAd.DisplayInterAds(context);
            }
        } else if (SplashActivity.addstatus.matches("0")) {
            Log.e("call_diS_fb", "okay");
            if (isStartTimer_fb) {
                BannerAd.DisplayInterAds_fb(context);
            }
        }
    }

    /**
     * Lengths in milliseconds, taken from preferences in onCreate or set to 10000.
     */
    public static long COUNTER_TIME;
    public static long COUNTER_TIME_fb;

    /**
     * Lengths in milliseconds for the timers started in onCreate.
     */
    public static long COUNTER_TIME_FIRST = 100;
    public static long COUNTER_TIME_FIRST_fb = 100;

    /**
     * Static so the static Bothads can read the flags without an instance. Both flags start false,
     * which blocks interstitials until a timer finishes.
     */
    public static CountDownTimer timer, timer_fb;
    public static boolean isStartTimer = false, isStartTimer_fb = false;
    private static boolean isShowDialog = true;

    /**
     * Builds the timer and stores it in the static field, but does not start it; the caller chains
     * start(). onTick logs whole seconds left, so 9500 ms remaining logs 9.
     */
    public static CountDownTimer Timer(long MILLIS) {
        timer = new CountDownTimer(MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.w("---------", "seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                isStartTimer = true;
                Log.w("---------", "Done...isAdDisplay is true");
            }
        };
        return timer;
    }

    /**
     * Mirrors Timer for the second network, writing timer_fb and isStartTimer_fb instead.
     */
    public static CountDownTimer Timer_fb(long MILLIS) {
        timer_fb = new CountDownTimer(MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---------_fb", "seconds remaining_fb: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                isStartTimer_fb = true;
                Log.e("---------_fb", "Done...isAdDisplay is true_fb");
            }
        };
        return timer_fb;
    }
    /**
     * Sets the texts exactly as given. Both the network result in getPrice and the saved values in
     * onResume come through here.
     */
    public void setPrice(String petrolPrice, String dieselPrice, String cityName) {
        tv_rs_petrol.setText(petrolPrice);
        tv_rs_diesel.setText(dieselPrice);
        tv_state.setText(cityName);
    }
    /**
     * Must run after setContentView, since every lookup here searches the inflated
     * rto_activity_main layout.
     */
    public void init() {
        findViewById(R.id.img_btn_ownername).setOnClickListener(this);
        findViewById(R.id.img_btn_searchhistroy).setOnClickListener(this);
        findViewById(R.id.img_btn_more).setOnClickListener(this);
        findViewById(R.id.img_btn_dl).setOnClickListener(this);
        listCeleb = new ArrayList<>();
        tv_location = findViewById(R.id.tv_location);
        tv_rs_petrol = findViewById(R.id.tv_rs_petrol);
        tv_rs_diesel = findViewById(R.id.tv_rs_diesel);
        tv_state = findViewById(R.id.tv_state);
        grid_view = findViewById(R.id.grid_view);
        tv_location.setOnClickListener(this);
    }

    /**
     * Replaces the default back behaviour with a three-button dialog, so back alone never closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle("Exit App");
        alertDialog.setMessage("Are you sure you want to exit? ");
        alertDialog.setPositiveButton("Yes", (dialog, id) -> {
            // Yes finishes this activity and every activity below it in the task, then clears the
            // TinyDB store.
            finishAffinity();
            new TinyDB(this).clear();
        });
        alertDialog.setNegativeButton("Cancle", (dialog, id) -> {
            dialog.dismiss();
        });
        alertDialog.setNeutralButton("Rate Us", (dialog, id) -> {

            // The market scheme opens the store app. If no app can handle it, startActivity throws
            // ActivityNotFoundException and the same page is opened as a web URL instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        alertDialog.show();
    }

    private static SharedPrefernceUtility sharedPrefernceUtility;

    /**
     * Held in a static field so the listener in loadNativeAd can check that a loaded ad is still
     * the latest one requested.
     */
    private static NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private RelativeLayout adsBottom;

    /**
     * Builds the native ad from the placement stored in preferences, so sharedPrefernceUtility
     * must already be set. Every callback logs, and only onAdLoaded changes the screen.
     */
    private void loadNativeAd(Context context) {
        nativeAd = new NativeAd(context, sharedPrefernceUtility.get_Fb_native());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("ads", "" + ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads adError", "" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("ads onAdLoaded", "" + ad);
                // A load for an earlier request, or one arriving after the field was cleared, is
                // ignored, so only the latest ad is inflated.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                inflateAd(MainActivity.nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("ads onAdClicked", "" + ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("ads onLoggingImpression", "" + ad);
            }
        };

        nativeAd.setAdListener(nativeAdListener);


        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * Unregisters the ad from any earlier views first, then inflates fb_native into
     * native_ad_container1 and binds the ad's text, icon, media and options to it.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container1);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        // The layout is inflated with attachToRoot false and added explicitly on the next line.
        // Passing true as well would add it twice.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
        this.nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, this.nativeAdLayout);
        // Clearing the choices container first means it holds only the options view added here,
        // even if this method runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift when an ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to taps; the body, icon and media
        // are shown but are not clickable.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
