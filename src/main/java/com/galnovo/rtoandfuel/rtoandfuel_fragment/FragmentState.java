/*
 * Lists the states for picking, then hands the chosen state's cities on to FragmentCity. When the
 * network check passes, onViewCreated shows the state list stored through Prefrence under the key
 * title. If that list is empty, it fetches the list instead, and StateObserver stores the result
 * and shows it. The adapter reports a picked state through callBack, which packs the state's
 * cities and name into arguments and switches fragments. The back control finishes the host
 * activity.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galnovo.rtoandfuel.NetworkCheck;
import com.galnovo.rtoandfuel.Prefrence;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.adapter.AdapterState;
import com.galnovo.rtoandfuel.api_service.ApiManager;
import com.galnovo.rtoandfuel.api_service.ServiceFuel;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCity;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelState;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentState extends Fragment implements AdapterState.OnClickedState {
    private View view;
    /**
     * Stays null until showList runs, which is why the search watcher checks it before filtering.
     */
    private AdapterState adapterState;
    private RecyclerView list_view_state;
    /**
     * Used both as the fragment tag and as the Prefrence key for the stored state list.
     */
    public static final String title = "State";
    private ProgressDialog progressDialog;
    private EditText edit_search;
    private TextView tv_empty;
    private ActivityBase activity;
    private MaterialRippleLayout rip_back;
    /**
     * Assigned in StateObserver.onSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ActivityBase) getActivity();
        view = inflater.inflate(R.layout.rto_fragment_state, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when this screen opens, even though it has a search
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        list_view_state = view.findViewById(R.id.list_view_state);
        edit_search = view.findViewById(R.id.edit_search);
        tv_empty = view.findViewById(R.id.tv_empty);
        rip_back = view.findViewById(R.id.rip_back);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please wait");
        progressDialog.setCancelable(false);

        // The stored list is read only inside this branch; with no network nothing is shown and
        // tv_empty stays hidden.
        if (NetworkCheck.isNetworkConnected(getActivity())) {
            // An empty stored list means there has been no successful fetch yet, so the request is
            // made; otherwise the stored list is shown without a request.
            if (Prefrence.getStateList(activity, title).size() == 0) {
                getState();
            } else {
                showList(Prefrence.getStateList(activity, title));
            }

        }

        searchFromEditText();
        rip_back.setOnClickListener(new StateBackClickListener());
    }

    private void searchFromEditText() {
        edit_search.addTextChangedListener(new StateSearchWatcher());
    }

    class StateSearchWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // the adapter exists only once a state list has been shown
            if (adapterState != null) {
                adapterState.filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void getState() {
        // The dialog cannot be cancelled and is dismissed only by StateObserver's onError or
        // onComplete.
        progressDialog.show();
        ApiManager.getPetrolRetrofitInstance()
                .create(ServiceFuel.class)
                .fetchFuelPriceState().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StateObserver());
    }

    public void showList(List<ModelCity> listState) {
        // Each call builds a new adapter over the given list and registers this fragment for its
        // state clicks.
        adapterState = new AdapterState(getActivity(), listState, activity);
        list_view_state.setAdapter(adapterState);
        list_view_state.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view_state.addItemDecoration(new DividerItemDecoration(list_view_state.getContext(), DividerItemDecoration.VERTICAL));
        adapterState.calBack(this);
    }

    @Override
    public void callBack(List<String> listCity, String state) {
        // The list is copied into a new ArrayList because putStringArrayList needs an ArrayList.
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(listCity);
        Bundle arg = new Bundle();
        arg.putStringArrayList("city", temp);
        arg.putString("state", state);
        FragmentCity listFragment = new FragmentCity();
        listFragment.setArguments(arg);
        // FragmentCity reads back exactly the "city" and "state" keys set above.
        activity.setFragment(listFragment, FragmentCity.title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still running must not call back into this fragment once it is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    class StateObserver implements Observer<ModelState> {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(ModelState modelState) {
            // Saving before showing means the next open with network finds a non-empty list and
            // skips the request.
            Prefrence.saveStateList(activity, modelState.getPrices(), title);
            showList(modelState.getPrices());
        }

        @Override
        public void onError(Throwable e) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong : ", Toast.LENGTH_SHORT).show();
            // The empty-state text is shown only on a failed fetch.
            tv_empty.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete() {
            progressDialog.dismiss();
        }
    }

    class StateBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Back from the first list closes the whole activity rather than going to an earlier
            // fragment.
            activity.finish();
        }
    }
}
