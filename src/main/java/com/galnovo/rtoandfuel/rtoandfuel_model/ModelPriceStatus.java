package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fuel-price answer for one city: its petrol ("p") and diesel ("d") entries.
 */
public class ModelPriceStatus {

    @Expose
    @SerializedName("prices")
    private List<ModelPrice> prices;

    public List<ModelPrice> getPrices() {
        return prices;
    }

}
