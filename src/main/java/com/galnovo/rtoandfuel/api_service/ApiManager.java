/*
 * Keeps two lazily created Retrofit clients, one for each base URL. Each client is built on its
 * first request, with its own OkHttpClient, and then reused. Both use the RxJava2 call adapter, so
 * service methods return Observables, and Gson to parse response bodies.
 */
package com.galnovo.rtoandfuel.api_service;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static Retrofit retrofit;
    private static Retrofit petrolRetrofit;


    /**
     * Each base URL can be overridden by a JVM system property and otherwise falls back to the
     * default given here.
     */
    private static final String BASE_URL = System.getProperty("rtoandfuel.rtoinfo", "https://rtoinfo.example/");
    private static final String BASE_URL_PATROL = System.getProperty("rtoandfuel.rtoadmin", "https://rtoadmin.example/");

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(new OkHttpClient())
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getPetrolRetrofitInstance() {
        if (petrolRetrofit == null) {
            petrolRetrofit = new Retrofit.Builder()
                    .client(new OkHttpClient())
                    .baseUrl(BASE_URL_PATROL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return petrolRetrofit;
    }


}
