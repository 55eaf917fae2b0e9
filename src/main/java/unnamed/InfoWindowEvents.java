package unnamed;

/**
 * The analytics names, actions and labels of a map marker's info window.
 */
public final class InfoWindowEvents {

    public static final class NAMES {
        public static final String LOCATION = "Location";
    }

    public static final class ACTIONS {
        public static final String SAVE = "Save";
    }

    public static final class LABELS {
        public static final String WTW = "WTW";
    }
}
