package com.cybemex.gizmoguard.api.GPALS;

import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import okhttp3.ResponseBody;

import unnamed.KizonCommand;

// --------------------------------------------------------------------------------------------
public class GPALSNotificationResponse<API_RESPONSE extends GPALS_ApiResponseBody, NOTIF_RESPONSE extends NotificationResponse> extends GPALSResponse<API_RESPONSE>
// ---------------------------------------------------------------------------------------
{
	private KizonCommand<NOTIF_RESPONSE>    mLegacyNotificationRequest ;

	@SuppressWarnings( "unchecked" )
    public GPALSNotificationResponse(GPALSResponse<GPALS_ApiSingleResponseBody> apiResponse)
    {
		// Unchecked cast. Generics are erased, so a payload of another type is not caught here and
		// surfaces as a ClassCastException where it is used as API_RESPONSE.
		super( apiResponse.httpStatus(), (API_RESPONSE) apiResponse.successPayload, apiResponse.getErrorPayload(), apiResponse.systemException);
	}

	// ***************************************************************
	//  SPECIFIC
	// ***************************************************************

	/**
	 * Get the NotificationRequest if present
	 *
	 * @return the NotificationRequest
	 */
	public KizonCommand<NOTIF_RESPONSE> getNotificationRequest()
	{ return mLegacyNotificationRequest; }

	/**
	 * Whether a NotificationRequest is present and its response was received
	 */
	public boolean hasNotifResponse()
    {
        return mLegacyNotificationRequest != null && mLegacyNotificationRequest.responseReceived;
    }

	public boolean hasUsedNotificationButHasIssueInResponse()
    {
        return mLegacyNotificationRequest != null && ( !mLegacyNotificationRequest.responseReceived || mLegacyNotificationRequest.hasResponse());
    }

	/**
	 * Define success
	 *
	 * @return success
	 */
	@Override
	public boolean  isSuccess()
	{
		// Success needs a payload whose status is 0. The HTTP code is not consulted, and a null
		// payload is never a success.
		return successPayload != null && ((GPALS_ApiResponseBody)successPayload).get_status() == 0;
	}

	/**
	 * Set the legacy NotificationRequest
     *
	 * @param notifRequest the NotificationRequest
	 */
	public void setNotificationResponse(KizonCommand<NOTIF_RESPONSE> notifRequest)
	{ mLegacyNotificationRequest = notifRequest; }

	// ***************************************************************
	// Constructors
	// ***************************************************************

	/**
	 * Error response, throwing an exception as part of the structure
	 * 
	 * @param ex Exception thrown
	 */
	public GPALSNotificationResponse( Throwable ex )
	{ super( ex ); }

	/**
	 * Response from a completed XHR call
	 * @param code HTTP status code
	 * @param dataIfOK the deserialized payload
	 * @param errorBody exceptionContent as a ResponseBody
	 */
	public GPALSNotificationResponse( int code, API_RESPONSE dataIfOK, ResponseBody errorBody)
	{
		super( code, dataIfOK, errorBody );
	}

	/**
	 * Copy
	 * @param source the response to copy
	 */
	public GPALSNotificationResponse(GPALSNotificationResponse<API_RESPONSE, NOTIF_RESPONSE> source )
	{
		super( source.httpStatus(), source.successPayload, source.getErrorPayload(), source.systemException);
		// The same command instance is shared, not copied, so changes to it are seen through both
		// responses.
		mLegacyNotificationRequest = source.mLegacyNotificationRequest; // SAME
	}
}
