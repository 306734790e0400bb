/*
 * Fills each rto_dl_item row with a TModelDL's number and name. A tap later reads the same list
 * the rows were bound from, so that list has to stay in step with the adapter's change
 * notifications.
 */
package com.galnovo.rtoandfuel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.rtoandfuel_activity.RTO_ActivityDl;
import com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL;

import java.util.List;

/**
 * Stored driving licences. Tapping a row opens RTO_ActivityDl with the row's number as "dl_no".
 */
public class AdapterDl extends RecyclerView.Adapter<AdapterDl.Holder> {
    private Context context;
    private List<TModelDL> listDl;

    public AdapterDl(Context context, List<TModelDL> listDl) {
        this.context = context;
        this.listDl = listDl;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rto_dl_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.tv_dl_no.setText(listDl.get(position).getDlNo());
        holder.tv_dl_name.setText(listDl.get(position).getName());
        // The position is read at click time, so a recycled row opens its current licence.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed; no screen is opened then.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, RTO_ActivityDl.class);
                // Only the licence number goes to the next screen; the name is shown in this row
                // alone.
                intent.putExtra("dl_no", listDl.get(adapterPosition).getDlNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listDl == null ? 0 : listDl.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        public TextView tv_dl_no, tv_dl_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Both views come from rto_dl_item. findViewById gives null for an id the layout
            // lacks.
            tv_dl_no = itemView.findViewById(R.id.tv_dl_no);
            tv_dl_name = itemView.findViewById(R.id.tv_dl_name);
        }
    }
}
