/*
 * Walks through a change of location: the states from the server, filtering by the search text, a
 * state's cities, and a city choice whose prices then show on a fresh main screen. Going back
 * returns to the cached states. The second test recreates the screen while the chosen city's price
 * is loading and expects the app to keep running.
 */
package com.galnovo.rtoandfuel;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: change location through the states and cities. */
public class LocationTest extends AppTest {

    @Test
    public void choosingACityShowsItsPricesOnTheMainScreen() throws Exception {
        MainActivity main = launch();
        ActivityBase base = (ActivityBase) tap(main, R.id.tv_location);
        waitFor(() -> states(base).getAdapter() != null);
        assertEquals(3, states(base).getAdapter().getItemCount());
        // The states are cached under "State" on first load, and the back step below reads them
        // from there.
        assertEquals(3, Prefrence.getStateList(base, "State").size());

        ((EditText) base.findViewById(R.id.edit_search)).setText("Maha");
        // The filter applies as the text changes; no button is pressed.
        assertEquals(1, states(base).getAdapter().getItemCount());
        tapRipple(states(base), 0);
        assertEquals("Maharashtra", text(base, R.id.tv_state));
        // Choosing a state replaces the states list, so it is no longer in the layout.
        assertNull(states(base));

        // Back from the cities returns to the states, read from the cache this time.
        base.onBackPressed();
        idleFor(0);
        // Three states again without waitFor, so the list must come from the cache at once.
        assertEquals(3, states(base).getAdapter().getItemCount());
        ((EditText) base.findViewById(R.id.edit_search)).setText("Maha");
        tapRipple(states(base), 0);

        RecyclerView cities = base.findViewById(R.id.list_view_city);
        assertEquals(2, cities.getAdapter().getItemCount());
        ((EditText) base.findViewById(R.id.edit_search)).setText("pu");
        // The same search box now filters the cities instead of the states.
        assertEquals(1, cities.getAdapter().getItemCount());
        tapRipple(cities, 0);
        // Choosing a city fetches its price and then finishes the screen.
        waitFor(base::isFinishing);
        assertEquals("Location Changed : ", ShadowToast.getTextOfLatestToast());

        // A new main screen reads the saved location, so it shows the Pune prices.
        MainActivity shown = start(MainActivity.class, null);
        assertEquals("103.90", text(shown, R.id.tv_rs_petrol));
        assertEquals("90.42", text(shown, R.id.tv_rs_diesel));
        assertEquals("Pune, Maharashtra", text(shown, R.id.tv_state));
    }

    @Test
    public void recreatingTheCitiesWhileThePriceLoadsKeepsTheAppRunning() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.tv_location).performClick();
        // Built by hand from the started intent instead of with follow, to get the controller that
        // recreate needs.
        ActivityController<ActivityBase> screen = Robolectric.buildActivity(ActivityBase.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> states(screen.get()).getAdapter() != null);
        tapRipple(states(screen.get()), 0);
        // Tapped without idling, so the price request is still running when the screen is
        // recreated.
        row(screen.get().findViewById(R.id.list_view_city), 0).findViewById(R.id.rl_state).performClick();
        screen.recreate();
        // Lets the late answer arrive after the recreate; any crash it causes fails the test in
        // appDidNotCrash.
        settle();
        assertFalse(screen.get().isFinishing());
    }

    private static RecyclerView states(ActivityBase base) {
        return base.findViewById(R.id.list_view_state);
    }
}
