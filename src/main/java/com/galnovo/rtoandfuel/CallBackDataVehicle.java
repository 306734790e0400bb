/*
 * Receives the vehicle rows that a background database read delivers.
 */
package com.galnovo.rtoandfuel;

import com.galnovo.rtoandfuel.database.VehicleTable;

import java.util.List;

public interface CallBackDataVehicle {
     void dataVehicle(List<VehicleTable> vehicle);
}
