/*
 * Runs the licence search through its screen. search types a number, accepts the date picker's
 * preset date and presses search; the result screen is then started from the intent it leaves. One
 * test checks the shown fields, the share text, and that two searches of one number store a single
 * row that reopens. The other test checks that an unknown number shows the server's message as a
 * toast and keeps the search screen open.
 */
package com.galnovo.rtoandfuel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;
import com.galnovo.rtoandfuel.rtoandfuel_activity.RTOSearchLicense;
import com.galnovo.rtoandfuel.rtoandfuel_activity.RTO_ActivityDl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the driving licence search, its share, and the stored licences. */
public class LicenceTest extends AppTest {

    @Test
    public void licenceShowsSharesIsStoredOnceAndReopens() throws Exception {
        MainActivity main = launch();
        // search returns once the screen is finishing; follow starts the result screen it opened.
        RTO_ActivityDl dl = (RTO_ActivityDl) follow(search(main, "MH1420110062821"));
        assertEquals("MH1420110062821", text(dl, R.id.text_dl));
        assertEquals("10-11-1992", text(dl, R.id.text_dob));
        assertEquals("MEERA KULKARSHI", text(dl, R.id.text_name));
        assertEquals("RTO PUNE", text(dl, R.id.text_rto_office));
        assertEquals("09-11-2032", text(dl, R.id.text_valid_upto));

        dl.findViewById(R.id.img_share).performClick();
        // The share goes out through a chooser, so the intent that holds the text sits in
        // EXTRA_INTENT.
        Intent share = shadowOf(dl).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only one line of the share text is checked, including its spacing and trailing newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("- Name   : MEERA KULKARSHI\n"));

        // Searching the same number again keeps one stored row, which reopens from the database.
        follow(search(main, "MH1420110062821"));
        RTOSearchLicense again = (RTOSearchLicense) tap(main, R.id.img_btn_dl);
        RecyclerView stored = again.findViewById(R.id.listView_dl);
        waitFor(() -> stored.getAdapter() != null);
        assertEquals(1, stored.getAdapter().getItemCount());
        // A stored row opens the result screen again; its fields fill after a database read, hence
        // the waitFor.
        row(stored, 0).performClick();
        RTO_ActivityDl reopened = (RTO_ActivityDl) follow(again);
        waitFor(() -> !text(reopened, R.id.text_name).isEmpty());
        assertEquals("RTO PUNE", text(reopened, R.id.text_rto_office));
    }

    @Test
    public void unknownLicenceShowsTheServersMessage() throws Exception {
        RTOSearchLicense search = search(launch(), "XX0000000000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's msg is shown after the "Error : " prefix.
        assertEquals("Error : No licence found for this number and date of birth", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** Opens the licence screen, enters the number, picks the date of birth and searches. */
    private static RTOSearchLicense search(MainActivity main, String number) throws Exception {
        RTOSearchLicense search = (RTOSearchLicense) tap(main, R.id.img_btn_dl);
        ((EditText) search.findViewById(R.id.edit_text_dl)).setText(number);
        search.findViewById(R.id.img_calender).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work, so the picked date reaches the screen before the search starts.
        idleFor(0);
        search.findViewById(R.id.btn_search).performClick();
        // Either outcome ends the wait: the screen finishing on success, or a toast on failure.
        waitFor(() -> search.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return search;
    }
}
