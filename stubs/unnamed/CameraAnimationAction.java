/*
 * STAND-IN, not the library: the Mapbox Maps v10 camera extensions' fly-to action (R8 merged its lambda into
 * the app under this name). The SDK is not served; the action hands its options to the camera plugin.
 */
package unnamed;

import com.mapbox.maps.CameraOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Flies the camera of the plugin it is run on to the given options.
 */
public final class CameraAnimationAction implements Function1<CameraController, Unit> {
    private final CameraOptions cameraOptions;
    private final CameraAnimationOptions animationOptions;

    public CameraAnimationAction(CameraOptions cameraOptions, CameraAnimationOptions animationOptions) {
        this.cameraOptions = cameraOptions;
        this.animationOptions = animationOptions;
    }

    @Override
    public Unit invoke(CameraController plugin) {
        plugin.flyTo(cameraOptions, animationOptions);
        return Unit.INSTANCE;
    }
}
