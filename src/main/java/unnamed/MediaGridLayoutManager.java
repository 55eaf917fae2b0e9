package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of the media gallery; the gallery sets its span lookup so date headers and the info and
 * need-more rows span the full width.
 */
public final class MediaGridLayoutManager extends GridLayoutManager {

    public MediaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
