/*
 * Tests the vehicle owner look-up from MainActivity through FindOwnerActivity to VehicalOwnerInfo,
 * then sharing, the search history stored through AppDatabase's vehicleDao, reopening a history
 * entry, and deleting one. Results that arrive later, such as the next activity, a list adapter, a
 * toast or the stored row count, are awaited with waitFor conditions rather than checked at once.
 * The lookUp helper decides from the number whether a next activity is expected.
 */
package com.galnovo.rtoandfuel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.rtoandfuel_activity.FindOwnerActivity;
import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;
import com.galnovo.rtoandfuel.rtoandfuel_activity.SearchHistoryActivity;
import com.galnovo.rtoandfuel.rtoandfuel_activity.VehicalOwnerInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: the vehicle owner look-up, its share, and the search history. */
public class OwnerTest extends AppTest {

    @Before
    public void freshHistory() {
        // Drops the cached AppDatabase instance before each test, so the next getDatabase call
        // builds a new one; the history counts below assume no vehicles remain from another test.
        AppDatabase.disposeInstance();
    }

    @Test
    public void lookUpShowsTwelveRowsSharesThemAndKeepsHistory() throws Throwable {
        MainActivity main = launch();
        // The number is typed in lower case. The later search for "MH01AB1234" must still count as
        // a repeat, so history matching ignores case.
        VehicalOwnerInfo info = (VehicalOwnerInfo) follow(lookUp(main, "mh01ab1234"));
        RecyclerView rows = info.findViewById(R.id.item_list);
        assertEquals(12, rows.getAdapter().getItemCount());
        // Index 7 is the eighth of the twelve rows, the owner name.
        assertEquals("Owner Name", ((TextView) row(rows, 7).findViewById(R.id.emptxt)).getText());
        assertEquals("ARJUN VALECHA", ((TextView) row(rows, 7).findViewById(R.id.empInformation)).getText());

        info.findViewById(R.id.share_btn).performClick();
        // The started activity is a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must contain this exact line, including the two spaces before the colon.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("- Owner Name  : ARJUN VALECHA\n"));

        // A second vehicle of the same maker is stored too; a repeated number is not.
        follow(lookUp(main, "MH12CD5678"));
        follow(lookUp(main, "MH01AB1234"));
        // Three look-ups store only two vehicles: mh01ab1234, MH12CD5678, and not the repeated
        // MH01AB1234.
        waitFor(() -> storedVehicles(main) == 2);

        SearchHistoryActivity history = (SearchHistoryActivity) tap(main, R.id.img_btn_searchhistroy);
        // The history adapter is set later, so the test waits for it before counting rows.
        waitFor(() -> historyList(history).getAdapter() != null);
        assertEquals(2, historyList(history).getAdapter().getItemCount());
        // History keeps search order, so row 1 is MH12CD5678 and row 0 is MH01AB1234.
        row(historyList(history), 1).findViewById(R.id.relytBtn).performClick();
        VehicalOwnerInfo reopened = (VehicalOwnerInfo) follow(history);
        RecyclerView reopenedRows = reopened.findViewById(R.id.item_list);
        waitFor(() -> reopenedRows.getAdapter() != null);
        assertEquals("MH12CD5678", ((TextView) row(reopenedRows, 0).findViewById(R.id.empInformation)).getText());

        // A second tap on the row being removed is ignored.
        View delete = row(historyList(history), 0).findViewById(R.id.img_view_delite);
        delete.performClick();
        delete.performClick();
        // The count drops from 2 to 1, not to 0.
        assertEquals(1, historyList(history).getAdapter().getItemCount());
        waitFor(() -> storedVehicles(main) == 1);
        // Only the row not deleted, MH12CD5678, is left in the database.
        assertEquals("MH12CD5678", AppDatabase.getDatabase(main).vehicleDao().getAllUser().get(0).getRegNo());
    }

    @Test
    public void emptyInputUnknownNumberAndEmptyHistoryAreTold() throws Exception {
        MainActivity main = launch();
        FindOwnerActivity find = lookUp(main, "");
        // An empty number gives a snackbar instead of a search.
        assertTrue(find.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Please enter registration number",
                ((TextView) find.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text)).getText());

        // This number is absent from the result data, so a toast is expected and lookUp does not
        // wait for an activity.
        lookUp(main, "ZZ99ZZ9999");
        waitFor(() -> "Result not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(find).getNextStartedActivity());

        tap(main, R.id.img_btn_searchhistroy);
        // No look-up succeeded in this test, so the history screen reports an empty list.
        waitFor(() -> "Empty history List".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the look-up screen from main, searches the number and waits for its outcome. */
    private static FindOwnerActivity lookUp(MainActivity main, String number) throws Exception {
        FindOwnerActivity find = (FindOwnerActivity) tap(main, R.id.img_btn_ownername);
        ((EditText) find.findViewById(R.id.search_view)).setText(number);
        find.findViewById(R.id.search_btn).performClick();
        // Empty numbers and numbers starting with "ZZ" start no next activity, so waiting for one
        // would never succeed. For example, "" and "ZZ99ZZ9999" skip the wait, while "mh01ab1234"
        // waits.
        if (!number.isEmpty() && !number.startsWith("ZZ")) {
            waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        }
        idleFor(0);
        return find;
    }

    private static int storedVehicles(MainActivity main) {
        try {
            // Any Throwable from the read is rethrown as an AssertionError, which is unchecked, so
            // the waitFor lambdas can call this helper without a throws clause.
            return AppDatabase.getDatabase(main).vehicleDao().getAllUser().size();
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView historyList(SearchHistoryActivity history) {
        return history.findViewById(R.id.item_list);
    }
}
