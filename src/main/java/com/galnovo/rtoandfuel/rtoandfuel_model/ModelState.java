package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list of states, each with its cities. The JSON names the list "prices".
 */
public class ModelState {

    @Expose
    @SerializedName("prices")
    private List<ModelCity> prices;

    public List<ModelCity> getPrices() {
        return prices;
    }

}
