package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The celebrity categories shown on the main screen.
 */
public class ModelCeleb {

    @Expose
    @SerializedName("celeb")
    private List<Celeb> celeb;

    public List<Celeb> getCeleb() {
        return celeb;
    }

}
