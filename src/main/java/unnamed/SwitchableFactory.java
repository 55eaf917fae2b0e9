/*
 * A single object that implements several library callback interfaces, each method forwarding to
 * one library or app call. Only create2 reads the type field; the other methods ignore it and
 * forward their argument as a Gson constructor, a Mapbox missing-style-image handler, a string
 * transformer, an avatar name extractor and a constraint-layout interpolator. register passes a
 * method join point on to LoggerFactory.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.StyleImageMissing;
import com.mapbox.maps.StyleImageMissingCallback;

import java.util.concurrent.ScheduledExecutorService;

public final class SwitchableFactory implements ObjectConstructor, ComponentFactory, StyleImageMissingCallback, Expected.Transformer, ValueExtractor, Interpolator {
    // Selects which component create2 builds
    public final int type;

    public SwitchableFactory(int i) {
        this.type = i;
    }

    /**
     * Returns the builder instead of a String so the caller can keep appending, and a null
     * argument is appended as "null".
     */
    public static StringBuilder concatStrings(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        return sb;
    }

    @Override
    public final Object create2(DataRequest request) {
        // Type 2 returns ExecutorsRegistrar.a's value cast to ScheduledExecutorService; any other
        // type, including 0 and 1, passes the request to FirebaseInstallationsRegistrar.a.
        switch (this.type) {
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return FirebaseInstallationsRegistrar.a(request);
        }
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.a();
    }

    @Override
    public final Object extract(Object obj) {
        // The argument must be an AvatarItem, and any other type throws ClassCastException.
        return ((AvatarAdapter.AvatarItem) obj).name;
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.f(f);
    }

    @Override
    public final void run(StyleImageMissing styleImageMissing) {
        NativeObserver.a(styleImageMissing);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String, and it is handed to Snapshotter.c.
        return Snapshotter.c((String) obj);
    }

    public static void register(MethodExecutionJoinPoint methodExecutionJoinPoint) {
        // Null check of the shared instance
        LoggerFactory.getInstance().getClass();
        LoggerFactory.log(methodExecutionJoinPoint);
    }
}
