/*
 * Static entry points for media backup requests to GPALS, all following one sequence. Each fetches
 * the current GPALS token and, if there is none, returns an AuthenticationException result without
 * building a request. Otherwise it builds the typed request, runs it through the shared GPALS_REST
 * instance and turns the resulting ApiResult3 into a GPALSResponse. Callers then check
 * isSuccess(), which needs a non-null payload whose status is 0.
 */
package com.cybemex.gizmoguard.api.GPALS;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.List;

import retrofit2.Response;

import unnamed.MediaBackupSmsResponse;
import unnamed.ApiResult3;
import unnamed.ChildMediaRequest;
import unnamed.ChildrenRequestBody;
import unnamed.DeviceRequest;
import unnamed.MediaDeleteResponse;
import unnamed.MediaListRequest;
import unnamed.MediaPageResponse;
import unnamed.MediaScope;
import unnamed.StorageInfoResponse;
import unnamed.TimingMode;
import unnamed.TokenSessionManager;

//-----------------------------------------------------------------------------------------
public abstract class MediaBackupLib

//-----------------------------------------------------------------------------------------
{
  // -----------------------------------------------------------------------------------------
  public static GPALSResponse<MediaDeleteResponse> mediaBackup_deleteMedias(String deviceId, List<Long> paths)

  // -----------------------------------------------------------------------------------------
  {
    // The token is read on every call, so a token replaced between calls is picked up; the error
    // result returned when it is missing is a GPALSNotificationResponse, a subclass of the
    // declared GPALSResponse.
    GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
    if (  token == null )
        return new GPALSNotificationResponse<>(new AuthenticationException());

    // The token travels inside the request object together with the device id and the list of
    // media identifiers to delete.
    ChildMediaRequest request = new ChildMediaRequest(token, deviceId, paths);
    ApiResult3<MediaDeleteResponse> result = GPALS_REST.self().mediaBackup_deleteMedias( request);
    // ApiResult3 carries either an error or a Response; the error is checked first because the
    // Response is not used when the call failed.
    Exception error = result.error;
    Response  resp  = result.response;

    if ( error != null ) return new GPALSResponse<>(error);

    // For a non-2xx reply Retrofit leaves body() null and fills errorBody(), so the result has no
    // payload and isSuccess() is false; on 2xx the body is cast to the expected payload type.
    return new GPALSResponse<>( resp.code(), (MediaDeleteResponse) resp.body(), resp.errorBody());
  }

  // -----------------------------------------------------------------------------------------
  public static GPALSResponse<StorageInfoResponse> mediaBackup_fetchStatus(List<String> deviceIds)

  // -----------------------------------------------------------------------------------------
  {
    // The device id list goes to ChildrenRequestBody unchanged; the token check and result
    // handling match mediaBackup_deleteMedias.
    GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
    if (  token == null )
        return new GPALSNotificationResponse<>(new AuthenticationException());
    
    ChildrenRequestBody request = new ChildrenRequestBody(token, deviceIds);
    ApiResult3<StorageInfoResponse> result = GPALS_REST.self().mediaBackup_fetchStatus( request);
    Exception error = result.error;
    Response  resp  = result.response;

    if ( error != null ) return new GPALSResponse<>(error);

    return new GPALSResponse<>( resp.code(), (StorageInfoResponse) resp.body(), resp.errorBody());
  }

  // -----------------------------------------------------------------------------------------
  public static GPALSResponse<MediaPageResponse> mediaBackup_getMedias( String deviceId, @NonNull MediaScope type, @Nullable Long timestamp, boolean included, int maxItems)

  // -----------------------------------------------------------------------------------------
  {
    GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
    if (  token == null )
        return new GPALSNotificationResponse<>(new AuthenticationException());

    // Maps MediaScope to the request's direction relative to timestamp: OLDER_MEDIA with timestamp
    // T sends BEFORE and T, while LATEST_MEDIA sends a null mode; timestamp is passed through in
    // every case, and a null type throws NullPointerException at the switch before any request is
    // made.
    final TimingMode actualTimingMode;

    switch( type )
    {
		case LATEST_MEDIA:
            actualTimingMode = null;
            break;

		case NEWER_MEDIA:
            actualTimingMode = TimingMode.AFTER;
            break;

		case OLDER_MEDIA:
            actualTimingMode = TimingMode.BEFORE;
            break;

		case NEWER_AND_OLDER_MEDIA:
            actualTimingMode = TimingMode.BEFORE_AND_AFTER;
            break;

		// Reached only if MediaScope has a constant that is not listed above; it throws instead of
		// sending a request with no timing mode chosen.
		default:
            throw new IncompatibleClassChangeError();
    }

    // included and maxItems are passed unchanged into the request alongside the chosen timing
    // mode.
    MediaListRequest request = new MediaListRequest(token, deviceId, actualTimingMode, timestamp, included, maxItems);
    ApiResult3<MediaPageResponse> result = GPALS_REST.self().mediaBackup_getMedias( request);
    Exception error = result.error;
    Response  resp  = result.response;

    if ( error != null ) return new GPALSResponse<>(error);

    return new GPALSResponse<>( resp.code(), (MediaPageResponse) resp.body(), resp.errorBody());
  }

  // -----------------------------------------------------------------------------------------
  public static GPALSResponse<MediaBackupSmsResponse> mediaBackup_requestBySMS(String deviceId)

  // -----------------------------------------------------------------------------------------
  {
    // The SMS request needs only the token and device id; its result is built the same way as in
    // the other three methods.
    GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
    if (  token == null )
        return new GPALSNotificationResponse<>(new AuthenticationException());

    DeviceRequest request = new DeviceRequest(token, deviceId);
    ApiResult3<MediaBackupSmsResponse> result = GPALS_REST.self().mediaBackup_requestBySMS( request);
    Exception error = result.error;
    Response  resp  = result.response;

    if ( error != null ) return new GPALSResponse<>(error);

    return new GPALSResponse<>( resp.code(), (MediaBackupSmsResponse) resp.body(), resp.errorBody());

  }

// --------------------------------------------------------------------------------------------
}

// --------------------------------------------------------------------------------------------
