/*
 * Shows each ModelCelebInfo's name in the shared row layout. On a tap it passes that entry's
 * plate, image and name to whatever OnClickCelb was set through callBack, and taps before callBack
 * is called do nothing. The list is held by reference, so a caller that changes it has to notify
 * the adapter.
 */
package com.galnovo.rtoandfuel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCelebInfo;

import java.util.List;

/**
 * The vehicles of one celebrity category, one name per row.
 */
public class AdapterCeleb extends RecyclerView.Adapter<AdapterCeleb.Holder> {
    private Context context;
    private List<ModelCelebInfo> listCeleb;
    private ActivityBase activity;
    private OnClickCelb onClickCelb;

    public AdapterCeleb(Context context, List<ModelCelebInfo> listCeleb, ActivityBase activity) {
        this.context = context;
        this.listCeleb = listCeleb;
        this.activity = activity;
    }


    /**
     * Receives the tapped entry's plate, photo address and name.
     */
    public interface OnClickCelb {
        /**
         * rc comes from getRc, url from getImage and name from getName, in that order.
         */
        void getRAC(String rc, String url, String name);
    }


    public void callBack(OnClickCelb onClickCelb) {
        this.onClickCelb = onClickCelb;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout, and so the same view ids, as AdapterCity.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rto_custom_layout_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        holder.textView.setText(listCeleb.get(position).getName());
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time instead of captured at bind, so a recycled or shifted row
                // reports its current entry. NO_POSITION means the row is leaving the list, and
                // the tap is then dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (onClickCelb == null || adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ModelCelebInfo info = listCeleb.get(adapterPosition);
                onClickCelb.getRAC(info.getRc(), info.getImage(), info.getName());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return listCeleb == null ? 0 : listCeleb.size();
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
}
