/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's ViewAnnotationAnchor, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

/**
 * Which side of a view annotation touches its point.
 */
public enum ViewAnnotationAnchor {
    CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
