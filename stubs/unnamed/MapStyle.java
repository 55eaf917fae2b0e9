// Stand-in for the map module's MapStyle (see stubs/com/pelvatix/location/maps/MapView): the
// loaded map and its style, as the screens use it. The stand-in MapView never loads one.
package unnamed;

import androidx.annotation.NonNull;

public interface MapStyle {
    Object getMap();

    void setStyle(@NonNull MapStyleType type, @NonNull StyleCallback callback);

    interface StyleCallback {
        void onStyleLoaded();

        void onStyleError();
    }
}
