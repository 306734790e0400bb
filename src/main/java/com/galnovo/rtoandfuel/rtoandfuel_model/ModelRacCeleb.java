package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registration lookup answer for a celebrity's vehicle.
 */
public class ModelRacCeleb {

    @Expose
    @SerializedName("rc")
    private ModelRcCelebInfo rc;

    public ModelRcCelebInfo getRc() {
        return rc;
    }

}
