/*
 * Ordered list of entries looked up by top-level media type, ignoring case. The first matching
 * entry's payload is returned, and entries with no media type are skipped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import okhttp3.MediaType;

public final class MediaTypeRegistry
{
    @NonNull
    public final ArrayList<Entry> entries;
    
    public MediaTypeRegistry() {
        this.entries = new ArrayList<Entry>();
    }
    
    public final Object findByType(final String s) {
        for (final Entry entry : this.entries) {
            final MediaType mediaType = entry.mediaType;
            // Only type() is compared, never the subtype, so "IMAGE" matches an entry for
            // image/png; when nothing matches, the result is null.
            if (mediaType != null && mediaType.type().equalsIgnoreCase(s)) {
                return entry.payload;
            }
        }
        return null;
    }
    
    public static final class Entry
    {
        public MediaType mediaType;
        public Object payload;

        public Entry() {}

        public Entry(int i) {}
    }
}
