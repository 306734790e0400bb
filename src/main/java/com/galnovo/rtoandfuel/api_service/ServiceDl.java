/*
 * Declares a form-encoded POST that sends a licence number and date of birth and parses the reply
 * as ModelDLContainer.
 */
package com.galnovo.rtoandfuel.api_service;

import com.galnovo.rtoandfuel.rtoandfuel_model.ModelDLContainer;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceDl {

    @FormUrlEncoded
    @POST("/find_dl.php")
    Observable<ModelDLContainer> fetchDl(@Field("dl_no") String dl_no, @Field("dob") String dob);

}
