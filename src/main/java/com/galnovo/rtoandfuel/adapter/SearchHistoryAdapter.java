/*
 * Lists saved VehicleTable search records, showing the owner name, registration number and fuel
 * type on each row. Each row has a delete icon and a clickable body, and the holder itself handles
 * both clicks. A delete drops the row from the list, animates the removal and starts
 * rtoandfuel_DeleteIdAsyn with the removed index. A tap on the body opens VehicalOwnerInfo with
 * that index in its extras.
 */
package com.galnovo.rtoandfuel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.database.VehicleTable;
import com.galnovo.rtoandfuel.rtoandfuel_DeleteIdAsyn;
import com.galnovo.rtoandfuel.rtoandfuel_activity.VehicalOwnerInfo;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.VewHolder> {
    private Context context;
    private List<VehicleTable> itemlist;

    public SearchHistoryAdapter(List<VehicleTable> itemlist, Context context) {
        this.itemlist = itemlist;
        this.context = context;
    }



    @Override
    public SearchHistoryAdapter.VewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_histroy, parent, false);
        return new SearchHistoryAdapter.VewHolder(view);
    }


    @Override
    public void onBindViewHolder(SearchHistoryAdapter.VewHolder holder, int position) {

        // Listeners are attached again on every bind, but always to the same holder, which reads
        // its current position at click time instead of keeping the one it was bound with.
        holder.setListeners();

        holder.ownerName.setText(itemlist.get(position).getOwnerName());
        holder.vehicleNo.setText(itemlist.get(position).getRegNo());
        holder.vehicleType.setText(itemlist.get(position).getFuelType());



    }

    /**
     * The list is shrunk first, so getItemCount already matches the removal animation that
     * notifyItemRemoved starts.
     */
    public void removeItem(int position) {
        itemlist.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one index, so they are rebound to keep their
        // displayed positions in step.
        notifyItemRangeChanged(position, itemlist.size());
        // The background task gets the list index of the removed row, not a record id.
        new rtoandfuel_DeleteIdAsyn(context, position).execute();
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView ownerName,vehicleNo,vehicleType;
        public ImageView deleteBtn;
        public RelativeLayout rltBtn;
        public VewHolder(View itemView) {
            super(itemView);
            deleteBtn = itemView.findViewById(R.id.img_view_delite);
            rltBtn = itemView.findViewById(R.id.relytBtn);
            ownerName = itemView.findViewById(R.id.txt_name);
            vehicleNo = itemView.findViewById(R.id.txt_vehicleno);
            vehicleType = itemView.findViewById(R.id.txt_vehiclType);

        }

        public void setListeners() {
            deleteBtn.setOnClickListener(this);
            rltBtn.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // Both clickable views share this handler, and the view id decides which action runs.
            int id = v.getId();
            // A row that is being removed has no position any more.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (id == R.id.img_view_delite) {
                removeItem(getAdapterPosition());
            } else if (id == R.id.relytBtn){
                callPosition(getAdapterPosition());
            }
        }



        /**
         * The extras carry "key" = 1 and "pos" = the tapped row's index, for example pos 3 for the
         * fourth row.
         */
        private void callPosition(int adapterPosition) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, VehicalOwnerInfo.class);
            bundle.putInt("key", 1);
            bundle.putInt("pos", adapterPosition);
            intent.putExtras(bundle);
            context.startActivity(intent);

        }

    }
}
