/*
 * Lists the celebrity entries for the celebrity id stored in Prefrence. A cached list saved in
 * Prefrence under that id is used when one exists; otherwise the list is fetched through Retrofit
 * and RxJava, cached, and then shown. Nothing is loaded while offline. Tapping an entry reaches
 * getRAC, which opens FragmentCelebInfo through the host ActivityBase with the entry's
 * registration, image url and name. The back ripple finishes the whole activity.
 */
package com.galnovo.rtoandfuel.rtoandfuel_fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.Prefrence;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.adapter.AdapterCeleb;
import com.galnovo.rtoandfuel.api_service.ApiManager;
import com.galnovo.rtoandfuel.api_service.ServiceFuel;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCelebInfo;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCelebStatus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentCeleb extends Fragment implements AdapterCeleb.OnClickCelb {

    /**
     * Tag passed to ActivityBase.setFragment when this screen is shown.
     */
    public static final String title = "celeb";

    ActivityBase activity;
    private View view;
    private MaterialRippleLayout rip_back;
    private TextView tv_celeb,tv_empty;
    private RecyclerView list_view_celeb;

    private ProgressDialog progressDialog;
    private AdapterCeleb adapterCeleb;
    private RelativeLayout adsBottom;
    private SharedPrefernceUtility sharedPrefernceUtility;
    /**
     * Set in onSubscribe so onDestroy can cancel the request; it stays null if no fetch was
     * started.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity must be an ActivityBase, or this cast throws.
        activity = (ActivityBase) getActivity();
        view = inflater.inflate(R.layout.rto_fragment_celeb, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefernceUtility = new SharedPrefernceUtility(activity);
        init();

        // Offline, neither the list nor tv_empty is shown, and the only visible effect is the
        // hidden banner.
        if (NetworkCheck.isNetworkConnected(getActivity())) {
            // The cache key is the id as text, for example id 7 gives "7". An empty cached list
            // counts as missing and triggers a fetch.
            if (Prefrence.getCeleb(activity,Integer.toString(Prefrence.getCelebId(activity))).size() == 0) {
                getCelebInfo(Prefrence.getCelebId(activity));
            } else {
                setAdapter(Prefrence.getCeleb(activity,Integer.toString(Prefrence.getCelebId(activity))));

            }
        }

    }

    public void init() {
        // The dialog is created here because getCelebInfo shows it; setCancelable(false) keeps it
        // up until the request ends.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please wait");
        progressDialog.setCancelable(false);
        list_view_celeb = view.findViewById(R.id.list_view_celeb);
        rip_back = view.findViewById(R.id.rip_back);
        tv_celeb = view.findViewById(R.id.tv_celeb);
        tv_empty = view.findViewById(R.id.tv_empty);
        // The header shows the celebrity name stored alongside the id in Prefrence.
        tv_celeb.setText(Prefrence.getCelebName(activity));
        rip_back.setOnClickListener(new FinishActivityClickListener());
        Log.d("TAG","show....."+Prefrence.getCeleb(activity,Integer.toString(Prefrence.getCelebId(activity))).size());

        adsBottom = view.findViewById(R.id.banner_container);
        if (NetworkCheck.isNetworkConnected(getActivity())) {
            // A status of "1" shows the Google banner and "0" the Facebook banner; any other value
            // leaves the container empty.
            if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                BannerAd.ShowgoogleBanner(getActivity(),view.findViewById(R.id.banner_container));
            }
            else if (sharedPrefernceUtility.get_Fb_Ads_status().matches("0") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("0")) {
                BannerAd.ShowfbBanner(getActivity(),view.findViewById(R.id.banner_container));
            }
        }
        else {
            adsBottom.setVisibility(View.GONE);
        }

    }


    public void getCelebInfo(final int id) {
        // The dialog is dismissed in onComplete on success or in onError on failure.
        progressDialog.show();
        // The request runs on the IO scheduler and delivers on the main thread, so the callbacks
        // can update views directly.
        ApiManager.getPetrolRetrofitInstance().create(ServiceFuel.class).
                fetchCeleberty(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ModelCelebStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ModelCelebStatus celebStatus) {
                        // The result is cached under the id captured at call time before it is
                        // shown, so the next visit with the same id skips the network.
                        Prefrence.saveCeleb(activity,celebStatus.getCeleb(), Integer.toString(id));
                        setAdapter(celebStatus.getCeleb());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed fetch reveals the empty label, together with a short
                        // toast.
                        tv_empty.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Something went wrong : ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();

                    }
                });
    }

    /**
     * Each call builds a new adapter and adds one more divider decoration to the RecyclerView.
     */
    public void setAdapter(List<ModelCelebInfo> list) {
        adapterCeleb = new AdapterCeleb(getActivity(), list, activity);
        list_view_celeb.setAdapter(adapterCeleb);
        list_view_celeb.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view_celeb.addItemDecoration(new DividerItemDecoration(list_view_celeb.getContext(), DividerItemDecoration.VERTICAL));
        // Registers this fragment so that item taps arrive in getRAC.
        adapterCeleb.callBack(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still running must not call back into this fragment once it is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void getRAC(String rc, String url, String name) {
        // These keys must match the ones FragmentCelebInfo reads in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putString("rc", rc);
        bundle.putString("url", url);
        bundle.putString("name", name);
        FragmentCelebInfo fragmentCelebInfo = new FragmentCelebInfo();
        fragmentCelebInfo.setArguments(bundle);
        activity.setFragment(fragmentCelebInfo, FragmentCelebInfo.title);
    }


    class FinishActivityClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Finishes the activity rather than popping a fragment, so back leaves the whole
            // celebrity section.
            activity.finish();
        }
    }


}
