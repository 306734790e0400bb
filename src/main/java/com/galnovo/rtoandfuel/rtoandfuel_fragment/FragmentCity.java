/*
 * Shows the cities of one state, passed in the arguments under "city" and "state", as a searchable
 * list, and fetches fuel prices for the city the adapter reports as picked. The request runs on an
 * io thread and delivers on the main thread. onNext stores petrol and diesel prices and a "city,
 * state" label through Prefrence, and onComplete finishes the host activity. The back control
 * swaps in FragmentState instead. onCreateView must run before init, because init reads the
 * inflated view and the argument fields set there.
 */
package com.galnovo.rtoandfuel.rtoandfuel_fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.Prefrence;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.adapter.AdapterCity;
import com.galnovo.rtoandfuel.api_service.ApiManager;
import com.galnovo.rtoandfuel.api_service.ServiceFuel;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelPrice;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelPriceStatus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentCity extends Fragment implements AdapterCity.OnClickedState {
    /**
     * Inflated in onCreateView; init looks up every child view through it.
     */
    private View view;
    private RecyclerView list_view_city;
    private AdapterCity adapterCity;
    /**
     * Tag that FragmentState passes to setFragment when it opens this fragment.
     */
    public static final String title = "city";
    private MaterialRippleLayout rip_back;
    private TextView tv_state;
    private String state;
    private EditText edit_search;
    /**
     * City names taken from the "city" argument and handed unchanged to AdapterCity.
     */
    private List<String> listCity;
    private ProgressDialog progressDialog;
    private List<ModelPriceStatus> listFuel;
    private ActivityBase activity;
    /**
     * Set in onSubscribe of each getPrice call, so only the latest request's subscription is held
     * for onDestroy to dispose.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an ActivityBase; any other host makes this cast throw
        // ClassCastException.
        activity = (ActivityBase) getActivity();
        // getArguments() must be non-null here; FragmentState.callBack sets both keys before it
        // adds this fragment.
        listCity = getArguments().getStringArrayList("city");
        state = getArguments().getString("state");
        listFuel = new ArrayList<>();

        view = inflater.inflate(R.layout.rto_fragment_city, container, false);
        hideSoftKeyboard();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first, because searchFromEditText uses edit_search, and the watcher uses
        // adapterCity, and init assigns both.
        init();

        searchFromEditText();
    }

    public void init() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please wait");
        // With cancelling off, a touch outside or the back key cannot remove the dialog while the
        // fuel request is pending.
        progressDialog.setCancelable(false);
        list_view_city = view.findViewById(R.id.list_view_city);
        rip_back = view.findViewById(R.id.rip_back);
        edit_search = view.findViewById(R.id.edit_search);
        tv_state = view.findViewById(R.id.tv_state);
        tv_state.setText(state);

        adapterCity = new AdapterCity(getActivity(), listCity, activity);
        list_view_city.setAdapter(adapterCity);
        list_view_city.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view_city.addItemDecoration(new DividerItemDecoration(list_view_city.getContext(), DividerItemDecoration.VERTICAL));
        // Registers this fragment so that a city tap in the adapter arrives at callBack.
        adapterCity.calBack(this);
        rip_back.setOnClickListener(new BackClickListener());
    }

    private void searchFromEditText() {
        edit_search.addTextChangedListener(new CitySearchWatcher());
    }

    class CitySearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit passes the whole current text, not just the changed characters, to the
            // adapter's filter.
            adapterCity.filter(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The dialog cannot be cancelled, so it stays up until onError or onComplete dismisses it.
     */
    public void getPrice(final String city) {
        progressDialog.show();
        ApiManager.getPetrolRetrofitInstance()
                .create(ServiceFuel.class)
                .fetchFuelPrice(city).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelPriceStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ModelPriceStatus modelPriceStatus) {
                        // Type "p" is stored as petrol and "d" as diesel; any other type is
                        // skipped. The state label is written only from the "d" entry: for
                        // example, city "A" with state name "B" is saved as "A, B".
                        for (ModelPrice priceItem : modelPriceStatus.getPrices()) {
                            if (priceItem.getType().equals("p")) {
                                Prefrence.savePetrol(activity, priceItem.getPrice());
                            } else if (priceItem.getType().equals("d")) {
                                Prefrence.saveDiesel(activity, priceItem.getPrice());
                                Prefrence.saveState(activity,city+", "+priceItem.getStateName());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the activity stays open, so the user can pick another city
                        // and try again.
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Something went wrong : ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(getActivity(), "Location Changed : ", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        // onComplete follows onNext, so the host activity closes only after the
                        // prices have been stored.
                        activity.finish();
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

    @Override
    public void callBack(String city) {
        // With no network a tap does nothing: no dialog appears and no message is shown.
        if (NetworkCheck.isNetworkConnected(getActivity())) {
            getPrice(city);
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A fresh FragmentState is created, so the state list is loaded again from Prefrence
            // or the network.
            activity.setFragment(new FragmentState(), FragmentState.title);
        }
    }

    public void hideSoftKeyboard() {
        // getCurrentFocus() is null when no view has focus, and this check skips the call that
        // would use its window token.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
