package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A state: its title and the names of its cities. Also cached as JSON in the preferences.
 */
public class ModelCity {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("data")
    private List<String> data;

    public String getTitle() {
        return title;
    }

    public List<String> getData() {
        return data;
    }

}
