package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The map marker bitmaps made for each kid (keyed by kid id): plain, selected and with a badge.
 * The three maps are read and changed under {@link #LOCK}.
 */
public final class MarkerIcons {

    public static final Object LOCK = new Object();
    public static final HashMap<String, Bitmap> icons = new HashMap<>();
    public static final HashMap<String, Bitmap> selectedIcons = new HashMap<>();
    public static final HashMap<String, Bitmap> badgeIcons = new HashMap<>();

    /** Drops every made icon, so markers are drawn afresh. */
    public static void clear() {
        synchronized (LOCK) {
            icons.clear();
            selectedIcons.clear();
            badgeIcons.clear();
        }
    }
}
