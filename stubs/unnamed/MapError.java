// Stand-in for the map module's MapError (see stubs/com/pelvatix/location/maps/MapView): why a map
// could not be shown.
package unnamed;

import androidx.annotation.NonNull;

public class MapError {
    @NonNull
    private final String message;

    public MapError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
