/*
 * Takes a registration number from the user, runs rtoandfuel_RtoAsynTask with it, and handles the
 * RtoCallBack results: a non-null list opens VehicalOwnerInfo, while a null list or a message
 * shows a toast. onCreate also picks the ads from the stored status when online. "1" shows a
 * Google banner, "0" shows a Facebook banner plus a native ad, and offline hides the banner
 * container. The native ad moves through loadNativeAd, then the listener's onAdLoaded, then
 * inflateAd, and onDestroy releases it. Toasts go through runOnUiThread so the callbacks can call
 * them from any thread.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.RtoCallBack;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.database.VehicleTable;
import com.galnovo.rtoandfuel.rtoandfuel_RtoAsynTask;
import com.galnovo.rtoandfuel.rtoandfuel_Utils;

import java.util.ArrayList;
import java.util.List;

public class FindOwnerActivity extends AppCompatActivity implements View.OnClickListener, RtoCallBack {


    private EditText edtText;
    /**
     * Used as the cap for the input LengthFilter in init. Typing or pasting past 11 characters is
     * cut off by the filter.
     */
    private int maxLength = 11;
    private RelativeLayout adsBottom;
    private NativeAdLayout nativeAdLayout;
    /**
     * onAdLoaded compares against it to drop stale loads; onDestroy destroys it.
     */
    private NativeAd nativeAd;
    private SharedPrefernceUtility sharedPrefernceUtility;
    private LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefernceUtility = new SharedPrefernceUtility(this);
        setContentView(R.layout.rto_find_owner_activity);
        adsBottom = findViewById(R.id.banner_container);
        if (NetworkCheck.isNetworkConnected(this)) {
            // matches("1") matches the whole string, so both tests check for exactly "1". A status
            // that is neither "1" nor "0" shows no banner, but the container stays visible.
            if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                BannerAd.ShowgoogleBanner(this, findViewById(R.id.banner_container));
            } else if (sharedPrefernceUtility.get_Fb_Ads_status().matches("0") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0")) {
                BannerAd.ShowfbBanner(this, findViewById(R.id.banner_container));
                loadNativeAd(this);
            }
        } else {
            adsBottom.setVisibility(View.GONE);
        }
        init();

    }

    ///FackBook NativeAd Are DEfine Here....
    private void loadNativeAd(final Context c) {
        // The placement id comes from shared preferences, so the ad that loads depends on what was
        // stored there.
        nativeAd = new NativeAd(c, sharedPrefernceUtility.get_Fb_native());
        nativeAd.setAdListener(new NativeAdListener() {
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
                // Skips a load callback for an ad that is no longer the current nativeAd,
                // for example after a newer loadNativeAd replaced it.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("ads onAdClicked", "" + ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("ads onLoggingImpression", "" + ad);
            }
        });
        nativeAd.loadAd();

    }

    private void inflateAd(NativeAd nativeAd) {

        // Detaches the ad from any views bound earlier, before it is bound to the newly inflated
        // layout.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container1);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflates without attaching so the view gets the container's layout params, then adds it
        // explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clears the ad choices slot first, so it holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. The body,
        // social text and sponsored label do not open the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when loadNativeAd never ran, either offline or when the ads status was "1".
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    private void init() {

        edtText = findViewById(R.id.search_view);
        findViewById(R.id.search_btn).setOnClickListener(this);
        edtText.setOnClickListener(this);
        findViewById(R.id.img_view_back).setOnClickListener(this);
        TextView tvEnterReg = findViewById(R.id.tv_enter_reg);
        tvEnterReg.setTypeface(rtoandfuel_Utils.setRobotBold(this));
        edtText.setTypeface(rtoandfuel_Utils.setRobotMedium(this));
        // The AllCaps filter upper-cases text as it is typed, and callOwnerActivity upper-cases it
        // again before use.
        edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()});

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // The search runs before the keyboard is hidden, so the snackbar is anchored to
                // the tapped button.
                callOwnerActivity(view);
                hideKeyBoard();
                break;
            case R.id.img_view_back:
                finish();
                break;

        }
    }

    private void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    private void callOwnerActivity(View view) {

        // Trimming happens after upper-casing, so input of only spaces, such as "   ", becomes ""
        // and shows the EMPTY snackbar instead of starting a search.
        String regNumber = edtText.getText().toString().toUpperCase().trim();
        if (regNumber.isEmpty()) {
            snackBar(view, rtoandfuel_Utils.EMPTY);
        } else if (NetworkCheck.isNetworkConnected(this)) {
            try {
                // Passes this activity, which implements RtoCallBack, along with the cleaned
                // registration number. Any exception thrown while creating or starting the task is
                // only printed.
                rtoandfuel_RtoAsynTask task = new rtoandfuel_RtoAsynTask(this, regNumber);
                task.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            snackBar(view, rtoandfuel_Utils.CONNECT);
        }
    }

    private void snackBar(View view, String Msg) {
        Snackbar.make(view, Msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void getRtoData(ArrayList<VehicleTable> data) {
        // Only null counts as "not found". An empty non-null list still opens VehicalOwnerInfo.
        if (data != null) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, VehicalOwnerInfo.class);
            // VehicalOwnerInfo has to read the list back under this same BUNDLE_REG_LIST key.
            bundle.putParcelableArrayList(rtoandfuel_Utils.BUNDLE_REG_LIST, data);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showMessage(rtoandfuel_Utils.RESULT_NOT_FOUND);
        }
    }

    @Override
    public void getRtoMessage(final String message) {
        // The message passed in is not shown. The toast always reads SERVER_DOWN.
        showMessage(rtoandfuel_Utils.SERVER_DOWN);

    }

    private void showMessage(final String Msg) {
        // Posts the toast to the main thread, because a toast needs the UI thread and these
        // callbacks may arrive from elsewhere.
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(FindOwnerActivity.this, Msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
