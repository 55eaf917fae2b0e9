/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.viewannotation.ViewAnnotationManagerImpl, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps.viewannotation;

public class ViewAnnotationManagerImpl {
    public static Object b(com.mapbox.maps.viewannotation.ViewAnnotationManagerImpl a0, com.mapbox.maps.ViewAnnotationOptions a1, kotlin.jvm.functions.Function1 a2, android.view.View a3, int a4, android.view.ViewGroup a5) { return null; }
}
