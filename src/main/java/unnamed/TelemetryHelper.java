package unnamed;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.InstabugSDKLogger;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.RecordUtils;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

/**
 * Implements two unrelated callback interfaces, each method forwarding its argument unchanged.
 */
public final class TelemetryHelper implements TelemetryUtilsResponseCallback, StyleDataLoadedCallback {

  public static String concatStrings(String a, String b, String c, String d) {
    // A null a throws NullPointerException, while null b, c or d append "null".
    return new StringBuilder(a).append(b).append(c).append(d).toString();
  }

  /**
   * Appends a field name and its value to the builder.
   * @param sb String builder used to build the result
   * @param fieldName of the data member being processed
   * @param fieldValue String representing the value of the field
   * @return the built string
   */
  public static String appendField(
      StringBuilder sb,
      String fieldName,
      String fieldValue) {
    // sb is changed in place, and the whole accumulated text is returned, not just this field.
    sb.append(RecordUtils.fieldToString(fieldName));
    sb.append(fieldValue);
    return sb.toString();
  }

  /**
   * Logs the response code appended to the request details.
   * @param response the response of a request
   * @param requestInfoBuilder the StringBuilder which has already been appended with request
   * @param tag logger tag
   * @param errorMessage initial content of the returned builder
   * @return a new builder starting with the error message
   */
  public static StringBuilder  logResponse(RequestResponse response, StringBuilder requestInfoBuilder, String tag, String errorMessage) {
    // The caller's builder is changed in place. The returned builder is new and holds only
    // errorMessage.
    requestInfoBuilder.append(response.getResponseCode());
    InstabugSDKLogger.d(tag, requestInfoBuilder.toString());
    return new StringBuilder(errorMessage);
  }

  @Override
  public void run(Expected result) {
    MapTelemetryImpl.c(result);
  }

  @Override
  public void run(StyleDataLoaded value) {
    NativeObserver.i(value);
  }
}
