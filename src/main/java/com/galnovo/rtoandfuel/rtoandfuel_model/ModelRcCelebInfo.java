/*
 * Gson maps the snake_case keys of one vehicle's registration record onto these read-only fields.
 * ModelRacCeleb holds one of them under "rc". The registration number never arrives whole: it
 * comes as reg_prefix and reg_suffix, so a full number has to be built from both. Any key missing
 * from the JSON leaves its field null.
 */
package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration details of one vehicle; the number is split into prefix and suffix. Also cached
 * as JSON in the preferences.
 */
public class ModelRcCelebInfo {

    @Expose
    @SerializedName("owner_name")
    private String ownerName;
    /**
     * The first part of the number; it is only complete together with regSuffix.
     */
    @Expose
    @SerializedName("reg_prefix")
    private String regPrefix;
    @Expose
    @SerializedName("reg_suffix")
    private String regSuffix;
    @Expose
    @SerializedName("maker_model")
    private String makerModel;
    /**
     * Kept as the server's text; nothing here parses or checks the date.
     */
    @Expose
    @SerializedName("reg_date")
    private String regDate;
    @Expose
    @SerializedName("fuel_type")
    private String fuelType;
    @Expose
    @SerializedName("vehicle_class")
    private String vehicleClass;
    @Expose
    @SerializedName("reg_authority")
    private String regAuthority;
    @Expose
    @SerializedName("engine_no")
    private String engineNo;
    @Expose
    @SerializedName("chassis_no")
    private String chassisNo;

    /**
     * Only getters exist, so a cached copy read back through Gson carries exactly the parsed
     * values.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public String getRegPrefix() {
        return regPrefix;
    }

    public String getRegSuffix() {
        return regSuffix;
    }

    public String getMakerModel() {
        return makerModel;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getRegAuthority() {
        return regAuthority;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

}
