/*
 * Gson fills this from one category's answer: the "celeb" array becomes a list of ModelCelebInfo
 * entries.
 */
package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The celebrities of one category.
 */
public class ModelCelebStatus {

    @Expose
    @SerializedName("celeb")
    private List<ModelCelebInfo> celeb;

    /**
     * Null when the answer had no "celeb" key.
     */
    public List<ModelCelebInfo> getCeleb() {
        return celeb;
    }

}
