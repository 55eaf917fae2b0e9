/*
 * Wraps each GCS REST call of the app (caregiver list, create, update and remove; pending
 * invitations; kid list, create, update and remove) in one static method. Every method turns the
 * GizmoToken into a bearer Authorization string through NetworkClientHelper and calls the matching
 * method on GCS_REST.self(). It then converts the ApiResult3 into a GCSResponse. A transport error
 * is passed to Logger2.C and wrapped on its own, with an early return. Otherwise the HTTP code,
 * body and error body are wrapped and the result is passed to Logger2.B. All methods block until
 * GCS_REST returns, so callers must run them off any thread that must not wait on the network.
 */
package com.cybemex.gizmoguard.api.GCS;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import unnamed.Logger2;
import unnamed.ContactRelationship;
import unnamed.ApiResult2;
import unnamed.ImageCacheManager;
import unnamed.ApiResult3;
import unnamed.PictureKey;
import unnamed.NetworkClientHelper;

public class GCS_LIB {

  //============================
  // Caregiver:
  public static GCSResponse<GCS_ApiResponseBody.CaregiverList> getAllCaregivers(GizmoToken gizmoToken) {
    // The header is rebuilt from the token on every call, and no state is kept in this class
    // between calls.
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);
    ApiResult3<GCS_ApiResponseBody.CaregiverList> apiResult = GCS_REST.self().getAllCaregivers(OGS_Authorization);
    GCSResponse<GCS_ApiResponseBody.CaregiverList> gcsResponse;
    // On the error path the method returns at once, so the Logger2.B line below runs only when a
    // response exists.
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "getAllCaregivers:");
      return new GCSResponse<>(apiResult.error);
    }else {
      // The code, the parsed body and the raw error body are all handed over, so the caller
      // decides between success and a server-side failure by the code.
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("getAllCaregivers: " + gcsResponse);
    return gcsResponse;


  }



  /**
   * Unlike most calls here, the Authorization string goes into the request-body object together
   * with the profile, and GCS_REST receives that one object.
   */
  public static GCSResponse<GCS_ApiResponseBody.CreateCaregiver> createCaregiver(
          GizmoToken gizmoToken,
          CaregiverProfileEntity caregiverProfile) {


    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);

    GCS_ApiRequestBody.CreateCaregiver caregiverData = new GCS_ApiRequestBody.CreateCaregiver(OGS_Authorization, caregiverProfile);

    GCSResponse<GCS_ApiResponseBody.CreateCaregiver> gcsResponse;

    ApiResult3<GCS_ApiResponseBody.CreateCaregiver> apiResult = GCS_REST.self().createCaregiver(caregiverData);
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "createCaregiver:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("createCaregiver: " + gcsResponse);
    return gcsResponse;

  }


  /**
   * The whole caregiver entity is handed to GCS_REST, which chooses the fields to send. The reply
   * carries the avatar key the server returns.
   */
  public static GCSResponse<GCS_ApiResponseBody.UpdateCaregiver> updateCaregiver(GizmoToken gizmoToken, CaregiverProfileEntity caregiverProfile) {
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);
    ApiResult3<GCS_ApiResponseBody.UpdateCaregiver> apiResult = GCS_REST.self().updateCaregiver(OGS_Authorization, caregiverProfile);


    GCSResponse<GCS_ApiResponseBody.UpdateCaregiver> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "updateCaregiver:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }
    
    Logger2.B("updateCaregiver: " + gcsResponse);
    return gcsResponse;

  }

  /**
   * Only the entity's id reaches GCS_REST, so the other profile fields do not affect the removal.
   */
  public static GCSResponse<GCS_ApiResponseBody.Void> removeCaregiver(GizmoToken gizmoToken, CaregiverProfileEntity caregiverProfile) {
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);
    String caregiverId = caregiverProfile.getId();
    ApiResult3<GCS_ApiResponseBody.Void> apiResult = GCS_REST.self().removeCaregiver(OGS_Authorization, caregiverId);

    GCSResponse<GCS_ApiResponseBody.Void> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "removeCaregiver:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("removeCaregiver: " + gcsResponse);
    return gcsResponse;
  }


  //============================
  // Kid:
  public static GCSResponse<GCS_ApiResponseBody.InvitationList> getPendingInvitationsList(GizmoToken gizmoToken) {
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);
    ApiResult3<GCS_ApiResponseBody.InvitationList> apiResult = GCS_REST.self().getPendingInvitationsList(OGS_Authorization);
    GCSResponse<GCS_ApiResponseBody.InvitationList> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "getPendingInvitationsList:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("getPendingInvitationsList: " + gcsResponse);
    return gcsResponse;
  }


  /**
   * The reply type is KidProfileList, and each item is a ChildProfileRead.
   */
  public static GCSResponse<GCS_ApiResponseBody.KidProfileList> getAllKidProfile(GizmoToken gizmoToken) {
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);
    ApiResult3<GCS_ApiResponseBody.KidProfileList> apiResult = GCS_REST.self().getAllKidProfile(OGS_Authorization);
    GCSResponse<GCS_ApiResponseBody.KidProfileList> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "getAllKidProfile:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("getAllKidProfile: " + gcsResponse);
    return gcsResponse;

  }


  /**
   * Splits the entity into name, birth date and picture key and delegates to the private overload.
   * relationshipToKid is passed through unchanged.
   */
  public static ApiResult2<GCS_ApiResponseBody.KidProfile> createKid(GizmoToken gizmoToken, KidProfileEntity kidEntity, ContactRelationship relationshipToKid) {
    String kidName = kidEntity.getName();
    CalendarDate birthDate = kidEntity.getBirthDate();
    PictureKey kidAvatar = kidEntity.getPictureKey();

    return createKid(gizmoToken,
            kidName, birthDate,
            kidAvatar,
            relationshipToKid);
  }


  /**
   * @param kidAvatar picture loaded as a bitmap and sent as the kid's avatar, may be null
   * */
  private static ApiResult2<GCS_ApiResponseBody.KidProfile> createKid(GizmoToken gizmoToken,
                                                                      String kidName,  @Nullable CalendarDate birthDate,
                                                                      @Nullable PictureKey kidAvatar,  @Nullable ContactRelationship relationshipToKid
  ) {
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);

    // The avatar bitmap is loaded on the calling thread before the request is built. kidAvatar may
    // be null, as the parameter's annotation allows.
    Bitmap avatar_bitmap = ImageCacheManager.INSTANCE.loadBitmap(kidAvatar);
    // As with createCaregiver, the Authorization string travels inside the request-body object
    // rather than as a separate argument.
    GCS_ApiRequestBody.KidProfile kidProfileData = new GCS_ApiRequestBody.KidProfile(OGS_Authorization, kidName, birthDate, avatar_bitmap, relationshipToKid);
    ApiResult3<GCS_ApiResponseBody.KidProfile> apiResult = GCS_REST.self().createKidProfile(kidProfileData);
    GCSResponse<GCS_ApiResponseBody.KidProfile> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "createKid:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }


    Logger2.B("createKid: " + gcsResponse);
    // A GCSResponse is returned where ApiResult2 is declared, so GCSResponse must be assignable to
    // ApiResult2. Callers of createKid see only the ApiResult2 type.
    return gcsResponse;


  }


  /**
   * The entity and the relationship go to GCS_REST separately. The reply is Void, so only status,
   * message and the HTTP code matter.
   */
  public static GCSResponse<GCS_ApiResponseBody.Void> updateKidProfile(GizmoToken gizmoToken, KidProfileEntity kidProfileEntity, ContactRelationship relationshipToKid) {
    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);

    ApiResult3<GCS_ApiResponseBody.Void> apiResult = GCS_REST.self().updateKidProfile(OGS_Authorization, kidProfileEntity, relationshipToKid);
    GCSResponse<GCS_ApiResponseBody.Void> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "updateKidProfile:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("updateKidProfile: " + gcsResponse);
    return gcsResponse;

  }


  public static GCSResponse<GCS_ApiResponseBody.Void> removeKidProfile(GizmoToken gizmoToken, KidProfileEntity kidProfileEntity) {

    final String OGS_Authorization = NetworkClientHelper.formatAuthorizationBearer(gizmoToken);

    // Only the kid's id from the entity is sent for the removal.
    String kidUid = kidProfileEntity.getId();
    ApiResult3<GCS_ApiResponseBody.Void> apiResult = GCS_REST.self().removeKidProfile(OGS_Authorization, kidUid);

    GCSResponse<GCS_ApiResponseBody.Void> gcsResponse;
    if(apiResult.error != null) {
      Logger2.C(apiResult.error, "removeKidProfile:");
      return new GCSResponse<>(apiResult.error);
    }else {
      gcsResponse = new GCSResponse<>(apiResult.response.code(), apiResult.response.body(), apiResult.response.errorBody());
    }

    Logger2.B("removeKidProfile: " + gcsResponse);
    return gcsResponse;

  }

}
