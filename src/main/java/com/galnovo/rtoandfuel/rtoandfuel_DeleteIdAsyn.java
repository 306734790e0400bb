/*
 * Deletes, on a background thread, the vehicle at a given index of the full Vehicle_table list: it
 * loads every row, takes the one at position and deletes it by its id.
 */
package com.galnovo.rtoandfuel;

import android.content.Context;
import android.os.AsyncTask;

import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.database.VehicleTable;

public class rtoandfuel_DeleteIdAsyn  extends AsyncTask<Void, Void, Void> {


    private Context context;
    private int position;

    public rtoandfuel_DeleteIdAsyn(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... arg0) {

        try {
            // position must index the list in the order getAllUser returns it; an out-of-range
            // index throws, is caught below, and nothing is deleted.
            VehicleTable user = AppDatabase.getDatabase(context).vehicleDao().getAllUser().get(position);
            AppDatabase.getDatabase(context).vehicleDao().deleteById(user.getId());

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return null;
    }



}
