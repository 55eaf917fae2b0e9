/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's Cancelable, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

/**
 * Ends a subscription.
 */
public interface Cancelable {
    void cancel();
}
