package unnamed;

import com.instabug.apm.APM;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.apichecker.VoidRunnable;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.interactions.FeatureStateCallback;
import com.mapbox.maps.interactions.FeaturesetFeature;

/**
 * The fields change type by entry point. run(Object) expects a FeatureStateCallback and a
 * FeaturesetFeature, run() a Class and an EventTimeMetricCapture, and a wrong pairing throws
 * ClassCastException.
 */
public final class DualArgRunnable implements VoidRunnable, Expected.Action {
    public final Object first;
    public final Object second;

    @Override
    public final void run(Object obj) {
        MapboxMap.i((FeatureStateCallback) this.first, (FeaturesetFeature) this.second, (Value) obj);
    }

    @Override
    public final void run() {
        APM.c((Class) this.first, (EventTimeMetricCapture) this.second);
    }

    public DualArgRunnable(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
