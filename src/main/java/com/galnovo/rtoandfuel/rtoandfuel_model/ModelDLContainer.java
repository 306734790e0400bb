package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driving-licence lookup answer. status 0 means an error described by msg; otherwise dl holds
 * the licence.
 */
public class ModelDLContainer {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("dl")
    private ModelDLData dl;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ModelDLData getDl() {
        return dl;
    }

}
