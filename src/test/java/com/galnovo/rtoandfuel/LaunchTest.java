/*
 * Checks how the app starts. The splash fetches the ad settings and stores them, and then the main
 * screen shows New Delhi's fuel prices and two categories. Two more tests cover the cases where
 * the splash stays open: a failing settings request and no network. The first test also prints the
 * main screen's content to standard output.
 */
package com.galnovo.rtoandfuel;

import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2; also the README's start command, which prints the main screen. */
public class LaunchTest extends AppTest {

    @Test
    public void splashStoresAdsSettingsAndMainScreenShowsNewDelhiPricesAndCategories() throws Exception {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.grid_view);
        // Printed before the assertions, so the output appears even when one of them fails.
        System.out.println("== " + main.getClass().getSimpleName());
        System.out.println(text(main, R.id.tv_location) + ": " + text(main, R.id.tv_state));
        System.out.println("Petrol: " + text(main, R.id.tv_rs_petrol));
        System.out.println("Diesel: " + text(main, R.id.tv_rs_diesel));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built through getView to read its label, as the grid itself would.
            TextView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_grid);
            System.out.println("Celebrity vehicles: " + cell.getText());
        }

        // Reads back the values the splash stored from the settings answer.
        SharedPrefernceUtility settings = new SharedPrefernceUtility(main);
        assertEquals("1", settings.get_Fb_Ads_status());
        assertEquals("market://search?q=vehicle", settings.getmoreapp());
        assertEquals("94.72", text(main, R.id.tv_rs_petrol));
        assertEquals("87.62", text(main, R.id.tv_rs_diesel));
        assertEquals("New Delhi, Delhi", text(main, R.id.tv_state));
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void failedSettingsRequestShowsToastAndStays() throws Exception {
        // The settings address comes from this property, and appending /missing makes the request
        // fail. The property is JVM-wide, so finally restores it for later tests.
        String address = System.getProperty("rtoandfuel.ads");
        System.setProperty("rtoandfuel.ads", address + "/missing");
        try {
            SplashActivity splash = start(SplashActivity.class, null);
            // Advances the main looper clock by 1.5 s, as launch does, so the splash's delayed
            // work runs.
            idleFor(1500);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Something went wrong : ", ShadowToast.getTextOfLatestToast());
            // A failed request must leave the splash open rather than moving on to the main
            // screen.
            assertFalse(splash.isFinishing());
        } finally {
            System.setProperty("rtoandfuel.ads", address);
        }
    }

    @Test
    public void offlineSplashShowsToastAndStays() {
        // With no active network info, the app sees itself as offline.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(1500);
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // The phone-state permission is asked for; nothing else opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // The first read consumed the permission request; null here proves that no other activity
        // was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
