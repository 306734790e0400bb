/*
 * Shows one fragment at a time in R.id.container, chosen from the "title" intent extra: "celeb"
 * starts with FragmentCeleb and any other value starts with FragmentState. setFragment swaps the
 * container's content and records the fragment it showed. onBackPressed reads that record to go
 * from FragmentCity back to FragmentState, or from FragmentCelebInfo back to FragmentCeleb, and
 * closes the activity from any other screen. Both public lists start out empty in onCreate.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.rtoandfuel_fragment.FragmentCeleb;
import com.galnovo.rtoandfuel.rtoandfuel_fragment.FragmentCelebInfo;
import com.galnovo.rtoandfuel.rtoandfuel_fragment.FragmentCity;
import com.galnovo.rtoandfuel.rtoandfuel_fragment.FragmentState;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCelebInfo;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCity;

import java.util.ArrayList;
import java.util.List;

public class ActivityBase extends AppCompatActivity {
    private Fragment currentFragment;
    private String title = "";
    public List<ModelCity> list;
    public List<ModelCelebInfo> list_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        list_info = new ArrayList<>();
        setContentView(R.layout.rto_activity_base);
        title = getIntent().getStringExtra("title");
        if (title.equals("celeb")) {
            setFragment(new FragmentCeleb(), "city");
        } else {
            setFragment(new FragmentState(), "State");
        }
    }

    public void setFragment(Fragment parentFragment, String title) {

        if (parentFragment != null) {
            // This record is what onBackPressed checks, so any fragment shown without this method
            // leaves the back step based on the previous fragment.
            this.currentFragment = parentFragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, parentFragment, title)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        // Only these two child screens have a parent to return to. For example, back on
        // FragmentCity shows a new FragmentState, while back on FragmentState itself ends the
        // activity.
        if (currentFragment instanceof FragmentCity) {
            setFragment(new FragmentState(), "State");
        } else if (currentFragment instanceof FragmentCelebInfo) {
            setFragment(new FragmentCeleb(), "celeb");
        } else {
            finish();
        }
    }
}
