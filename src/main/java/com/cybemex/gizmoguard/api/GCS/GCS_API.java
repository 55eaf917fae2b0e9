/*
 * Declares the GCS endpoints that Retrofit turns into calls: create, list, update and remove for
 * caregivers under "caregivers" and for kid profiles under "children", plus a list of pending
 * caregiver invitations. Each method returns a Call that has not run yet, and the caller executes
 * it. The paths have no leading slash, so Retrofit resolves them against the base URL of the
 * instance that creates this service.
 */
package com.cybemex.gizmoguard.api.GCS;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit service for the GCS backend: the account's kid profiles and caregivers. Each call
 * takes the GPAPS access token as an "Authorization: Bearer" header. The lists come back as bare
 * JSON arrays, read by the deserializers that GCS_REST registers.
 */
public interface GCS_API {

    /**
     * Retrofit puts the string argument into this header as given, so the caller passes the full
     * "Bearer ..." value.
     */
    String AUTHORIZATION = "Authorization";

    @POST("caregivers")
    Call<GCS_ApiResponseBody.CreateCaregiver> gcs_createCaregiver(@Header(AUTHORIZATION) String authorization,
                                                                  @Body GCS_ApiRequestBody.CreateCaregiver body);

    @GET("caregivers")
    Call<GCS_ApiResponseBody.CaregiverList> gcs_getAllCaregivers(@Header(AUTHORIZATION) String authorization);

    /**
     * caregiverId replaces {caregiver_id} in the path, and Retrofit URL-encodes it.
     */
    @PUT("caregivers/{caregiver_id}")
    Call<GCS_ApiResponseBody.UpdateCaregiver> gcs_updateCaregiver(@Header(AUTHORIZATION) String authorization,
                                                                  @Path("caregiver_id") String caregiverId,
                                                                  @Body GCS_ApiRequestBody.UpdateCaregiver body);

    /**
     * The reply is read as GCS_ApiResponseBody.Void. The kid-profile update and delete below use
     * the same type.
     */
    @DELETE("caregivers/{caregiver_id}")
    Call<GCS_ApiResponseBody.Void> gcs_removeCaregiver(@Header(AUTHORIZATION) String authorization,
                                                       @Path("caregiver_id") String caregiverId);

    /**
     * A GET with only the header. It is separate from "caregivers/{caregiver_id}", which is used
     * only with PUT and DELETE.
     */
    @GET("caregivers/invitations")
    Call<GCS_ApiResponseBody.InvitationList> gcs_getCaregiversUsersPendingAcceptance(@Header(AUTHORIZATION) String authorization);

    /**
     * Creation sends the KidProfile body and reads the reply as GCS_ApiResponseBody.KidProfile.
     */
    @POST("children")
    Call<GCS_ApiResponseBody.KidProfile> gcs_createKidProfile(@Header(AUTHORIZATION) String authorization,
                                                              @Body GCS_ApiRequestBody.KidProfile body);

    @GET("children")
    Call<GCS_ApiResponseBody.KidProfileList> gcs_getAllKidProfile(@Header(AUTHORIZATION) String authorization);

    /**
     * The update sends KidProfileUpdate but reads the reply as Void. Unlike gcs_updateCaregiver,
     * nothing of the stored profile is read back from the reply.
     */
    @PUT("children/{child_id}")
    Call<GCS_ApiResponseBody.Void> gcs_updateKidProfile(@Header(AUTHORIZATION) String authorization,
                                                        @Path("child_id") String kidId,
                                                        @Body GCS_ApiRequestBody.KidProfileUpdate body);

    @DELETE("children/{child_id}")
    Call<GCS_ApiResponseBody.Void> gcs_removeKidProfile(@Header(AUTHORIZATION) String authorization,
                                                        @Path("child_id") String kidId);
}
