package com.galnovo.rtoandfuel;

import android.content.Context;
import android.os.AsyncTask;

import com.galnovo.rtoandfuel.database.VehicleTable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/**
 * Looks a registration number up on the registration page. The context must be the RtoCallBack
 * that gets the outcome: getRtoMessage when the page could not be had, otherwise getRtoData with a
 * one-element list, or null when the number was not found.
 */
public class rtoandfuel_RtoAsynTask extends AsyncTask<Void, Void, ArrayList<VehicleTable>> {
    private Context context;
    private String regNumber;
    /**
     * Set only when the page could not be had.
     */
    private String message;

    public rtoandfuel_RtoAsynTask(Context context, String regNumber) {
        this.context = context;
        this.regNumber = regNumber;
    }

    @Override
    protected ArrayList<VehicleTable> doInBackground(Void... voids) {
        try {
            Document document = Jsoup.connect(rtoandfuel_Utils.SUB_URL)
                    .referrer(rtoandfuel_Utils.BASE_URL)
                    .timeout(rtoandfuel_Utils.SERVER_TIMEOUT)
                    .data("regNo", regNumber)
                    .post();
            if (document.text().contains(rtoandfuel_Utils.REG_NOT_EXIT)) {
                return null;
            }

            // The values are read in VEHICLE_TITLE order; a missing label gives "".
            String[] values = new String[rtoandfuel_Utils.VEHICLE_TITLE.length];
            boolean found = false;
            for (int i = 0; i < values.length; i++) {
                String value = valueOf(document, rtoandfuel_Utils.VEHICLE_TITLE[i]);
                if (value != null) {
                    found = true;
                }
                values[i] = value == null ? "" : value;
            }
            // A page without any of the labels holds no vehicle, so it counts as no match.
            if (!found) {
                return null;
            }

            VehicleTable vehicleTable = new VehicleTable();
            vehicleTable.setRegNo(values[0]);
            vehicleTable.setChassisNo(values[1]);
            vehicleTable.setEngineNo(values[2]);
            vehicleTable.setFitUpto(values[3]);
            vehicleTable.setFuelType(values[4]);
            vehicleTable.setInsuranceUpto(values[5]);
            vehicleTable.setMakerName(values[6]);
            vehicleTable.setOwnerName(values[7]);
            vehicleTable.setRegDate(values[8]);
            vehicleTable.setRtoName(values[9]);
            vehicleTable.setVehicleClass(values[10]);
            vehicleTable.setFuelNorms(values[11]);

            ArrayList<VehicleTable> list = new ArrayList<>();
            list.add(vehicleTable);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return null;
    }

    /**
     * The text of the td that follows the td whose text equals label, or null when there is none.
     */
    private String valueOf(Document document, String label) {
        for (Element td : document.select("td")) {
            if (td.text().trim().equals(label)) {
                Element next = td.nextElementSibling();
                if (next != null && next.tagName().equals("td")) {
                    return next.text().trim();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<VehicleTable> result) {
        super.onPostExecute(result);
        if (message != null) {
            ((RtoCallBack) context).getRtoMessage(message);
        } else {
            ((RtoCallBack) context).getRtoData(result);
        }
    }
}
