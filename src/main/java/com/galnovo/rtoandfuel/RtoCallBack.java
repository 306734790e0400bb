package com.galnovo.rtoandfuel;

import com.galnovo.rtoandfuel.database.VehicleTable;

import java.util.ArrayList;

/**
 * Receives the outcome of rtoandfuel_RtoAsynTask on the main thread.
 */
public interface RtoCallBack {
    /**
     * data is null when the registration number was not found.
     */
    void getRtoData(ArrayList<VehicleTable> data);

    /**
     * Called instead of getRtoData when the page could not be had.
     */
    void getRtoMessage(String message);
}
