/*
 * Tests the main screen under Robolectric: the more-apps button, the three buttons of the
 * back-press dialog, and which ad network's views and interstitial appear for each ads status.
 * Started intents are read through shadowOf(activity), and the newest dialog through ShadowDialog.
 * Interstitial behaviour is judged only by the static flags MainActivity.isStartTimer and
 * isStartTimer_fb. The ad classes shown here post their load, show and close reports to the main
 * looper, so each flag is read only after idleFor has run.
 */
package com.galnovo.rtoandfuel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.galnovo.rtoandfuel.rtoandfuel_activity.FindOwnerActivity;
import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;
import com.galnovo.rtoandfuel.rtoandfuel_activity.RTOSearchLicense;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: more apps, the exit dialog and the ads of both statuses. */
public class MainScreenTest extends AppTest {

    @Test
    public void moreAppsOpensTheStoredAddress() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.img_btn_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The click must start an ACTION_VIEW intent for this market search URI. If nothing was
        // started, getNextStartedActivity gives null and the getAction call above fails.
        assertEquals("market://search?q=vehicle", intent.getDataString());
    }

    @Test
    public void exitDialogRatesCancelsAndExitsClearingTinyDbOnlyOnExit() throws Exception {
        MainActivity main = launch();
        // Seeds a value so the later steps can tell which button clears it: cancel must keep
        // "Pune, Maharashtra", and exit must leave "".
        Prefrence.saveState(main, "Pune, Maharashtra");
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The neutral button is the rate action and must open the app's own market details page.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idleFor(0);
        assertEquals("market://details?id=com.galnovo.rtoandfuel", shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        // A new dialog is fetched after each back press, so each button is clicked on the dialog
        // that press created.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the activity keeps running.
        assertFalse(main.isFinishing());
        assertEquals("Pune, Maharashtra", Prefrence.getState(main));

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(main.isFinishing());
        assertEquals("", Prefrence.getState(main));
    }

    @Test
    public void statusOneShowsGoogleBannerAndInterstitialBehindItsTimer() throws Exception {
        MainActivity main = launch();
        ViewGroup banner = main.findViewById(R.id.banner_container);
        // Under the status the launch leaves in place, the container's first child must be the
        // Google AdView, not the Facebook one.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        idleFor(200);
        assertTrue(MainActivity.isStartTimer);
        Activity owner = tap(main, R.id.img_btn_ownername);
        assertTrue(owner instanceof FindOwnerActivity);
        // InterstitialAd.show() posts onAdOpened and onAdClosed; idling lets them run so the close
        // handler can clear the flag.
        idleFor(0);
        // The interstitial showed and closed, and its close restarted the timer.
        assertFalse(MainActivity.isStartTimer);
    }

    @Test
    public void statusZeroShowsFacebookBannerNativeAdAndInterstitial() throws Exception {
        MainActivity main = launch();
        new SharedPrefernceUtility(main).set_Fb_Ads_status("0");
        SplashActivity.addstatus = "0";
        // The status is set to "0" both in the stored preference and in SplashActivity.addstatus,
        // then a second MainActivity is started, so the new instance sees status zero from either
        // place.
        main = start(MainActivity.class, null);
        idleFor(200);
        ViewGroup banner = main.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertNotNull(main.findViewById(R.id.native_ad_container1).findViewById(R.id.native_ad_title));
        // Exactly one child is expected: the AdOptionsView placed for the native ad.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ad_choices_container)).getChildCount());

        assertTrue(MainActivity.isStartTimer_fb);
        // The first tap only loads the interstitial; the next one shows it.
        assertTrue(tap(main, R.id.img_btn_dl) instanceof RTOSearchLicense);
        // Idling runs the posted onAdLoaded, so the interstitial is loaded before the second tap.
        idleFor(0);
        assertTrue(MainActivity.isStartTimer_fb);
        tap(main, R.id.img_btn_dl);
        idleFor(0);
        assertFalse(MainActivity.isStartTimer_fb);
    }
}
