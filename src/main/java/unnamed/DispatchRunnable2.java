/*
 * Packs a target object and an int so that one Runnable class can carry several deferred actions,
 * chosen by caseId when run: a static call on a CrashesCacheDir, an adapter range refresh, a
 * gallery selection-count update, or a static call on a log-collection object. The target's
 * runtime type must match the case, or the cast in run throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.commons.caching.CrashesCacheDir;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;
import com.cybemex.gizmopal.R;

import java.util.Locale;

public final class DispatchRunnable2 implements Runnable {
    public final int caseId;
    public final Object target;
    public final int argument;

    /**
     * caseId comes last here, though it is the first field, so callers pass target, argument,
     * caseId in that order.
     */
    public DispatchRunnable2(Object target, int argument, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseId) {
        case 0: {
            CrashesCacheDir.d((CrashesCacheDir) this.target, this.argument);
            return;
        }
        case 1: {
            final RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.target;
            final int argument2 = this.argument;
            // With argument 5, a range of 4 items starting at position 0 is reported inserted,
            // then position 5 is reported changed.
            adapter.notifyItemRangeInserted(0, argument2 - 1);
            adapter.notifyItemChanged(argument2);
            return;
        }
        case 2: {
            final MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) this.target;
            final Resources resources = mediaGalleryActivity.binding.root.getResources();
            final int argument3 = this.argument;
            // Zero selected picks a fixed string; otherwise the plural form for the count is
            // filled with the count, so 3 picks the plural entry for 3 and formats 3 into it.
            String papel = argument3 == 0 ? resources.getString(R.string.gallery_selection_no_file) :
                    String.format(resources.getQuantityString(R.plurals.gallery_selection_count,
                            argument3), argument3);
            // A second format pass with the default locale; String.format ignores arguments beyond
            // the format's specifiers. The bottom bar fragment then gets the count to set its
            // actions.
            mediaGalleryActivity.binding.bottomHeader.setTitleLabel(String.format(Locale.getDefault(), papel, argument3));
            ((MediaGalleryBottomBarFragment) mediaGalleryActivity.binding.fragmentContainer.getFragment()).setActionsEnabled(argument3);

            return;
        }
        // Any caseId other than 0, 1 or 2 ends up here.
        default: {
            com.instabug.library.logscollection.e.g((com.instabug.library.logscollection.e) this.target, this.argument);
            return;
        }
        }
    }
}
