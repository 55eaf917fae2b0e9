/*
 * Looks up the camera controller plugin under the id MAPBOX_CAMERA_PLUGIN_ID. applyCameraAnimation
 * invokes that controller with a CameraAnimationAction that wraps the given options. Each lookup
 * throws NullPointerException when getPlugin returns null.
 */
@file:JvmName("CameraExtensionsKt")

package unnamed

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

fun MapboxMap.applyCameraAnimation(
    cameraOptions: CameraOptions?,
    animationOptions: CameraAnimationOptions?
) {
    this.cameraAnimationsPlugin(CameraAnimationAction(cameraOptions, animationOptions))
}

val PluginProvider.cameraAnimationsPlugin: CameraController
    get() = getPlugin("MAPBOX_CAMERA_PLUGIN_ID")!!

fun getCameraPlugin(mapView: MapView): CameraController = mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")!!
