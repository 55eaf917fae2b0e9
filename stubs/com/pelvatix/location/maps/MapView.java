// Stand-in for com.pelvatix.location.maps.MapView (the map module's view; its renderer is native
// code that cannot load here). A plain, empty view with the members the app calls: the lifecycle
// calls are accepted and do nothing, and getMapAsync reports that no map can be shown, so the
// screens run with an empty map area. The tree's MapView.kt stays out of the build.
package com.pelvatix.location.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.MapError;
import unnamed.OnMapReadyCallback;

public class MapView extends FrameLayout {

    public MapView(@NonNull Context context) {
        super(context);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No map style can load without the renderer: the callback hears so on the main thread. */
    public void getMapAsync(@NonNull String apiKey, @NonNull final OnMapReadyCallback callback) {
        post(() -> callback.onMapError(new MapError("map renderer not available")));
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void saveState(@NonNull Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }
}
