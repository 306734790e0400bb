package com.galnovo.rtoandfuel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of one state. listCity is the list the caller passed in and is filtered in
 * place; tempList keeps every city given at construction.
 */
public class AdapterCity extends RecyclerView.Adapter<AdapterCity.Holder> {
    private Context context;
    private List<String> listCity;
    private ActivityBase activity;
    private OnClickedState onClickedState;
    private List<String> tempList = new ArrayList<>();

    public AdapterCity(Context context, List<String> listCity, ActivityBase activity) {
        this.context = context;
        this.listCity = listCity;
        this.activity = activity;
        tempList.addAll(listCity);
    }


    /**
     * Receives the tapped city.
     */
    public interface OnClickedState {
        void callBack(String city);
    }


    public void calBack(OnClickedState onClickedState) {
        this.onClickedState = onClickedState;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rto_custom_layout_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        holder.textView.setText(listCity.get(position));
        // The position is read at click time, so after filtering the tap reports the city shown.
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onClickedState == null || adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onClickedState.callBack(listCity.get(adapterPosition));
            }
        });
    }


    @Override
    public int getItemCount() {
        return listCity.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        public TextView textView;
        public RelativeLayout rl_state;
        public MaterialRippleLayout ripple;

        public Holder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_state);
            rl_state = itemView.findViewById(R.id.rl_state);
            ripple = itemView.findViewById(R.id.ripple);
        }

    }

    public void filter(CharSequence searchText) {
        final List<String> filteredList = new ArrayList<>();

        // Always search the full list, so shortening the query widens the result again.
        if (TextUtils.isEmpty(searchText)) {
            filteredList.addAll(tempList);
        } else {
            String query = searchText.toString().toLowerCase();
            for (String city : tempList) {
                if (city.toLowerCase().contains(query)) {
                    filteredList.add(city);
                }
            }
        }

        // The caller's list is refilled, so the caller sees the filtered content too.
        listCity.clear();
        listCity.addAll(filteredList);
        notifyDataSetChanged();
    }
}
