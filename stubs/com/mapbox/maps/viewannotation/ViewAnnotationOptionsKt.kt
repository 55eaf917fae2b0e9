/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's view annotation DSL (viewAnnotationOptions { geometry(..) }),
 * with only what the app's map code calls. The SDK is not served.
 */
package com.mapbox.maps.viewannotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.ViewAnnotationOptions

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()

fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry): ViewAnnotationOptions.Builder = geometry(geometry)
