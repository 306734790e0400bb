/*
 * Carries one vehicle as twelve text values and a numeric id. Room reads rows into objects built
 * with the no-argument constructor and filled through the setters, while writeToParcel and the
 * Parcel constructor move the same fields in one fixed order. A new field needs matching changes
 * in the read order, the write order, and RTOVehicleDao's insert binding and cursor reads.
 */
package com.galnovo.rtoandfuel.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One looked-up vehicle. Room stores it in Vehicle_table, and it travels between screens as a
 * Parcelable inside a Bundle ("reg"). The column order follows the CREATE TABLE in
 * AppDatabase_Impl, with the id last.
 */
@Entity(tableName = "Vehicle_table")
public class VehicleTable implements Parcelable {

    /**
     * Text fields. Any of them may be null, and null survives both the table and the Parcel.
     */
    private String regNo;
    private String chassisNo;
    private String engineNo;
    private String fitUpto;
    private String fuelType;
    private String insuranceUpto;
    private String makerName;
    private String ownerName;
    private String regDate;
    private String rtoName;
    private String vehicleClass;
    private String fuelNorms;
    /**
     * 0 until Room assigns a rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Used by RTOVehicleDao when reading rows, before the setters fill the object.
     */
    public VehicleTable() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    @Ignore
    protected VehicleTable(Parcel in) {
        // The Parcel carries no field names, so a field read out of order would take its
        // neighbour's value.
        regNo = in.readString();
        chassisNo = in.readString();
        engineNo = in.readString();
        fitUpto = in.readString();
        fuelType = in.readString();
        insuranceUpto = in.readString();
        makerName = in.readString();
        ownerName = in.readString();
        regDate = in.readString();
        rtoName = in.readString();
        vehicleClass = in.readString();
        fuelNorms = in.readString();
        // The id was written last with writeInt, so it is read last with readInt.
        id = in.readInt();
    }

    /**
     * The platform finds this static CREATOR by name when it rebuilds the object from a Parcel,
     * for example from a Bundle.
     */
    public static final Creator<VehicleTable> CREATOR = new Creator<VehicleTable>() {
        @Override
        public VehicleTable createFromParcel(Parcel in) {
            return new VehicleTable(in);
        }

        @Override
        public VehicleTable[] newArray(int size) {
            // The elements start as null.
            return new VehicleTable[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so missing fields come back as null.
        dest.writeString(regNo);
        dest.writeString(chassisNo);
        dest.writeString(engineNo);
        dest.writeString(fitUpto);
        dest.writeString(fuelType);
        dest.writeString(insuranceUpto);
        dest.writeString(makerName);
        dest.writeString(ownerName);
        dest.writeString(regDate);
        dest.writeString(rtoName);
        dest.writeString(vehicleClass);
        dest.writeString(fuelNorms);
        dest.writeInt(id);
    }

    /**
     * RTOVehicleDao binds and reads every column through these getters and setters.
     */
    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public void setFitUpto(String fitUpto) {
        this.fitUpto = fitUpto;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public void setInsuranceUpto(String insuranceUpto) {
        this.insuranceUpto = insuranceUpto;
    }

    public String getMakerName() {
        return makerName;
    }

    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRtoName() {
        return rtoName;
    }

    public void setRtoName(String rtoName) {
        this.rtoName = rtoName;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    public void setFuelNorms(String fuelNorms) {
        this.fuelNorms = fuelNorms;
    }

    /**
     * 0 for an object that was never stored. Only rows read back through getAllUser carry their
     * stored id.
     */
    public int getId() {
        return id;
    }

    /**
     * A non-zero id makes addUser replace the row with that id, and makes insertAl abort if the
     * row exists.
     */
    public void setId(int id) {
        this.id = id;
    }

}
