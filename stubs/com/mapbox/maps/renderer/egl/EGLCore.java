/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.renderer.egl.EGLCore, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps.renderer.egl;

public class EGLCore {
    public static Object b(java.util.LinkedList a0, com.mapbox.maps.renderer.RendererSetupErrorListener a1) { return null; }
}
