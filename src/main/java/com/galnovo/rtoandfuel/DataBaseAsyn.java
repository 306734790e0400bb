package com.galnovo.rtoandfuel;

import android.content.Context;
import android.os.AsyncTask;

import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts at most one row: the first element of list, and only when no stored row has the same
 * registration number. An empty list or a null number throws inside the try, so nothing is inserted.
 */
public class DataBaseAsyn extends AsyncTask<Void,Void,Void> {
    private Context mContext;
    private ArrayList<VehicleTable> list;

    public DataBaseAsyn(Context mContext, ArrayList<VehicleTable> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            ArrayList<VehicleTable> list = new ArrayList<>();
            list.add(this.list.get(0));
            List<VehicleTable> vehicleTable = AppDatabase.getDatabase(mContext).vehicleDao().getAllUser();

            boolean isExistingData = false;
            for (int i = 0; i < vehicleTable.size(); i++) {
                if(this.list.get(0).getRegNo().equals(vehicleTable.get(i).getRegNo())){
                    isExistingData = true;
                    break;
                }
            }
            if(!isExistingData){
                AppDatabase.getDatabase(mContext).vehicleDao().insertAl(list);
            }
        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }
}
