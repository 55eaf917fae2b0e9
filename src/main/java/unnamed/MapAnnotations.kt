/*
 * Wraps a Mapbox MapView so callers can place markers, lines and polygons, move the camera and
 * open an info window for a marker. The constructor enables map plugins and creates one annotation
 * manager per shape type. The add and update methods store a title, snippet and tag on each
 * marker, and showInfoWindow reads them back from the marker's custom_data object to fill the
 * window. selectedId is shared state: showInfoWindow sets or clears it, and updateAnnotation
 * checks it to redraw an open window. Place-name lookups for the window run on a background
 * executor and post their results back to the window's view.
 */
package unnamed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.bindgen.Value
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.norveno.shared.helpers.Date_Time.DateTime
import com.cybemex.gizmoguard.GizmoApp
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity
import com.cybemex.gizmoguard.db.entity.location.LocationEntity
import com.cybemex.gizmopal.R
import java.util.regex.Pattern

class MapAnnotations(@JvmField val mapView: MapView) {
    @JvmField
    val annotationPlugin: AnnotationPlugin
    @JvmField
    val pointAnnotations: PointAnnotationManager
    @JvmField
    val circleAnnotations: CircleAnnotationManager
    @JvmField
    val polylineAnnotations: PolylineAnnotationManager
    @JvmField
    val polygonAnnotations: PolygonAnnotationManager
    @JvmField
    val viewAnnotationManager: ViewAnnotationManager

    @JvmField
    val locationComponent: GestureInputTarget
    @JvmField
    val cameraController: CameraController
    /**
     * fromLngLat takes longitude first, so -98.5569364 is the longitude and 39.8111444 the
     * latitude.
     */
    @JvmField
    val center: Point = Point.fromLngLat(-98.5569364, 39.8111444)
    @JvmField
    val defaultZoom = 3.0
    /**
     * Id of the marker whose info window is open, or null when none is; showInfoWindow sets and
     * clears it and updateAnnotation compares against it.
     */
    @JvmField
    var selectedId: String? = null

    /**
     * Receives taps on the save and navigation icons of the plain info window; while it is null
     * those taps do nothing.
     */
    @JvmField
    var clickHandler: MapClickListener? = null

    init {
        (mapView.getPlugin("MAPBOX_ATTRIBUTION_PLUGIN_ID") as AttributionPlugin).enable()
        (mapView.getPlugin("MAPBOX_SCALEBAR_PLUGIN_ID") as ScaleBarPlugin).enable()

        val map = mapView.getMapboxMap()

        // An exaggeration of 0.0 flattens terrain height on the current style.
        map.setStyleTerrainProperty("exaggeration", Value.valueOf(0.0))

        // The !! throws during construction if the annotation plugin is not registered, and each
        // cast below throws if the manager returned is of another type.
        annotationPlugin = mapView.getPlugin<AnnotationPlugin>("MAPBOX_ANNOTATION_PLUGIN_ID")!!
        pointAnnotations = (
                annotationPlugin.getAnnotationManager(
                    AnnotationType.PointAnnotation,
                    AnnotationManagerFactory(13)
                )
                ) as PointAnnotationManager
        viewAnnotationManager = mapView.viewAnnotationManager
        circleAnnotations = (
                annotationPlugin.getAnnotationManager(
                    AnnotationType.CircleAnnotation,
                    AnnotationManagerFactory(14)
                )
                ) as CircleAnnotationManager
        polylineAnnotations = (
                annotationPlugin.getAnnotationManager(
                    AnnotationType.PolylineAnnotation,
                    AnnotationManagerFactory(14)
                )
                ) as PolylineAnnotationManager
        polygonAnnotations = (
                annotationPlugin.getAnnotationManager(
                    AnnotationType.PolygonAnnotation,
                    AnnotationManagerFactory(14)
                )
                ) as PolygonAnnotationManager

        locationComponent = MapGestureController.create(mapView)
        locationComponent.getGestureHandler()
        cameraController = getCameraPlugin(mapView)
    }

    /**
     * Adding a point annotation.
     */
    fun addAnnotation(coordinate: Point, bitmap: Bitmap?,title: String, snippet: String?): MarkerAnnotation {
        // A null snippet is stored as an empty string so showInfoWindow can always read it with
        // getAsString; the tag is left empty here.
        val data = JsonObject()
        data.addProperty("title", title)
        if (snippet != null) {
            data.addProperty("snippet", snippet)
        } else {
            data.addProperty("snippet", "")
        }
        data.addProperty("tag", "")
        // The JsonObject is serialized and parsed back with Gson, which yields a fresh JsonElement
        // with the same fields for withData.
        val converter = Gson()

        val pointAnnotationOptions = PointAnnotationOptions()
            .withGeometry(coordinate)
            .withData(converter.fromJson(data.toString(), JsonElement::class.java))
        // Without a bitmap no icon is set.
        if (bitmap != null) {
            pointAnnotationOptions.withIconImage(bitmap)
        }
        // The returned annotation is the handle that updateAnnotation, updateAnnotationIcon and
        // showInfoWindow take.
        return pointAnnotations.create(pointAnnotationOptions)
    }
    /*
     * Adding a point annotation.
     */
    fun addTaggedAnnotation(coordinate: Point, title: String, snippet: String?, tag: String): MarkerAnnotation {
        // Uses the same data layout as addAnnotation but stores the caller's tag, and never sets
        // an icon image on the marker.
        val data = JsonObject()
        data.addProperty("title", title)
        if (snippet != null) {
            data.addProperty("snippet", snippet)
        } else {
            data.addProperty("snippet", "")
        }
        data.addProperty("tag", tag)
        val converter = Gson()

        val pointAnnotationOptions = PointAnnotationOptions()
            .withGeometry(coordinate)
            .withData(converter.fromJson(data.toString(), JsonElement::class.java))

        return pointAnnotations.create(pointAnnotationOptions)
    }

    /**
     * Adding a polygon annotation.
     */
    fun addPolygonAnnotation(polygon: ArrayList<List<Point?>?>?, color: Int, opacity: Double): PolygonAnnotation {
        // Polygon.fromLngLats takes a list of rings, each a list of points, with the first ring as
        // the outer boundary; the !! throws on a null list.
        val pointAnnotationOptions = PolygonAnnotationOptions()
            .withGeometry(Polygon.fromLngLats(polygon!!))
            .withFillColor(ConnectivityUtils.colorToString(color))
            .withFillOpacity(opacity)

        return polygonAnnotations.create(pointAnnotationOptions)
    }

    /**
     * Adding a polyline annotation.
     */
    fun addPolylineAnnotation(
        coordinates: ArrayList<Point?>?, color: Int, width: Double,
        opacity: Double
    ): LineAnnotation {
        // The !! throws on a null list; width and opacity are passed to the options unchanged.
        val polylineAnnotationOptions = PolylineAnnotationOptions()
            .withGeometry(LineString.fromLngLats(coordinates!!))
            .withLineColor(ConnectivityUtils.colorToString(color))
            .withLineWidth(width)
            .withLineOpacity(opacity)

        return polylineAnnotations.create(polylineAnnotationOptions)
    }

    /**
     * Removes every shape from all four managers, then closes any open info window, since those
     * windows are view annotations.
     */
    fun clearAll() {
        pointAnnotations.deleteAll()
        circleAnnotations.deleteAll()
        polylineAnnotations.deleteAll()
        polygonAnnotations.deleteAll()
        viewAnnotationManager.removeAllViewAnnotations()
    }

    val allAnnotations: List<Any>
        get() {
            // Lists only point annotations, both those in the normal map and those in the drag
            // map; circles, lines and polygons are not included.
            return pointAnnotations.annotationMap.values + pointAnnotations.dragAnnotationMap.values
        }

    /**
     * Jumps the camera at once; pitch and bearing are not set, so they keep their current values.
     */
    fun moveCamera(coordinate: Point, zoom: Double) {
        val mapbox = mapView.getMapboxMap()
        val position = CameraOptions.Builder()
            .center(coordinate)
            .zoom(zoom)
            .build()

        mapbox.setCamera(position)
    }

    /**
     * Same as moveCamera but also sets the pitch, in degrees.
     */
    fun moveCameraWithPitch(coordinate: Point, zoom: Double, pitch: Double) {
        val mapbox = mapView.getMapboxMap()
        val position = CameraOptions.Builder()
            .center(coordinate)
            .zoom(zoom)
            .pitch(pitch)
            .build()

        mapbox.setCamera(position)
    }

    /**
     * Unlike moveCameraWithPitch, this animates to the target over 1000 ms instead of jumping.
     */
    fun flyCameraTo(coordinate: Point, zoom: Double, pitch: Double) {
        val mapbox = mapView.getMapboxMap()
        val position = CameraOptions.Builder()
            .center(coordinate)
            .zoom(zoom)
            .pitch(pitch)
            .build()

        mapbox.applyCameraAnimation(
            position,
            CameraAnimationOptions.Builder().duration(1000).build()
        )
    }
    /*
     * Updating a point annotation.
     */
    fun updateAnnotation(pointAnnotation: MarkerAnnotation, coordinate: Point, bitmap: Bitmap?, title: String, snippet: String?) {
        // Rebuilds the same title, snippet and tag data as addAnnotation and writes it straight
        // into custom_data, replacing the previous values.
        val data = JsonObject()
        data.addProperty("title", title)
        if (snippet != null) {
            data.addProperty("snippet", snippet)
        } else {
            data.addProperty("snippet", "")
        }
        data.addProperty("tag", "")
        val converter = Gson()

        pointAnnotation.geometry = coordinate
        // A null bitmap keeps the current icon.
        if (bitmap != null) pointAnnotation.setIcon(bitmap)
        pointAnnotation.jsonObject.add("custom_data", converter.fromJson(data.toString(), JsonElement::class.java))

        // The geometry, icon and data set above only show on the map once update runs.
        pointAnnotations.update(pointAnnotation)

        // If this marker's window is open, it is redrawn with closeAll false, so the new title and
        // snippet appear instead of the window being toggled shut.
        if (selectedId == pointAnnotation.id) {
            showInfoWindow(pointAnnotation, false)
        }
    }

    fun updateAnnotationIcon(pointAnnotation: MarkerAnnotation?, bitmap: Bitmap?) {
        if (bitmap != null) pointAnnotation!!.setIcon(bitmap)
        pointAnnotations.update(pointAnnotation!!)
    }

    // Show InfoWindow
    fun showInfoWindow(pointAnnotation: MarkerAnnotation, closeAll: Boolean) {
        val pointId = pointAnnotation.id
        // Every call first removes all view annotations, so at most one info window is shown at a
        // time.
        viewAnnotationManager.removeAllViewAnnotations()
        // With closeAll true, a second call for the marker whose window is open toggles it off:
        // the window stays removed and selectedId is cleared.
        if (selectedId != null && selectedId == pointId && closeAll) {
            selectedId = null
            return
        }
        selectedId = pointId

        // deepCopy lets the title and snippet be read without touching the annotation's own
        // JsonObject.
        val data = pointAnnotation.jsonObject.deepCopy()

        val title = data.getAsJsonObject("custom_data")["title"].getAsString()
        val description = data.getAsJsonObject("custom_data")["snippet"].getAsString()

        // A snippet containing "History" selects the history layout and binding; any other snippet
        // uses the plain layout.
        val infoWindow = if (!description.contains("History")) {
            LayoutInflater.from(mapView.context).inflate(
                R.layout.map_info_window, null
            )
        } else {
            LayoutInflater.from(mapView.context).inflate(
                R.layout.map_history_info_window, null
            )
        }
        infoWindow.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Splitting on ';' and dropping trailing empty strings turns "a;b;" into ["a", "b"].
        val tokens =
            description.split(";")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        if (!description.contains("History")) {
            val binding = MapInfoWindowBinding.bind(infoWindow)
            binding.windowInfoChildName.setVisibility(View.GONE)
            binding.windowInfoTitle.text = title
            // With at least two ';'-separated parts, only the first part is shown, trimmed by the
            // comma logic below; otherwise the whole snippet is shown.
            if (description.isNotEmpty() && tokens.size > 1) {
                val address = tokens[0].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // all address parts but the last one
                val description = if (address.size > 1) StringBuilder(address[0]).also {
                    // For tokens[0] "A,B,C" the range 1..<2 appends only ", B", giving "A, B"; for
                    // "A,B" the range is empty and only "A" remains; a part with no comma is shown
                    // as it is.
                    for (i in 1..<address.size - 1) {
                        it.append(", ").append(
                            address[i]
                        )
                    }
                }.toString() else tokens[0]
                binding.windowInfoDescription.text = description
            } else {
                binding.windowInfoDescription.text = description
            }

            // The letter check runs on the text actually shown, after the trimming above.
            val string = binding.windowInfoDescription.getText().toString()
            // Description without any letters
            val CHECK = "^[^a-zA-Z]*$"
            val pattern = Pattern.compile(CHECK)
            val matcher1 = pattern.matcher(string)
            // Text with no ASCII letters, such as "12.5, 40.1", matches, and so does empty text;
            // the title is then replaced by a stored place name if the DAO finds one for the
            // marker's position.
            if (matcher1.matches()) {
                BackgroundExecutors.getExecutor().execute(Runnable {
                    // The DAO query runs off the UI thread, and post hands the title change back
                    // to the view's thread, which Android requires for touching views.
                    val name: GeoPlaceEntity? = LocationEntity.getPlaceNameFromAddress(
                        GizmoApp.getInstance().getGeoPlaceDao(), pointAnnotation.geometry
                    )
                    if (name != null) {
                        binding.root.post {
                            binding.windowInfoTitle.text = name.getName()
                        }
                    }
                })

            }

            // Records a tracking event before passing the marker position to clickHandler.
            binding.addToSavedLocationIcon.setOnClickListener { v: View? ->
                EventTracking.setEventTrack(
                    InfoWindowEvents.NAMES.LOCATION,
                    InfoWindowEvents.ACTIONS.SAVE,
                    InfoWindowEvents.LABELS.WTW
                )
                clickHandler?.onLookupAddress(pointAnnotation.geometry)
            }
            binding.navigationIcon.setOnClickListener { v: View? ->
                clickHandler?.onNavigate(pointAnnotation.geometry)
            }

            // Anchoring the view by its bottom edge places the window above the marker's point.
            viewAnnotationManager.addViewAnnotation(
                infoWindow,
                viewAnnotationOptions {
                    geometry(pointAnnotation.geometry)
                    // The window's bottom is raised by half the icon's height. A marker without
                    // an icon gets no offset.
                    variableAnchors(listOf(
                        ViewAnnotationAnchorConfig.Builder()
                            .anchor(ViewAnnotationAnchor.BOTTOM)
                            .offsetY((pointAnnotation.icon?.height ?: 0).toDouble() / 2)
                            .build()
                    ))
                }
            )
        } else {
            // The history window's fields are filled only inside the background task, after the
            // window has been added below.
            val binding = MapHistoryInfoWindowBinding.bind(infoWindow)
            // Like the lookup above, this database query runs on a background executor.
            BackgroundExecutors.getExecutor().execute(Runnable {
                val loc: GeoPlaceEntity? = LocationEntity.getPlaceNameFromAddress(
                    GizmoApp.getInstance().getGeoPlaceDao(), pointAnnotation.geometry
                )

                // Show the known place, or look it up in the background
                if (loc != null) {
                    // tokens[1] is parsed as epoch time for the date line, so the snippet needs a
                    // second ';'-separated part holding a number for toLong to succeed.
                    binding.root.post {
                        binding.windowInfoTitle.text = loc.getName()
                        binding.windowInfoDescription.text = loc.getAddress()
                        binding.windowInfoDateTime.text = DateTime.getDateTimeFromEpoch(
                            tokens!![1]!!
                                .toLong()
                        )
                    }
                } else {
                    BackgroundExecutors.getExecutor().execute(PlaceNameLoader(pointAnnotation, binding, tokens, 1))
                }
            })
            // Anchored the same way as the plain window, with the same half-icon offset.
            viewAnnotationManager.addViewAnnotation(
                infoWindow,
                viewAnnotationOptions {
                    geometry(pointAnnotation.geometry)
                    variableAnchors(listOf(
                        ViewAnnotationAnchorConfig.Builder()
                            .anchor(ViewAnnotationAnchor.BOTTOM)
                            .offsetY((pointAnnotation.icon?.height ?: 0).toDouble() / 2)
                            .build()
                    ))
                }
            )
        }
    }

}
