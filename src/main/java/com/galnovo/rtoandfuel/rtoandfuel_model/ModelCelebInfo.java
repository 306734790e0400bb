package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One celebrity: name, registration number and photo address. Also cached as JSON in the
 * preferences.
 */
public class ModelCelebInfo {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("rc")
    private String rc;
    @Expose
    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getRc() {
        return rc;
    }

    public String getImage() {
        return image;
    }

}
