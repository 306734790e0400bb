/*
 * Shows a list of DisplayData entries as key and value text pairs, one pair per row, both set in
 * the medium Roboto typeface supplied by rtoandfuel_Utils. The adapter holds the caller's list
 * directly and has no way of its own to change it.
 */
package com.galnovo.rtoandfuel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.rtoandfuel_Utils;
import com.galnovo.rtoandfuel.rtoandfuel_model.DisplayData;

import java.util.ArrayList;

public class OwnerAdapter extends RecyclerView.Adapter<OwnerAdapter.VewHolder> {
    private Context context;
    private ArrayList<DisplayData> itemlist=new ArrayList<>();

    public OwnerAdapter(ArrayList<DisplayData> itemlist, Context context) {
        // The list passed in replaces the empty default, so the adapter displays the caller's list
        // itself and later edits to it need a notify call before they appear.
        this.itemlist = itemlist;
        this.context = context;
    }

    @Override
    public VewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rto_listimage_item, parent, false);
        return new VewHolder(view);
    }


    @Override
    public void onBindViewHolder(VewHolder holder, int position) {

        holder.emptxt.setText(itemlist.get(position).getKey());
        holder.empInformation.setText(itemlist.get(position).getValue());

        // The typeface is fetched from rtoandfuel_Utils and applied to both text views on every
        // bind.
        holder.emptxt.setTypeface(rtoandfuel_Utils.setRobotMedium(context));
        holder.empInformation.setTypeface(rtoandfuel_Utils.setRobotMedium(context));

    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView emptxt,empInformation;



        public VewHolder(View itemView) {
            super(itemView);
            emptxt = itemView.findViewById(R.id.emptxt);
            empInformation = itemView.findViewById(R.id.empInformation);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }


}
