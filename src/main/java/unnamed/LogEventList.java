/*
 * Lists StringPair entries and keeps a separate string list, stringCache, that is emptied each
 * time add(StringPair) appends an entry.
 */
package unnamed;

import java.util.ArrayList;

public final class LogEventList extends ArrayList<StringPair> {
    public final ArrayList<String> stringCache;

    public LogEventList() {
        stringCache = new ArrayList<>();
    }

    /**
     * The capacity i presizes both the pair list and the cache list.
     */
    public LogEventList(int i) {
        super(i);
        stringCache = new ArrayList<>(i);
    }

    @Override
    public final boolean add(StringPair stringPair) {
        // Within this class only this single-argument add clears the cache, and it clears it
        // before the pair is appended.
        this.stringCache.clear();
        return super.add(stringPair);
    }
}
