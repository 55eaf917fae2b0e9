package com.cybemex.gizmoguard.api.GPALS;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.ApiResult2;
import unnamed.ApiResult3;
import unnamed.Logger2;

/**
 * Success is decided by the status field of the payload, not by the HTTP code alone.
 */
public class GPALSResponse<RESP extends GPALS_ApiResponseBody> extends ApiResult2<RESP>
// ---------------------------------------------------------------------------------------
{
	private static JSONObject toJSon(String errorContent )
    {
        // A null body gives null without attempting a parse.
        if ( null == errorContent )
            return null;

        try
        {
	        // JSONObject accepts only object text. An array such as "[1]", plain text or truncated
	        // JSON fails, is logged and yields null, so callers never see a parse exception.
	        return new JSONObject(errorContent);
        }
        catch( Exception e )
        {
            Logger2.i( e, "GPALSResponse<RESP>" );
        }

        return null;
    }
	// ***************************************************************
	//  Generic
	// ***************************************************************

    /**
     * Define success
     *
     * @return success
     */
    @Override
    public boolean  isSuccess()
    { return successPayload != null && ((GPALS_ApiResponseBody)successPayload).get_status() == 0; }

	// ***************************************************************
	// Constructors
	// ***************************************************************

    /**
     * Error response, throwing an exception as part of the structure
     *
     * @param throwable Exception thrown
     */
	public
	GPALSResponse( Throwable throwable )
	{ super( throwable ); }

    /**
     * Response from a completed XHR call
     * @param code HTTP status code
     * @param dataIfOK the deserialized payload
     * @param errorBody exceptionContent as a ResponseBody
     */
	public
	GPALSResponse( int code, RESP dataIfOK, ResponseBody errorBody)
	{ super( code, dataIfOK, errorBody ); }

    /**
     * Response from a completed XHR call
     *
     * @param code HTTP status code
     * @param dataIfOK the deserialized payload
     * @param errorBodyAsString exceptionContent as a JSon String
     * @param throwable Exception if not deserialized
     */
	public
	GPALSResponse( int code, RESP dataIfOK, String errorBodyAsString, Throwable throwable)
	{ super( code, dataIfOK, toJSon( errorBodyAsString ), throwable ); }

    /**
     * Copy
     *
     * @param source The referenced ApiResult2 to copy
     */
    public
	GPALSResponse( ApiResult2<RESP> source )
	{ super( source ); }

	/**
	 * Build from an ApiResult3
	 */
	public
	GPALSResponse( ApiResult3<RESP> result )
	{ super( result ); }
}

// --------------------------------------------------------------------------------------------
