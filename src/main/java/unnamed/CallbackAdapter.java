/*
 * Routes callbacks from several listener interfaces to static handlers, with the int kind set at
 * construction picking the handler where a method has more than one; it also carries static
 * helpers for hashing, string building and one-entry maps.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.instabug.library.internal.storage.cache.db.InstabugDBInsertionListener;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.RecordUtils;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.cybemex.gizmoguard.GizmoApp;

import java.util.HashMap;

/**
 * One adapter serves many callback interfaces. Only onFailure and run(Expected) look at kind.
 */
public final class CallbackAdapter implements com.norveno.shared.interactBoxes.GenericMessageBox.OnFailureListener2, FlushOperationResultCallback, FeatureStateOperationCallback, RenderFrameFinishedCallback, ProgressListener, InstabugDBInsertionListener {

    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDataInserted(Object p0) {
        // Expects a String; any other object makes the cast throw ClassCastException.
        com.instabug.survey.announcements.a.c((String) p0);
    }

    @Override
    public void accept(Object param1Object) {
        // Expects a Throwable; a different type fails the cast.
        com.instabug.library.sessionprofiler.b.e((Throwable)param1Object);
    }

    @Override
    public void onFailure() {
        // kind 0 clears the session's tokens, 8 ends the process, and any other value signs the user out.
        switch (kind) {
            case 0:
                GizmoApp.appState.exhaustAllTokens();
                break;
            case 8:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                TokenSessionManager.signOut(GizmoApp.instance.context);
                break;
        }
    }

    @Override
    public void run(RenderFrameFinished thiz) {
        NativeObserver.j(thiz);
    }

    @Override
    public void run(Expected thiz) {
        // Kind 5 goes to MapProvider, every other kind to MapboxMap.
        switch (kind) {
            case 5:
                MapProvider.b(thiz);
                break;
            default:
                MapboxMap.r(thiz);
                break;
        }
    }

    /**
     * Adds the string's hash before multiplying, with int overflow wrapping: hash 1, prime 31 and
     * "a" (hashCode 97) give (1 + 97) * 31 = 3038. A null string throws NullPointerException.
     */
    public static int combineHash(int hash, int prime, String fieldNoWithType) {
        return (hash + fieldNoWithType.hashCode()) * prime;
    }

    /**
     * The second argument comes first: ("x", "id=") returns "id=x", and a null first argument
     * appends "null".
     */
    public static String appendValue(Object paramString, String paramStringBuilder) {
        return new StringBuilder(paramStringBuilder).append(paramString).toString();
    }

    /**
     * Returns a new mutable raw HashMap holding just this class-to-annotation pair.
     */
    public static HashMap singletonMap(Class paramClass, ProtobufConfig.ProtobufAnnotation paramProtobufAnnotation) {
        HashMap hashMap = new HashMap();
        hashMap.put(paramClass, paramProtobufAnnotation);
        return hashMap;
    }

    /**
     * Appends the formatted long before the string, modifying the caller's builder in place.
     */
    public static void appendField(long paramLong, String paramString, StringBuilder paramStringBuilder) {
        paramStringBuilder.append(RecordUtils.fieldToString(Long.valueOf(paramLong)));
        paramStringBuilder.append(paramString);
    }
}
