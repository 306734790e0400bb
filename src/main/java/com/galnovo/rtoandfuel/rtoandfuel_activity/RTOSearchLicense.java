/*
 * Shows a driving-licence search screen: the user enters a licence number and a birth date, the
 * details are fetched from a remote service and saved locally, and then the detail screen opens.
 * onCreate builds the views through init, which also starts a background read of saved licences
 * into the RecyclerView, then shows a banner chosen by a stored flag. The search button calls
 * getDl; DlFetchObserver keeps the response in the static modelDLInfo and, on a nonzero status,
 * checkAndDeleteFromDB replaces the saved row on the io scheduler. DlSaveObserver then opens
 * RTO_ActivityDl without an extra, so that screen reads modelDLInfo. One progressDialog covers
 * both the fetch and the save.
 */
package com.galnovo.rtoandfuel.rtoandfuel_activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.MainApplication;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.adapter.AdapterDl;
import com.galnovo.rtoandfuel.api_service.ApiManager;
import com.galnovo.rtoandfuel.api_service.ServiceDl;
import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelDLContainer;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelDLData;
import com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RTOSearchLicense extends AppCompatActivity implements View.OnClickListener {


    private EditText edit_text_dob;
    private EditText edit_text_dl;
    Button btn_search;

    private ImageView img_calender;

    RecyclerView listView_dl;

    /**
     * Set to an empty list in init, then replaced by the rows read from the database in
     * DlListObserver.onSuccess.
     */
    public static List<TModelDL> list_dl;

    /**
     * Static because RTO_ActivityDl.setData reads it after this screen finishes. It must hold a
     * result before that screen is opened without a "dl_no" extra.
     */
    public static ModelDLContainer modelDLInfo;

    ProgressDialog progressDialog;
    MainApplication app;
    private RelativeLayout adsBottom;
    private SharedPrefernceUtility sharedPrefernceUtility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefernceUtility=new SharedPrefernceUtility(this);
        setContentView(R.layout.rto_find_license_activity);
        init();
        hideKeyboard();

        app = (MainApplication) getApplication();

        adsBottom=findViewById(R.id.banner_container);

        // The banner is shown only when online. A flag of "1" picks ShowgoogleBanner and "0" picks
        // ShowfbBanner. Any other value shows no banner, but the container stays visible.
        if (NetworkCheck.isNetworkConnected(this)) {
            if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                BannerAd.ShowgoogleBanner(this,findViewById(R.id.banner_container));
            } else if ((sharedPrefernceUtility.get_Fb_Ads_status().matches("0")) || (sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0"))) {
                BannerAd.ShowfbBanner(this,findViewById(R.id.banner_container));
            }
        }else {
            adsBottom.setVisibility(View.GONE);
        }


    }

    public void init() {

        // Starts empty so the field is non-null until the database read finishes.
        list_dl = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        // This single dialog is shown by getDl and by checkAndDeleteFromDB, and each observer
        // dismisses it.
        progressDialog.setTitle("Please wait");


        edit_text_dl = findViewById(R.id.edit_text_dl);

        edit_text_dob = findViewById(R.id.edit_text_dob);

        btn_search = findViewById(R.id.btn_search);
        listView_dl = findViewById(R.id.listView_dl);
        img_calender = findViewById(R.id.img_calender);

        findViewById(R.id.img_view_back).setOnClickListener(this);

        // With no input type, the soft keyboard does not open for this field, so its text comes
        // only from DateSetListener.
        edit_text_dob.setInputType(InputType.TYPE_NULL);

        edit_text_dob.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        img_calender.setOnClickListener(this);

        // Must run after listView_dl is looked up, because DlListObserver sets the adapter on that
        // view.
        setSingleDl();


    }


    private void showDatePicker() {

        // The picker opens on 10 November 1992.
        DatePickerDialog date = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, new RTOSearchLicense.DateSetListener(), 1992, Calendar.NOVEMBER, 10);

        date.show();


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.edit_text_dob:

                showDatePicker();

                break;

            case R.id.img_view_back:

                finish();

                break;


            case R.id.img_calender:

                showDatePicker();

                break;

            case R.id.btn_search:

                // Both the local active-network test and NetworkCheck must pass. If either fails,
                // the tap does nothing and shows no message.
                if (isNetworkConnected() && NetworkCheck.isNetworkConnected(this)) {

                     // The birth date is in dd-MM-yyyy form if it was picked, or empty if no date
                     // was chosen.
                     getDl(edit_text_dl.getText().toString(), edit_text_dob.getText().toString());


                }
                break;

        }
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. The
     * observer dismisses the dialog shown here.
     */
    public void getDl(String dl, String dob) {

        progressDialog.show();

        ApiManager.getRetrofitInstance().create(ServiceDl.class).fetchDl(dl, dob).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DlFetchObserver());

    }

    private void checkAndDeleteFromDB(final ModelDLData modelDLData) {
        progressDialog.show();

        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                final AppDatabase appDatabase = ((MainApplication) getApplication()).getAppDatabase();
                // Deleting by licence number before inserting keeps one saved row per licence, so
                // repeated searches do not duplicate entries.
                appDatabase.getDao().deleteDL(modelDLData.getDlNo());

                TModelDL modelSaveDl = new TModelDL();
                modelSaveDl.setDlNo(modelDLData.getDlNo());
                modelSaveDl.setDob(modelDLData.getDob());
                modelSaveDl.setName(modelDLData.getName());
                modelSaveDl.setDateOfIssue(modelDLData.getDateOfIssue());
                modelSaveDl.setStatus(modelDLData.getStatus());
                // The saved row stores lastTransactionAt as the RTO office and nonTransportTo as
                // the validity date. RTO_ActivityDl.setData uses the same mapping, so both paths
                // show the same values.
                modelSaveDl.setRtoOffice(modelDLData.getLastTransactionAt());
                modelSaveDl.setValidUpto(modelDLData.getNonTransportTo());

                appDatabase.getDao().insertDL(modelSaveDl);


            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DlSaveObserver());
    }

    class DlSaveObserver implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
            // The Intent carries no "dl_no" extra, so RTO_ActivityDl falls back to setData and
            // reads modelDLInfo. This screen closes, so going back returns past it.
            startActivity(new Intent(RTOSearchLicense.this,RTO_ActivityDl.class));
            finish();
            progressDialog.dismiss();
        }

        @Override
        public void onError(Throwable error) {
            // On a database error the user stays on this screen with the typed values and sees a
            // toast.
            Log.d("TAG", "Error in dab  " + error);
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Something went wrong : " + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // Starts from the current time and overwrites only year, month and day. The picker's
            // zero-based month matches Calendar.MONTH, so picking 5 March 2001 (month 2) gives
            // "05-03-2001".
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            edit_text_dob.setText(sdf.format(calendar.getTime()));

        }
    }

    class DlFetchObserver implements Observer<ModelDLContainer> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ModelDLContainer modelDLContainer) {
            // Keeps the latest container; if several are emitted, the last one is used by
            // onComplete.
            modelDLInfo = modelDLContainer;

        }

        @Override
        public void onError(Throwable e) {
            progressDialog.dismiss();
            Toast.makeText(getApplication(), "Something went wrong : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
            progressDialog.dismiss();
            // A status of 0 shows the service's message and saves nothing. Any other status saves
            // the returned licence, which leads on to the detail screen.
            if (modelDLInfo.getStatus()==0) {

                Toast.makeText(getApplicationContext(), "Error : " + modelDLInfo.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                checkAndDeleteFromDB(modelDLInfo.getDl());

            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public void setSingleDl() {
        // The database read runs on the io scheduler, and the list is delivered to DlListObserver
        // on the main thread.
        Single.create(new DlListSubscriber()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(getDlListObserver());
    }

    //Single onsubscriber
    class DlListSubscriber implements SingleOnSubscribe<List<TModelDL>> {

        /**
         * Looked up when the subscriber is constructed, on the main thread inside setSingleDl, not
         * when the io thread runs subscribe.
         */
        AppDatabase db = ((MainApplication) getApplication()).getAppDatabase();

        @Override
        public void subscribe(SingleEmitter<List<TModelDL>> emitter) throws Exception {
            try {
                // Any failure in the query goes to onError instead of escaping the emitter.
                emitter.onSuccess(db.getDao().getDlList());
            } catch (Throwable t) {
                emitter.onError(t);
            }

        }
    }


    //Single observer
    public DisposableSingleObserver<List<TModelDL>> getDlListObserver() {
        return new DlListObserver();
    }


    class DlListObserver extends DisposableSingleObserver<List<TModelDL>> {

        @Override
        public void onSuccess(List<TModelDL> modelDLList) {

            // The static list now points to the database result instead of the empty list made in
            // init.
            list_dl = modelDLList;

            listView_dl.setAdapter(new AdapterDl(RTOSearchLicense.this, modelDLList));
            listView_dl.setLayoutManager(new LinearLayoutManager(RTOSearchLicense.this));


        }

        @Override
        public void onError(Throwable e) {
            // On failure the error is only logged, and no adapter is set, so the list area stays
            // empty.
            Log.d("TAG", "Show...." + e);
        }
    }

    public void hideKeyboard() {
        // Keeps the keyboard hidden when the screen opens, so the licence field does not pop it
        // up.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, the same as the back image.
        finish();
    }
}
