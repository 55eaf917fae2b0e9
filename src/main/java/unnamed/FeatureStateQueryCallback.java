/*
 * Adapts Mapbox's feature-state query callback: it captures a feature and a FeatureStateCallback
 * when built and, once the query result arrives as an Expected, passes all three to a static
 * MapboxMap method.
 */
package unnamed;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.QueryFeatureStateCallback;
import com.mapbox.maps.interactions.FeatureStateCallback;
import com.mapbox.maps.interactions.FeaturesetFeature;

public final class FeatureStateQueryCallback implements QueryFeatureStateCallback {
    public final FeatureStateCallback callback;
    public final FeaturesetFeature feature;

    /**
     * The constructor takes the feature first, the reverse of the field order.
     */
    public FeatureStateQueryCallback(FeaturesetFeature featuresetFeature, FeatureStateCallback featureStateCallback) {
        this.callback = featureStateCallback;
        this.feature = featuresetFeature;
    }

    @Override // com.mapbox.maps.QueryFeatureStateCallback
    public final void run(Expected expected) {
        MapboxMap.b(this.callback, this.feature, expected);
    }
}
