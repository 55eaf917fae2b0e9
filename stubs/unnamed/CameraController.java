/*
 * STAND-IN, not the library: the Mapbox Maps v10 camera animations plugin (R8 merged it into the app under
 * this name). The SDK is not served and its renderer is native; this plain stand-in moves the camera of its
 * map at once, as there is nothing to animate.
 */
package unnamed;

import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

import kotlin.jvm.functions.Function1;

/**
 * The camera plugin of one map: flies or eases its camera to the given options.
 */
public class CameraController implements MapPlugin {
    private final MapboxMap map;

    public CameraController(MapboxMap map) {
        this.map = map;
    }

    public void flyTo(CameraOptions cameraOptions, CameraAnimationOptions animationOptions) {
        map.setCamera(cameraOptions);
    }

    public void easeTo(CameraOptions cameraOptions, CameraAnimationOptions animationOptions) {
        map.setCamera(cameraOptions);
    }

    /**
     * Stops the running camera animations; the camera here moves at once, so none is running.
     */
    public void cancelAllAnimators() {
    }

    /**
     * Runs an action on this plugin and returns its result.
     */
    public Object invoke(Function1<? super CameraController, ?> action) {
        return action.invoke(this);
    }
}
