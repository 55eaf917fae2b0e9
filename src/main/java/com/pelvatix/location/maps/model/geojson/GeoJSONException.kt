package com.pelvatix.location.maps.model.geojson

/**
 * An exception for GeoJSON failures.
 *
 * @param message description of the failure
 * @param cause underlying cause of the failure
 */
class GeoJSONException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
