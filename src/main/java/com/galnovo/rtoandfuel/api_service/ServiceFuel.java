/*
 * Declares the Retrofit calls for the celebrity category and info endpoints, fuel price by city,
 * the fuel city list, and a registration lookup, each returning an Observable of its parsed model.
 */
package com.galnovo.rtoandfuel.api_service;

import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCeleb;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCelebStatus;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelPriceStatus;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelRacCeleb;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelState;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ServiceFuel {

    @GET("/api/celeb/category")
    Observable<ModelCeleb> fetchCeleb();

    @GET("/api/celeb/info/{id}")
    Observable<ModelCelebStatus> fetchCeleberty(@Path("id") int id);

    /**
     * The city string becomes a path segment, and Retrofit URL-encodes it.
     */
    @GET("/api/fuel/price/{city}")
    Observable<ModelPriceStatus> fetchFuelPrice(@Path("city") String city);


    @GET("/api/fuel/cities/")
    Observable<ModelState> fetchFuelPriceState();



    /**
     * The registration number is sent as two form fields, prefix and suffix.
     */
    @FormUrlEncoded
    @POST("/find_rc.php")
    Observable<ModelRacCeleb> fetchRAC(@Field("prefix") String prefix, @Field("suffix") String suffix);

}
