/*
 * Collects static string-building and error-reporting helpers, and implements four single-method
 * interfaces by forwarding to library calls. The builder helpers that take a StringBuilder append
 * to the caller's instance and return its whole content, so the caller's builder changes as well.
 * The interface methods hold no state: extract reads a field from a contact row, and the other
 * three forward straight to Instabug, WebRTC and Mapbox static methods.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.networkv2.request.AppTokenProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapboxMap;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;

import java.util.Set;

import org.webrtc.EglThread;

public final class CompositeHelper implements PhoneNumberExtractor, EglThread.ReleaseMonitor, FeatureStateOperationCallback, AppTokenProvider {
    /**
     * Adds the size that zzbn.zzt computes for len to the three base values.
     */
    public static int sumSizes(int len, int base1, int base2, int base3) {
        int tlen = zzbn.zzt(len);
        return tlen + base1 + base2 + base3;
    }

    /**
     * If the built string were null, the Kotlin not-null check would throw with logType as the
     * expression text in its message.
     */
    public static String appendCharChecked(char ch, String logType, StringBuilder sb) {
        String message;
        sb.append(ch);
        message = sb.toString();
        Intrinsics.checkNotNullExpressionValue(message, logType);
        return message;
    }

    // Drops len characters from the end and start characters from the beginning
    public static String trimSuffix(int len, int start, String s) {
        // Throws StringIndexOutOfBoundsException when start is greater than s.length() - len; for
        // example, s "abcdef" with start 1 and len 2 gives "bcd".
        return s.substring(start, s.length() - len);
    }

    /**
     * Appends in the order friendlyName, cascadingDelay, requiredState, flowId; for example, (1,
     * 2, "a", "b") gives "a1b2".
     */
    public static String concatWithInts(int cascadingDelay, int flowId, String friendlyName, String requiredState) {
        return new StringBuilder(friendlyName).append(cascadingDelay).append(requiredState).append(flowId).toString();
    }

    /**
     * Appends the response's toString after firstId, or the text "null" when the response is null.
     */
    public static String appendResponse(String firstId, GPALSNotificationResponse gpalsNotificationResponse) {
        return new StringBuilder(firstId).append(gpalsNotificationResponse).toString();
    }

    public static String joinFive(String type, String message, String tag, String source, String content) {
        return new StringBuilder(type)
            .append(message)
            .append(tag)
            .append(source)
            .append(content)
            .toString();
    }

    /**
     * The caller's builder keeps the appended value as well as returning it, so repeated calls
     * accumulate.
     */
    public static String appendIntAndChar(StringBuilder sb, int firstValue, char separator) {
        sb.append(firstValue);
        sb.append(separator);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int firstValue, String position) {
        sb.append(firstValue);
        sb.append(position);
        return sb.toString();
    }

    /**
     * Throws NullPointerException naming str or columnFamily as the parameter when nbDataSet or
     * nodeId is null; the returned builder holds only writeTime.
     */
    public static StringBuilder concatWithChecks(CharSequence nbDataSet, String str, Function1 nodeId, String columnFamily, CharSequence writeTime) {
        Intrinsics.checkNotNullParameter(nbDataSet, str);
        Intrinsics.checkNotNullParameter(nodeId, columnFamily);

        return new StringBuilder().append(writeTime);
    }

    /**
     * Builds one message from msg and throwable, reports it to Instabug with stackTrace, and logs
     * it under tag with cause; each of the three Throwables goes to a different call.
     */
    public static void reportAndLogError(String msg, Throwable throwable, Throwable stackTrace, String tag, Throwable cause) {
        String str = GenericExtKt.constructErrorMessage(msg, throwable);
        InstabugCore.reportError(stackTrace, str);
        InstabugSDKLogger.e(tag, str, cause);
    }

    /**
     * Forwards to the Instabug network service for the token.
     */
    @Override
    public String getAppToken() {
        return com.instabug.library.networkv2.service.a.d();
    }

    /**
     * Maps a ContactRow to its mdn field; any other object fails the cast.
     */
    @Override
    public Object extract(Object obj) {
        ContactsBuddyAdapter.ContactRow o = (ContactsBuddyAdapter.ContactRow) obj;
        return o.mdn;
    }

    /**
     * Forwards the release check to EglThread.b.
     */
    @Override
    public boolean onRelease(EglThread eglThread) {
        return EglThread.b(eglThread);
    }

    /**
     * Forwards the Mapbox result to MapboxMap.e.
     */
    @Override
    public void run(Expected expected) {
        MapboxMap.e(expected);
    }
}
