package com.galnovo.rtoandfuel;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    /** The start: splash, ads settings from the stand-in, then the main screen with its prices. */
    @Test
    public void splashOpensMainScreenWithPricesAndCategories() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(1500);
        waitFor(splash::isFinishing);
        assertEquals("1", new SharedPrefernceUtility(splash).get_Fb_Ads_status());

        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        GridView grid = main.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null && !text(main.getWindow().getDecorView(), R.id.tv_rs_petrol).isEmpty());
        printScreen(main, grid);
        assertEquals("94.72", text(main.getWindow().getDecorView(), R.id.tv_rs_petrol));
        assertEquals("87.62", text(main.getWindow().getDecorView(), R.id.tv_rs_diesel));
        assertEquals("New Delhi, Delhi", text(main.getWindow().getDecorView(), R.id.tv_state));
        assertEquals(2, grid.getAdapter().getCount());
    }

    private static void printScreen(Activity main, GridView grid) {
        System.out.println("== " + main.getClass().getSimpleName());
        System.out.println(((TextView) main.findViewById(R.id.tv_location)).getText() + ": "
                + ((TextView) main.findViewById(R.id.tv_state)).getText());
        System.out.println("Petrol: " + ((TextView) main.findViewById(R.id.tv_rs_petrol)).getText());
        System.out.println("Diesel: " + ((TextView) main.findViewById(R.id.tv_rs_diesel)).getText());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("Celebrity vehicles: " + ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_grid)).getText());
        }
    }
}
