package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.helpers.exceptions.ServerTimeoutException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/********************************************************************************/
/**
 * Encapsulation of an Api response
 * <pre>
 * +------------+
 * | ApiResult2 |
 * +------------+
 *      |       \
 * +------+   +------------+
 * | RESP |   | Error(JSON)|
 * +------+   +------------+
 * </pre>
 * @param <RESP> a POJO class corresponding to  server's response's body
 */
public class ApiResult2<RESP>
   {
   /**
    * 0 when there was no HTTP response: an exception, a null response or the default constructor.
    * isSuccess is then false.
    */
   private final int code;
   public final RESP successPayload;
   private final JSONObject errorPayload;
   public final Throwable systemException;

   //	Construction
   /**************************************/

   public ApiResult2()
      {
      code = 0;
      successPayload = null;
      errorPayload = null;
      systemException = null;
      }

   //	Private Static Methods
   /**
    * Build an error payload from a message and a reason
    * @param error error message
    * @param reason error reason
    * @return a json object
    */
   @Nullable
   private static JSONObject toJSon(String error, String reason) {
      // String.valueOf stores a null argument as the text "null". Null is returned only if
      // building the object throws.
      try
         {
         JSONObject body = new JSONObject();
         body.put("errorMessage", String.valueOf(error));
         body.put("errorReason", String.valueOf(reason));
         return body;
         }
      catch (Exception e)
         {
         Logger2.logException(e, error + "\n" + reason);
         }
      return null;
      }

   /**
    * @return a message that probably best describes an erroneous response
    */
   public String errorToString()
      {
      // An exception's message wins, even if it is null. Next comes the raw error JSON, then a
      // fixed text.
      return systemException != null ?
         systemException.getMessage() : (errorPayload == null ? "Unspecified error in payload." : errorPayload
            .toString());
      }

   /**
    *
    * @return the errorCode or null if it is absent
    */
   @Nullable
   public String getErrorCode()
      {
      if(errorPayload == null || TextUtils.isEmpty(errorPayload.toString()))
         {
         return null;
         }
      // An error payload must be present to get here. After that, an ApiResponse success payload
      // supplies the code instead of the error JSON.
      if(successPayload instanceof com.cybemex.gizmoguard.api.GPALS.GPALS_ApiResponseBody)
         {
         return String.valueOf(((com.cybemex.gizmoguard.api.GPALS.GPALS_ApiResponseBody)successPayload).get_status());
         }
      // Tries "errorCode", then the numeric "code", then "0". For example, {"code":404} gives
      // "404" and {} gives "0".
      return errorPayload.optString("errorCode",
         String.valueOf(errorPayload.optInt("code", 0)));
      }

   /**
    * return the value associated with a key
    * @param key name of the desired field
    * @return String or null if key not present
    */
   @Nullable
   public String getErrorField(String key)
      {
      if(errorPayload == null || TextUtils.isEmpty(errorPayload.toString()))
         {
         return null;
         }
      return errorPayload.optString(key, null);
      }

   /**
    * @return the errorMessage field or null if errorPayload is corrupted or missing
    */
   @Nullable
   public String getErrorMessage()
      {
      if(errorPayload == null || TextUtils.isEmpty(errorPayload.toString()))
         {
         return null;
         }
      if(successPayload instanceof com.cybemex.gizmoguard.api.GPALS.GPALS_ApiResponseBody)
         {
         return ((com.cybemex.gizmoguard.api.GPALS.GPALS_ApiResponseBody)successPayload).get_message();
         }
      // Tries "errorMessage", then "message", then null.
      return errorPayload.optString("errorMessage",
         errorPayload.optString("message",null));
      }

   @Nullable
   public String getErrorPayload()
      {
      return errorPayload == null || TextUtils.isEmpty(errorPayload.toString())
         ? null
         : errorPayload.toString();
      }

   /**
    * @return errorReason or null if not present
    */
   @Nullable
   public String getErrorReason()
      {
      if(errorPayload == null || TextUtils.isEmpty(errorPayload.toString()))
         {
         return null;
         }
      return errorPayload.optString("errorReason", null);
      }

   /**
    *
    * @return the status string of the success payload
    */
   @Nullable
   public String getStatus()
      {
      // Only ApiResponseBody payloads expose a status. Any other payload type gives null.
      return successPayload == null || TextUtils.isEmpty(successPayload.toString())
         ? null
         : successPayload instanceof com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody
                           ? ((com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody)successPayload).getStatus()
                           : null;
      }

   @Nullable
   public String getSuccessMessage()
      {
      return (successPayload == null || TextUtils.isEmpty(successPayload.toString()))
         ? null
         : successPayload instanceof com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody
                            ? ((com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody)successPayload).getMessage()
                            : null;
      }

   /**
    * @param context the asking screen; the connectivity comes from ConnectivityMonitor
    * @return true if there is no network connection or the host could not be resolved
    */
   public boolean hasNetworkConnectionFailure(Activity context)
      {
      // Being offline counts as a failure even when no exception was recorded.
      return !ConnectivityMonitor.hasConnectivity() ||
        systemException != null  && systemException instanceof UnknownHostException;
      }

   /**
    * @return true if server or network timeout exception detected
    */
   public boolean hasTimeoutFailure()
      {
      // Covers socket timeouts and the two server-side timeout exception types.
      return systemException != null && (systemException instanceof SocketTimeoutException ||
         systemException instanceof ServerTimeoutException || systemException instanceof UnresponsiveException);
      }

   /**
    *
    * @return HTTP status
    */
   public int httpStatus()
      {
      return code;
      }

   public ApiResult2<RESP> instantiateFailure(int code, String error, String reason)
      {
      // Builds a new result and does not read this instance. The JSON holds errorMessage and
      // errorReason, and there is no exception.
      return new ApiResult2<>(code, null, toJSon(error, reason), null);
      }

   /**
    * @return true if service successfully fulfilled our request
    */
   public boolean isSuccess()
      {
      // Only 2xx counts. The 0 code of an exception result is never a success.
      return code >= 200 && code < 300;
      }

   /**
    *
    * @param value expected errorCode
    * @return true if the error code found in payload matches the test string
    */
   public boolean matchErrorCode(String value)
      {
      String errorCode = getErrorCode();
      //noinspection SimplifiableIfStatement
      if(errorCode == null || TextUtils.isEmpty(errorCode))
         {
         return false;
         }
      return errorCode.equalsIgnoreCase(value);
      }

   /**
    *
    * @param value expected error reason
    * @return true if the error reason found in payload matches the test string
    */
   public boolean matchErrorReason( String value)
      {
      String errorReason = getErrorReason();
      return !TextUtils.isEmpty(errorReason) && errorReason.equalsIgnoreCase(value);
      }

   /**
    *
    * Deprecated.
    *
    * @param status expected HTTP status
    * @return true when HTTP status matches
    */
   @Deprecated
   public boolean matchHttpStatus(int status)
      {
      return matchStatus(status);
      }

   /**
    *
    * @param status expected HTTP status
    * @return true when HTTP status matches
    */
   public boolean matchStatus(int status)
      {
      return code == status;
      }

   /**
    * Log a description of the failure
    */
   public void silentlyLogFailure() {
      String reason = getErrorReason();
      String message = getErrorMessage();
      SpannableString logMessage;
      if (systemException != null) {
         logMessage = new SpannableString("" + systemException.getMessage());
      } else if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(message)) {
         if (TextUtils.isEmpty(getErrorPayload())) {
            logMessage = new SpannableString("An unexpected error occurred!");
         } else {
            logMessage = new SpannableString(getErrorPayload());
         }
      } else {
         message = (message != null) ? message : "";
         reason = (reason != null) ? reason : "";

         String summer = message + "\n\n" + reason + "\n";

         logMessage = new SpannableString(summer);
         // Bold starts two characters past the first newline. For example, "Bad\n\nWhy\n" starts
         // bold at index 5, where the reason begins. A message containing a newline moves the
         // start earlier.
         final int start = summer.indexOf("\n") + 2;
         final int end = summer.length();
         logMessage.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
      }

      // Every failure description is reported as an exception, not just logged.
      Logger2.reportException(new Exception(logMessage.toString()), "silentlyLog UnmanagedResponse: ");
   }

   /**
    * @return a string representation, includes payload
    */
   @Override
   public String toString()
      {
      //noinspection SimplifiableIfStatement
      if (systemException != null && systemException.getMessage() != null)
         {
         return systemException.getMessage();
         }
      else
         {
         // For example "404 {...}". With no payload the text ends with a trailing space after the
         // code.
         return String.format(Locale.getDefault(), "%d %s", code,
                              successPayload == null
                                 ? (errorPayload == null ? "" : errorPayload.toString())
                                 : successPayload.toString());
         }
      }

   /**
    *
    * @param status expected HTTP status
    * @param errorCode expected errorCode
    * @param errorReasons expected error reason(s), if null or empty set, any error reason is accepted
    *
    * @return true if both the expected HTTP status, error code, and at least one of the expected errorReasons
    *         are matched
    */
   public boolean matchStatus(int status, String errorCode, String... errorReasons)
      {
      //noinspection SimplifiableIfStatement
      if(code != status)
         {
         return false;
         }
      else
         {
         return matchStatus(errorCode, errorReasons);
         }
      }

   /**
    *
    * @param errorCode expected errorCode
    * @param errorReasons expected error reason(s), if null or empty set, any error reason is accepted
    *
    * @return true if both the expected error code, and at least one of the expected errorReasons
    *         are matched
    */
   public boolean matchStatus(String errorCode, String... errorReasons)
      {
      String code = getErrorCode();
      String reason = getErrorReason();
      // A null expected code never matches. When reasons are given, both the code and one reason
      // must match, ignoring case.
      boolean statusMatches = !TextUtils.isEmpty(code) && code.equalsIgnoreCase(errorCode);
      if(errorReasons != null && errorReasons.length != 0)
         {
         for(String item: errorReasons)
            {
            if(statusMatches && !TextUtils.isEmpty(reason) && reason.equalsIgnoreCase(item))
               {
               return true;
               }
            }
         return false;
         }
      return statusMatches;
      }

   /**
    * Copies references, so both results share the same payload objects.
    */
   public ApiResult2(ApiResult2<RESP> other)
   {
      this.code = other.code;
      this.successPayload = other.successPayload;
      this.errorPayload = other.errorPayload;
      this.systemException = other.systemException;
   }

   public ApiResult2(ApiResult3<RESP> result)
   {
      Throwable error = result.error;
      Response<RESP> response = result.response;
      // An error takes precedence over any response. A null response with no error gives an empty
      // result with code 0.
      if (error != null)
      {
         this.code = 0;
         this.successPayload = null;
         this.errorPayload = null;
         this.systemException = error;
         return;
      }
      if (response == null)
      {
         this.code = 0;
         this.successPayload = null;
         this.errorPayload = null;
         this.systemException = null;
         return;
      }
      this.code = response.code();
      // The body and the error body are both read. Retrofit gives a null body for non-2xx
      // responses and a null error body for 2xx ones.
      this.successPayload = response.body();
      this.errorPayload = toJSon(response.errorBody());
      this.systemException = null;
   }

   public ApiResult2(int code, RESP body, ResponseBody error)
   {
      this(code, body, toJSon(error), null);
   }

   public ApiResult2(int code, RESP respBody, JSONObject error, Throwable sysException)
   {
      this.code = code;
      this.successPayload = respBody;
      this.errorPayload = error;
      this.systemException = sysException;
   }

   public ApiResult2(Throwable throwable)
   {
      this.code = 0;
      this.successPayload = null;
      this.errorPayload = null;
      this.systemException = throwable;
   }

   /**
    * Static parser to convert a service response body to {@link JSONObject}
    *
    * @param errorBody response body string
    * @return a json object or null
    */
   @Nullable
   private static JSONObject toJSon(ResponseBody errorBody)
   {
      if (errorBody == null)
      {
         return null;
      }
      try
      {
         // string() consumes the body, so it can be read only once. A non-JSON body is logged and
         // gives null.
         return new JSONObject(errorBody.string());
      }
      catch (Exception e)
      {
         Logger2.logException(e, "ApiResponse<RESP>");
      }
      return null;
   }
   }
