/*
 * Base class that caches the text produced by computeText in a softly referenced array, so the
 * garbage collector may drop it under memory pressure and it is then recomputed; toString returns
 * that cached text.
 */
package unnamed;

import java.lang.ref.SoftReference;

public abstract class CachedStringHolder {
    public static final class SoftStringCache {
        public SoftReference ref;
    }

    /**
     * Shared by every instance: once building a cache throws, caching stops for all holders and
     * getCachedText calls computeText on each call.
     */
    public static boolean cacheEnabled;
    public SoftStringCache cache;

    static {
        CachedStringHolder.cacheEnabled = true;
    }

    public int slot;
    public String label;
    public String text;
    public Class type;

    public abstract String computeText();

    public final String getCachedText() {
        TypeNameFormatter formatter = TypeNameFormatter.DEFAULT;
        String s = null;
        // The first call only creates an empty cache, so computeText runs; later calls return slot
        // 0 of the array unless the soft reference was cleared, in which case the text is computed
        // again.
        if (CachedStringHolder.cacheEnabled) {
            if (this.cache == null) {
                try {
                    SoftStringCache tempCache = new SoftStringCache();
                    tempCache.ref = new SoftReference<>(new String[2 + 1]);
                    this.cache = tempCache;
                } catch (Throwable ignored) {
                    CachedStringHolder.cacheEnabled = false;
                }
            } else {
                String[] strarr = (String[]) this.cache.ref.get();
                if (strarr != null) {
                    s = strarr[0];
                }
            }
        }
        if (s == null) {
            s = this.computeText();
        }
        if (CachedStringHolder.cacheEnabled) {
            SoftStringCache sc = this.cache;
            String[] arr = (String[]) sc.ref.get();
            // The referent can be cleared after the earlier check, so a new array is made before
            // storing; only index 0 is ever read or written here.
            if (arr == null) {
                arr = new String[2 + 1];
                sc.ref = new SoftReference<>(arr);
            }
            arr[0] = s;
        }
        return s;
    }

    public final String toString() {
        TypeNameFormatter formatter = TypeNameFormatter.DEFAULT;
        return this.getCachedText();
    }
}
