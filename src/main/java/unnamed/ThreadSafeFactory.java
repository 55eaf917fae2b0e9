/*
 * Stateless adapter that implements six single-method callback interfaces from different
 * libraries. Each one forwards its argument to a static library method and returns that result.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapLoaded;
import com.mapbox.maps.MapLoadedCallback;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;

import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.codec.language.bm.Rule;

public final class ThreadSafeFactory implements ObjectConstructor, InstanceFactory, FeatureStateOperationCallback,
        MapLoadedCallback, Rule.RPattern, Interpolator {

    /**
     * Computes ((value * factor) + offset) * base in long arithmetic, which wraps silently on
     * overflow; for example 2, 3, 1, 10 gives (6 + 1) * 10 = 70.
     */
    public static long scaleAndOffset(long value, long factor, long offset, long base) {
        return ((value * factor) + offset) * base;
    }

    @Override
    public Object create(DependencyContainer container) {
        // The fetched value is cast, so anything that isn't a ScheduledExecutorService throws
        // ClassCastException here.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.h();
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.e(f);
    }

    @Override
    public boolean isMatch(CharSequence sequence) {
        return Rule.d(sequence);
    }

    @Override
    public void run(Expected expected) {
        MapboxMap.o(expected);
    }

    @Override
    public void run(MapLoaded loaded) {
        NativeObserver.k(loaded);
    }
}
