package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fuel price. type is "p" for petrol or "d" for diesel; the price is kept as the JSON
 * text, for example "96.72".
 */
public class ModelPrice {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("state_name")
    private String stateName;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getStateName() {
        return stateName;
    }

}
