/*
 * Builds one Retrofit instance on the first call, with the base URL from ApplicationConstant and a
 * Gson converter, then hands that same instance to every later caller.
 */
package com.melvevia.rechargeprimenew.webAPI;

import com.melvevia.rechargeprimenew.entity.ApplicationConstant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
