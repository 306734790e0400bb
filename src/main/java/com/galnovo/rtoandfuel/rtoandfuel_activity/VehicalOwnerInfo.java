/*
 * Builds twelve labelled rows for one vehicle and shows them in a RecyclerView. The share button
 * sends the same rows as plain text. The intent's "key" extra picks the source: either
 * FetchDataFromServer reports back through dataVehicle, which takes the entry at the "pos" extra,
 * or listVehicle takes the first entry of the parcelable list under BUNDLE_REG_LIST and also hands
 * that list to DataBaseAsyn. Both paths append to the listVehicle field, which shareInfo later
 * reads, so init and the list's creation must happen before either path runs.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.CallBackDataVehicle;
import com.galnovo.rtoandfuel.DataBaseAsyn;
import com.galnovo.rtoandfuel.FetchDataFromServer;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.adapter.OwnerAdapter;
import com.galnovo.rtoandfuel.database.VehicleTable;
import com.galnovo.rtoandfuel.rtoandfuel_Utils;
import com.galnovo.rtoandfuel.rtoandfuel_model.DisplayData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one vehicle's registration details as key/value rows. The data comes either from the
 * stored history or from a parcelable list passed in the launching intent.
 */
public class VehicalOwnerInfo extends AppCompatActivity implements View.OnClickListener,CallBackDataVehicle {
    public LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Display rows shared by the adapter and shareInfo; they are only ever appended to, never
     * cleared.
     */
    private ArrayList<DisplayData> listVehicle;
    /**
     * Vehicle list taken from the intent on the non-history path; it stays null on the history
     * path.
     */
    private ArrayList<VehicleTable> listVehilse;
    private Bundle bundle;
    private RelativeLayout adsBottom;
    private SharedPrefernceUtility sharedPrefernceUtility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefernceUtility = new SharedPrefernceUtility(VehicalOwnerInfo.this);
        setContentView(R.layout.rto_owner_info);
        init();
        listVehicle = new ArrayList<>();
        // Kept in a field because dataVehicle reads "pos" from it later; the intent must carry
        // extras or getInt fails here.
        bundle = getIntent().getExtras();
        // "key" == 1 reads the stored history, and its rows arrive later in dataVehicle. Any other
        // value reads the "reg" list and also sets up the banner, which the history path never does.
        if (bundle.getInt("key") == 1) {
            FetchDataFromServer dataFetchFromServer = new FetchDataFromServer(VehicalOwnerInfo.this);
            dataFetchFromServer.setListner(VehicalOwnerInfo.this);
            dataFetchFromServer.execute();
        }else {

            adsBottom = findViewById(R.id.banner_container);
            if (NetworkCheck.isNetworkConnected(VehicalOwnerInfo.this)) {
                // A status of "1" shows the Google banner and "0" the Facebook banner; any other
                // value leaves the container empty but visible.
                if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                    BannerAd.ShowgoogleBanner(VehicalOwnerInfo.this,findViewById(R.id.banner_container));
                }
                else if (sharedPrefernceUtility.get_Fb_Ads_status().matches("0") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0")) {
                    BannerAd.ShowfbBanner(VehicalOwnerInfo.this,findViewById(R.id.banner_container));
                }
            }
            else {
                // Offline, the banner container is removed from the layout instead of left blank.
                adsBottom.setVisibility(View.GONE);
            }

            listVehicle();
        }
    }


    public void listVehicle() {
        listVehilse = getIntent().getExtras().getParcelableArrayList(rtoandfuel_Utils.BUNDLE_REG_LIST);
        // Only the first entry is shown, so the list under BUNDLE_REG_LIST must be non-empty.
        VehicleTable v = listVehilse.get(0);
        // The value order must match VEHICLE_TITLE, because row i pairs VEHICLE_TITLE[i] with
        // s[i], and VEHICLE_TITLE needs at least twelve entries.
        String[] s = {v.getRegNo(), v.getChassisNo(), v.getEngineNo(), v.getFitUpto(), v.getFuelType(), v.getInsuranceUpto(), v.getMakerName(), v.getOwnerName(), v.getRegDate(), v.getRtoName(), v.getVehicleClass(), v.getFuelNorms()};
        for (int i = 0; i < s.length; i++) {
            DisplayData displayData = new DisplayData();
            displayData.setKey(rtoandfuel_Utils.VEHICLE_TITLE[i]);
            displayData.setValue(s[i]);
            listVehicle.add(displayData);
        }
        // The whole intent list, not just the displayed entry, goes to DataBaseAsyn.
        new DataBaseAsyn(VehicalOwnerInfo.this, listVehilse).execute();
        // The adapter is set only after all twelve rows are added.
        recyclerView.setAdapter(new OwnerAdapter(listVehicle, VehicalOwnerInfo.this));
    }

    private void init() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        recyclerView = findViewById(R.id.item_list);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_view_back:
                finish();
                break;
            case R.id.share_btn:
                shareInfo();
                break;
        }
    }

    private void shareInfo() {
        String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        StringBuilder msg = new StringBuilder();
        msg.append("Vehicle Registration Details:");
        msg.append("\n");
        for (int i = 0; i < listVehicle.size(); i++) {
            // Adding the Spanned to a String keeps only its text, so the bold is lost; a row with
            // key K and value V becomes "- K  : V".
            msg.append(Html.fromHtml("<b>- </b>") + listVehicle.get(i).getKey() + "  : " + listVehicle.get(i).getValue());
            msg.append("\n");
        }
        // A blank line, VEHICLE_INFO and a store link built from this app's package name are
        // appended after the rows.
        msg.append("\n").append(rtoandfuel_Utils.VEHICLE_INFO).append("\n").append(appUrl);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Vehicle info");
        share.putExtra(Intent.EXTRA_TEXT, msg.toString());
        startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
    }

    @Override
    public void dataVehicle(List<VehicleTable> data) {
        try {
            // If data is null or "pos" is out of range, the catch below skips every row, and an
            // empty list is still shown.
            VehicleTable v = data.get(bundle.getInt("pos"));
            String[] s = {v.getRegNo(), v.getChassisNo(), v.getEngineNo(), v.getFitUpto(), v.getFuelType(), v.getInsuranceUpto(), v.getMakerName(), v.getOwnerName(), v.getRegDate(), v.getRtoName(), v.getVehicleClass(), v.getFuelNorms()};
            for (int i = 0; i < s.length; i++) {
                DisplayData displayData = new DisplayData();
                displayData.setKey(rtoandfuel_Utils.VEHICLE_TITLE[i]);
                displayData.setValue(s[i]);
                listVehicle.add(displayData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so the screen always gets an adapter, possibly with no rows.
        recyclerView.setAdapter(new OwnerAdapter(listVehicle, VehicalOwnerInfo.this));
    }

}
