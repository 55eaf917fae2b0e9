package com.cybemex.gizmoguard.api.GPAPS;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiResult3;
import unnamed.BaseUrlConfigurer;
import unnamed.NetworkClientHelper;
import unnamed.ResponseBodyConverterFactory;

/**
 * The GPAPS client, built on first use like GPALS_REST and GCS_REST: the same timeouts, logging,
 * error interceptor and backend setting. api makes the calls; renewToken and resendVerification
 * run theirs and wrap the reply or the transport failure.
 */
public final class GpapsTokenApi extends NetworkClientHelper {

    public static final String GPAPS_ENDPOINT = "https://accounts.backend.example/";

    private static GpapsTokenApi instance;

    public final GPAPS_API api;

    private GpapsTokenApi() {
        OkHttpClient.Builder builder = createHttpClient(15000L, true);
        addLoggingInterceptor(builder);
        builder.addInterceptor(getErrorInterceptor());
        BaseUrlConfigurer.applyBaseUrl(builder, GPAPS_ENDPOINT);

        api = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(GPAPS_ENDPOINT)
                .addConverterFactory(new ResponseBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build()
                .create(GPAPS_API.class);
    }

    public static synchronized GpapsTokenApi getInstance() {
        if (instance == null) {
            instance = new GpapsTokenApi();
        }
        return instance;
    }

    public ApiResult3<ApiResponseBody.TokenRenewResponse> renewToken(ApiRequestBody.RenewTokenRequest request) {
        return execute(api.rest_renewToken(request));
    }

    public ApiResult3<ApiResponseBody> resendVerification(String authorization, ApiRequestBody.ResendVerificationRequest request) {
        return execute(api.rest_resendVerification(authorization, request));
    }

    /**
     * Blocks until the reply comes; a transport failure is returned, not thrown.
     */
    static <T> ApiResult3<T> execute(Call<T> call) {
        try {
            return new ApiResult3<>(call, call.execute());
        } catch (IOException e) {
            return new ApiResult3<>(call, e);
        }
    }
}
