/*
 * Loads font files from the app's assets and keeps each loaded Typeface in a shared, synchronized
 * Hashtable keyed by asset path, so later calls reuse the same instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
    public static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface loadTypeface(Context context, String path) {
        Typeface typeface = cache.get(path);
        if (typeface != null) {
            return typeface;
        }
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            return null;
        }
        cache.put(path, typeface);
        return typeface;
    }

    public static Typeface getBoldTypeface(Context context) {
        // The asset path is read from a string resource, so the resource text must match a file
        // path under assets.
        return loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Bold));
    }

    public static Typeface getRegularTypeface(Context context) {
        return loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Regular));
    }
}
