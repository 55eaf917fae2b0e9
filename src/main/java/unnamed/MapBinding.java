/*
 * View binding that holds a LinearLayout root, an ImageView icon and a Mapbox MapView; the
 * constructor only stores them, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;

public final class MapBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MapView mapView;

    public MapBinding(@NonNull LinearLayout ll, @NonNull ImageView iv, @NonNull MapView mv) {
        rootView = ll;
        icon = iv;
        mapView = mv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
