/*
 * Shows one celebrity's vehicle record: a picture loaded with Glide, the name, and registration
 * details in nine text views filled by setText. The "rc" argument is split into a prefix and a
 * four-character suffix. The suffix is the key for a Prefrence cache, and when nothing is cached,
 * both parts go to a Retrofit request whose single record is cached and then shown. Records load
 * only while online, and the back ripple puts a fresh FragmentCeleb in place through the host
 * activity.
 */
package com.galnovo.rtoandfuel.rtoandfuel_fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnovo.rtoandfuel.BannerAd;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.Prefrence;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.SharedPrefernceUtility;
import com.galnovo.rtoandfuel.api_service.ApiManager;
import com.galnovo.rtoandfuel.api_service.ServiceFuel;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelRacCeleb;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelRcCelebInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentCelebInfo extends Fragment {

    public static final String title = "celeb_info";
    private View view;
    private TextView tv_name, tv_celeb_name, tv_vh_no, tv_mk_model, tv_rgs_date, tv_f_type, tv_vh_class, tv_rgs_auto, tv_eg_no, tv_ch_no;
    private MaterialRippleLayout rip_back;
    private ImageView img_celeb;
    /**
     * last_rc is the start index of the four-character suffix inside rc, and length_rc is rc's
     * full length.
     */
    private int last_rc = 0, length_rc = 0;
    private ActivityBase activity;

    private ProgressDialog progressDialog;
    private String name = "";

    private String rc = "", url = "";
    private ProgressBar progress;
    private RelativeLayout adsBottom;
    private SharedPrefernceUtility sharedPrefernceUtility;
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments come from FragmentCeleb.getRAC; without them getArguments is null and this
        // line throws.
        rc = getArguments().getString("rc");
        url = getArguments().getString("url");
        name = getArguments().getString("name");
        // The registration number is split into a prefix and its last four characters
        length_rc = rc.length();
        // For rc "ABCDEFGH", length_rc is 8 and last_rc is 4, giving prefix "ABCD" and suffix
        // "EFGH". With fewer than four characters, last_rc is negative and the substring calls
        // below throw.
        last_rc = length_rc - 4;
        activity = (ActivityBase) getActivity();
        view = inflater.inflate(R.layout.rto_celeb_info, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefernceUtility = new SharedPrefernceUtility(activity);
        init();
        // Substring or cache failures land in the catch; the picture and name are set first, so
        // they still appear.
        try {
            // The picture is requested whether or not the device is online.
            setImage(url, img_celeb, progress);
            tv_celeb_name.setText(name);
            if (NetworkCheck.isNetworkConnected(getActivity())) {
                // Lookup uses the suffix alone, so two registrations ending in the same four
                // characters share one cache entry.
                if (Prefrence.getCelebRC(activity, rc.substring(last_rc, length_rc)).size() == 0) {
                    getRc(rc.substring(0, last_rc), rc.substring(last_rc, length_rc));
                } else {
                    // Only the first cached record is shown.
                    setText(Prefrence.getCelebRC(activity, rc.substring(last_rc, length_rc)).get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please wait");
        progressDialog.setCancelable(false);
        progress = view.findViewById(R.id.progress);
        rip_back = view.findViewById(R.id.rip_back);
        img_celeb = view.findViewById(R.id.img_celeb);
        tv_celeb_name = view.findViewById(R.id.tv_celeb_name);
        tv_name = view.findViewById(R.id.tv_name);
        tv_vh_no = view.findViewById(R.id.tv_vh_no);
        tv_mk_model = view.findViewById(R.id.tv_mk_model);
        tv_rgs_date = view.findViewById(R.id.tv_rgs_date);
        tv_f_type = view.findViewById(R.id.tv_f_type);
        tv_vh_class = view.findViewById(R.id.tv_vh_class);
        tv_rgs_auto = view.findViewById(R.id.tv_rgs_auto);
        tv_eg_no = view.findViewById(R.id.tv_eg_no);
        tv_ch_no = view.findViewById(R.id.tv_ch_no);
        // Back returns to the celebrity list instead of finishing the activity.
        rip_back.setOnClickListener(new OpenCelebClickListener());

        adsBottom = view.findViewById(R.id.banner_container);
        if (NetworkCheck.isNetworkConnected(getActivity())) {
            if (sharedPrefernceUtility.get_Fb_Ads_status().matches("1") || sharedPrefernceUtility.get_Fb_Ads_status().contentEquals("1")) {
                // A status of "1" shows the Google banner and "0" the Facebook banner; any other
                // value leaves the container empty.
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

    /**
     * Any exception, such as a null record, is caught and printed; fields set before the failure
     * keep their new text and the rest stay as they were.
     */
    public void setText(ModelRcCelebInfo s) {
        try {
            tv_name.setText(s.getOwnerName());
            // The registration is shown by joining prefix and suffix with no separator.
            tv_vh_no.setText(s.getRegPrefix() + s.getRegSuffix());
            tv_mk_model.setText(s.getMakerModel());
            tv_rgs_date.setText(s.getRegDate());
            tv_f_type.setText(s.getFuelType());
            tv_vh_class.setText(s.getVehicleClass());
            tv_rgs_auto.setText(s.getRegAuthority());
            tv_eg_no.setText(s.getEngineNo());
            tv_ch_no.setText(s.getChassisNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRc(String prefix, final String suffix) {
        progressDialog.show();
        // Uses getRetrofitInstance, not the petrol instance that FragmentCeleb uses for the list,
        // and delivers results on the main thread.
        ApiManager.getRetrofitInstance().create(ServiceFuel.class).
                fetchRAC(prefix, suffix).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ModelRacCeleb>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ModelRacCeleb racCeleb) {
                        try {
                            List<ModelRcCelebInfo> list = new ArrayList<>();
                            // The single record is wrapped in a list because saveCelebRC takes a
                            // list, and it is stored under the suffix that onViewCreated looks up.
                            list.add(racCeleb.getRc());
                            Prefrence.saveCelebRC(activity,list,suffix);
                            setText(racCeleb.getRc());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure, the text fields keep their layout defaults; only the
                        // dialog closes and a toast appears.
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Something went wrong : ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still running must not call back into this fragment once it is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Both listener methods return false, so Glide still sets the image or error itself. The
     * progress bar is hidden only when a picture arrives and stays visible after a failed load.
     */
    public void setImage(String imageUrl, final ImageView imageView, final ProgressBar progressBar) {

        Glide.with(activity).load(imageUrl).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);

    }

    class OpenCelebClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A new FragmentCeleb reads the celebrity id from Prefrence again, so it normally
            // reuses the cached list instead of fetching.
            activity.setFragment(new FragmentCeleb(), FragmentCeleb.title);
        }
    }


}
