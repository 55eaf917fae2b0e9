/*
 * Groups a request source, its options, a list of channel groups and a tag into one object with
 * final references. The nested Builder holds the same four values as plain mutable fields. The
 * constructor stores the given list itself, so later changes to that list show through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBundle2 {
    public final RequestSource source;
    public final RequestOptions options;
    public final List<ChannelGroup> items;
    public static final int NO_FLAGS;
    public final String tag;

    static {
        NO_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public RequestBundle2(RequestSource source, List<ChannelGroup> items, RequestOptions options, String tag) {
        this.source = source;
        this.items = items;
        this.options = options;
        this.tag = tag;
    }
    public static final class Builder {
        public RequestSource source;
        public RequestOptions options;
        public ArrayList items;
        public String tag;
    }
}
