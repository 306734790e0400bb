/*
 * Reads every stored vehicle row on a background thread and hands the list to a registered
 * callback on the main thread.
 */
package com.galnovo.rtoandfuel;

import android.content.Context;
import android.os.AsyncTask;

import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.database.VehicleTable;

import java.util.List;

public class FetchDataFromServer  extends AsyncTask<Void,Void,List<VehicleTable>> {
    private Context context;
    private CallBackDataVehicle callBackDataVehicle;
    public FetchDataFromServer(Context context){
        this.context = context;
    }
    @Override
    protected List<VehicleTable> doInBackground(Void... voids) {
        try {


            return AppDatabase.getDatabase(context).vehicleDao().getAllUser();


        }catch (Throwable e){
            // Any Throwable from the database is printed, and the callback then receives null
            // instead of a list.
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onPostExecute(List<VehicleTable> vehicleTables) {
        super.onPostExecute(vehicleTables);
        // setListner must be called before execute, or the callback field is still null here.
        callBackDataVehicle.dataVehicle(vehicleTables);
    }

    public void setListner(CallBackDataVehicle callBackDataVehicle){
        this.callBackDataVehicle = callBackDataVehicle;
    }
}
