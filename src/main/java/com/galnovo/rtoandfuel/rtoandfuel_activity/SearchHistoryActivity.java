/*
 * Lists past vehicle searches. onCreate sets up the RecyclerView with a vertical layout and
 * dividers in init and shows a banner chosen by the stored flag when online. It then starts
 * FetchDataFromServer with this activity as the listener. Results come back through dataVehicle,
 * which sets an adapter or shows a toast when the list is empty.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.CallBackDataVehicle;
import com.galnovo.rtoandfuel.FetchDataFromServer;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.adapter.SearchHistoryAdapter;
import com.galnovo.rtoandfuel.database.VehicleTable;
import com.galnovo.rtoandfuel.rtoandfuel_Utils;

import java.util.List;

public class SearchHistoryActivity extends AppCompatActivity implements CallBackDataVehicle, View.OnClickListener {


    public LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private RelativeLayout adsBottom;
    private SharedPrefernceUtility sharedPrefernceUtility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefernceUtility=new SharedPrefernceUtility(this);
        setContentView(R.layout.rto_fragment_search);
        init();
        // The banner container is looked up after init; when offline it is hidden instead of
        // filled.
        adsBottom=findViewById(R.id.banner_container);

        if (NetworkCheck.isNetworkConnected(this)) {
            if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                BannerAd.ShowgoogleBanner(this,findViewById(R.id.banner_container));
            } else if ((sharedPrefernceUtility.get_Fb_Ads_status().matches("0")) || (sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0"))) {
                BannerAd.ShowfbBanner(this,findViewById(R.id.banner_container));
            }
        }else {
            adsBottom.setVisibility(View.GONE);
        }

        // The listener is set before execute so that the result is delivered to dataVehicle on
        // this activity.
        FetchDataFromServer fetchDataFromServer = new FetchDataFromServer(this);
        fetchDataFromServer.setListner(this);
        fetchDataFromServer.execute();
    }


    public void init() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.item_list);
        // Vertical and not reversed, so rows appear in the order the list holds them.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);


    }

    @Override
    public void dataVehicle(List<VehicleTable> vehicleTableList) {
        // An empty result sets no adapter, so the list stays blank and only the EMPTY_LIST toast
        // appears.
        if(vehicleTableList.size()!=0) {
            recyclerView.setAdapter(new SearchHistoryAdapter(vehicleTableList,this));
        }else{
            Toast.makeText(this,rtoandfuel_Utils.EMPTY_LIST,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so every handled click closes the screen.
        finish();
    }

}
