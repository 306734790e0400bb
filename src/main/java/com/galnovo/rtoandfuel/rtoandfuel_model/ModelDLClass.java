/*
 * Holds one record decoded by Gson: each of the five String fields is filled from the JSON key
 * named in its @SerializedName, and the getters and setters only read and write those fields.
 */
package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelDLClass {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The JSON key "dl_id" maps to dlId, so renaming the field leaves decoding intact, but
     * changing the annotation string stops the value being filled.
     */
    @Expose
    @SerializedName("dl_id")
    private String dlId;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("class_of_vehicle")
    private String classOfVehicle;
    /**
     * Kept as a raw String, so no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("cov_issue_date")
    private String covIssueDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDlId() {
        return dlId;
    }

    public void setDlId(String dlId) {
        this.dlId = dlId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClassOfVehicle() {
        return classOfVehicle;
    }

    public void setClassOfVehicle(String classOfVehicle) {
        this.classOfVehicle = classOfVehicle;
    }

    public String getCovIssueDate() {
        return covIssueDate;
    }

    public void setCovIssueDate(String covIssueDate) {
        this.covIssueDate = covIssueDate;
    }

}
