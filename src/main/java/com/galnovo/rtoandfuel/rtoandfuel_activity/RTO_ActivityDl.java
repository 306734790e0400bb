/*
 * Shows one driving-licence record and lets the user share it as plain text. init picks the
 * source: with a "dl_no" extra, setSingleData reads matching rows from the local database on the
 * io scheduler, and DlDetailObserver fills the views from the first row through setDlData. Without
 * the extra, setData copies the fields from RTOSearchLicense.modelDLInfo. shareInfo builds its
 * message from the text the views currently show, so it reflects whichever source filled them. The
 * banner is chosen from the stored flag as on the search screen, but here without a connectivity
 * check.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.MainApplication;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.rtoandfuel_Utils;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelDLData;
import com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RTO_ActivityDl extends AppCompatActivity implements View.OnClickListener {

    TextView text_dl;

    TextView text_dob;

    TextView text_status;

    TextView text_name;

    TextView text_rto_office;

    TextView text_date_of_issue;

    TextView text_valid_upto;

    ImageView img_back, img_share;

    /**
     * Overwritten in init by the "dl_no" extra, so it is null when the screen is opened without
     * one.
     */
    String dl_no = "";

    ModelDLData dl;
    private RelativeLayout adsBottom;
    private SharedPrefernceUtility sharedPrefernceUtility;
    /**
     * Set only on the database path in setSingleData. It stays null when setData is used, which
     * onDestroy allows for.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefernceUtility=new SharedPrefernceUtility(this);
        setContentView(R.layout.rto_activity_dl);
        init();


         adsBottom=findViewById(R.id.banner_container);

        if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
            BannerAd.ShowgoogleBanner(this,findViewById(R.id.banner_container));
        } else if ((sharedPrefernceUtility.get_Fb_Ads_status().matches("0")) || (sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0"))) {
            BannerAd.ShowfbBanner(this,findViewById(R.id.banner_container));
        }

    }

    public void init() {
        // Null when the extra is absent, which routes init to setData.
        dl_no = getIntent().getStringExtra("dl_no");

        // Installs a VM policy built with no detections, which replaces any earlier VM policy for
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        text_dl = findViewById(R.id.text_dl);

        text_dob = findViewById(R.id.text_dob);
        text_status = findViewById(R.id.text_status);
        text_name = findViewById(R.id.text_name);
        text_date_of_issue = findViewById(R.id.text_date_of_issue);
        text_rto_office = findViewById(R.id.text_rto_office);
        text_valid_upto = findViewById(R.id.text_valid_upto);

        img_share = findViewById(R.id.img_share);
        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        // This must run after the views are looked up, because both branches write to them.
        if (dl_no != null) {
            setSingleData(dl_no);
        } else {
            setData();
        }
    }

    public void setDlData(TModelDL modelDL) {


        text_dl.setText(modelDL.getDlNo());

        text_dob.setText(modelDL.getDob());
        text_name.setText(modelDL.getName());
        text_date_of_issue.setText(modelDL.getDateOfIssue());
        text_status.setText(modelDL.getStatus());
        text_rto_office.setText(modelDL.getRtoOffice());
        text_valid_upto.setText(modelDL.getValidUpto());


    }

    public void setData() {
        // Needs a search result stored by RTOSearchLicense before this screen opens without a
        // "dl_no" extra.
        dl = RTOSearchLicense.modelDLInfo.getDl();


        text_dl.setText(dl.getDlNo());

        text_dob.setText(dl.getDob());

        text_name.setText(dl.getName());
        text_date_of_issue.setText(dl.getDateOfIssue());
        text_status.setText(dl.getStatus());
        text_rto_office.setText(dl.getLastTransactionAt());
        text_valid_upto.setText(dl.getNonTransportTo());


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_share:
                shareInfo();
                break;


        }
    }

    public StringBuilder shareText() {

        // Each Html.fromHtml result is appended as characters only, so the bold markup is lost and
        // each line starts with a plain "- ".
        return new StringBuilder()
                .append("Driving License  Details:").append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("Driving License No   : ").append(text_dl.getText().toString()).append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("Name   : ").append(text_name.getText().toString()).append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("Date Of Birth   : ").append(text_dob.getText().toString()).append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("RTO Office   : ").append(text_rto_office.getText().toString()).append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("Date of issue   : ").append(text_date_of_issue.getText().toString()).append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("Valid upto   : ").append(text_valid_upto.getText().toString()).append("\n")

                .append(Html.fromHtml("<b>- </b>")).append("Status   : ").append(text_status.getText().toString()).append("\n");


    }

    private void shareInfo() {


        // The store link is built from this app's package name.
        String sharePlayStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // The message is the detail lines, then VEHICLE_INFO, a newline and the store link.
        String share = String.valueOf(shareText()

                .append(rtoandfuel_Utils.VEHICLE_INFO).append("\n").append(sharePlayStoreUrl));

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Vehicle info");

        sharingIntent.putExtra(Intent.EXTRA_TEXT, share);

        // The chooser is titled with the app name, and the user picks which app receives the text.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));


    }

    public void setSingleData(final String dl) {
        disposable = Single.create(new SingleOnSubscribe<List<TModelDL>>() {
            AppDatabase db = ((MainApplication) getApplication()).getAppDatabase();

            @Override
            public void subscribe(SingleEmitter<List<TModelDL>> emitter) throws Exception {
                try {
                    // getDl returns a list of rows for this licence number, and the observer uses
                    // its first element.
                    emitter.onSuccess(db.getDao().getDl(dl));
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(getDlDetailObserver());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A look-up still running must not fill the views of a closed screen.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    class DlDetailObserver extends DisposableSingleObserver<List<TModelDL>> {
        @Override
        public void onSuccess(List<TModelDL> list) {

            // Only the first matching row is shown; the row count is just logged.
            setDlData(list.get(0));
            Log.d("TAG", "Sfsdf...." + list.size());
        }

        @Override
        public void onError(Throwable e) {
            // On a database error the views keep their layout defaults and the error is only
            // logged.
            Log.d("TAG", "Show...." + e);
        }
    }

    public DisposableSingleObserver<List<TModelDL>> getDlDetailObserver() {
        return new DlDetailObserver();
    }
}
