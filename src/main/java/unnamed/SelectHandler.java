package unnamed;

import com.cybemex.gizmoguard.flow.manage_media_backup.DateRangeSelector;

/**
 * The date range selector's listener: it carries the gallery screen the selector regroups
 * (DateRangeSelector reads target when a range is chosen). kind is the caller's tag.
 */
public final class SelectHandler implements DateRangeSelector.DateRangeListener {
    public final Object target;
    public final int kind;

    public SelectHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
