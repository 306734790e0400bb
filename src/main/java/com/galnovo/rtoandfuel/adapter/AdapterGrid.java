package com.galnovo.rtoandfuel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovo.rtoandfuel.Prefrence;
import com.galnovo.rtoandfuel.R;
import com.galnovo.rtoandfuel.rtoandfuel_activity.ActivityBase;
import com.galnovo.rtoandfuel.rtoandfuel_model.Celeb;

import java.util.List;

/**
 * The celebrity categories of the main screen. Tapping a cell stores its id and name and opens
 * ActivityBase on the celebrity list.
 */
public class AdapterGrid extends BaseAdapter {
    private Context context;
    private List<Celeb> listCeleb;

    public AdapterGrid(Context context, List<Celeb> listCeleb) {
        this.context = context;
        this.listCeleb = listCeleb;
    }

    @Override
    public int getCount() {
        // A response without categories gives a null list; the grid then stays empty.
        return listCeleb == null ? 0 : listCeleb.size();
    }

    @Override
    public Object getItem(int position) {
        return listCeleb.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rto_grid_item, parent, false);
        }
        TextView tv_grid = convertView.findViewById(R.id.tv_grid);
        tv_grid.setText(listCeleb.get(position).getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Celeb celeb = listCeleb.get(position);
                // FragmentCeleb reads these back to pick its list and heading.
                Prefrence.saveCelebId(context, celeb.getId());
                Prefrence.saveCelebName(context, celeb.getName());
                Intent intent = new Intent(context, ActivityBase.class);
                intent.putExtra("title", "celeb");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
