/*
 * Drives the celebrity flow against the local server. It launches the app, taps the first grid
 * category and waits for its list. It then opens the first celebrity and checks the vehicle text,
 * the photo and the cache, goes back and reopens the details. The second test saves category id 99
 * so the fetch fails, and recreates the screen before the answer lands.
 */
package com.galnovo.rtoandfuel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 4: a category of the main grid, its celebrities and one vehicle's details with the photo. */
public class CelebTest extends AppTest {

    @Test
    public void categoryListsCelebritiesAndOneShowsItsVehicleAndPhoto() throws Exception {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.grid_view);
        // getView builds the first cell afresh; its click listener opens the category screen,
        // which follow then starts.
        grid.getAdapter().getView(0, null, grid).performClick();
        ActivityBase base = (ActivityBase) follow(main);
        // The adapter appears only after the category's answer is handled on the main looper.
        waitFor(() -> celebs(base).getAdapter() != null);
        assertEquals("Cricketers", text(base, R.id.tv_celeb));
        assertEquals(2, celebs(base).getAdapter().getItemCount());

        tapRipple(celebs(base), 0);
        waitFor(() -> !text(base, R.id.tv_name).isEmpty());
        assertEquals("Arjun Valecha", text(base, R.id.tv_celeb_name));
        assertEquals("ARJUN VALECHA", text(base, R.id.tv_name));
        assertEquals("MH01AB1234", text(base, R.id.tv_vh_no));
        assertEquals("NOVA MOTORS LTD", text(base, R.id.tv_mk_model));
        // The photo loads on its own; its drawable is checked only after progress goes GONE.
        waitFor(() -> base.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertNotNull(((ImageView) base.findViewById(R.id.img_celeb)).getDrawable());
        // The vehicle is now cached under "1234", which the reopen below depends on.
        assertEquals(1, Prefrence.getCelebRC(base, "1234").size());

        // Back shows the list again, and the details reopen from the caches.
        base.onBackPressed();
        idleFor(0);
        assertEquals(2, celebs(base).getAdapter().getItemCount());
        // No waitFor here, so the details must come straight from the caches without a network
        // round trip.
        tapRipple(celebs(base), 0);
        assertEquals("ARJUN VALECHA", text(base, R.id.tv_name));
    }

    @Test
    public void failedFetchShowsToastAndEmptyTextAlsoWhenTheScreenIsRecreatedMeanwhile() throws Exception {
        MainActivity main = launch();
        Prefrence.saveCelebId(main, 99);
        ActivityController<ActivityBase> screen = Robolectric.buildActivity(ActivityBase.class,
                new Intent(main, ActivityBase.class).putExtra("title", "celeb")).setup();
        // Recreated while the request is in flight; the toast and the empty text must still reach
        // the new instance.
        screen.recreate();
        waitFor(() -> screen.get().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong : ", ShadowToast.getTextOfLatestToast());
        // Lets late answers land, so a crash after the assertions is still caught by
        // appDidNotCrash.
        settle();
    }

    /**
     * Looked up on each call, so it returns the list currently in the layout.
     */
    private static RecyclerView celebs(ActivityBase base) {
        return base.findViewById(R.id.list_view_celeb);
    }
}
