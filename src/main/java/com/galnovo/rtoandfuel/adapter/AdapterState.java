/*
 * Binds a list of ModelCity entries to rows that show each title, and reports a tapped row's data
 * list and title to a registered listener. The list on screen is the caller's own list, edited in
 * place, while a private copy taken at construction keeps every entry. filter rebuilds the visible
 * list from that copy and redraws. A listener has to be registered through calBack before the
 * first tap.
 */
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
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCity;

import java.util.ArrayList;
import java.util.List;

public class AdapterState extends RecyclerView.Adapter<AdapterState.Holder> {
    private Context context;
    private List<ModelCity> listState;
    private ActivityBase activity;
    private OnClickedState onClickedState;
    /**
     * Full set of entries, copied once in the constructor and never changed afterwards; filter
     * reads only from this list.
     */
    private List<ModelCity> tempList=new ArrayList<>();

    /**
     * listState is stored by reference, so filter clears and refills the caller's own list rather
     * than a copy.
     */
    public AdapterState(Context context, List<ModelCity> listState, ActivityBase activity) {
        this.context = context;
        this.listState = listState;
        this.activity = activity;
        tempList.addAll(listState);
    }


    public interface OnClickedState{
        void callBack(List<String> number, String title);
    }


    /**
     * Stores the tap listener; onClick calls it with no null check, so this must run before any
     * row can be tapped.
     */
    public void calBack(OnClickedState onClickedState){
        this.onClickedState = onClickedState;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rto_custom_layout_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        holder.textView.setText(listState.get(position).getTitle());
        // The listener reads listState at the position captured when the row was bound, so the
        // payload is whatever entry sits at that index when the tap happens.
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickedState.callBack(listState.get(position).getData(),listState.get(position).getTitle());

            }
        });


    }


    @Override
    public int getItemCount() {
        return listState.size();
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
        final List<ModelCity> filteredList = new ArrayList<>();

        // Always search the full, unfiltered list so that shortening the query widens the result again
        if (TextUtils.isEmpty(searchText)) {
            filteredList.addAll(tempList);
        } else {
            for (ModelCity note : tempList) {
                // Case-insensitive substring match: the query "PU" lowercases to "pu" and keeps
                // "Punjab" and "Puducherry" but drops "Goa".
                if (note.getTitle().toLowerCase().contains(searchText.toString().toLowerCase())) {
                    filteredList.add(note);
                }
            }
        }

        // The visible list is replaced in place and the whole list is redrawn, because any number
        // of rows may have appeared or vanished.
        listState.clear();
        listState.addAll(filteredList);
        notifyDataSetChanged();
        filteredList.clear();
    }


    
}
