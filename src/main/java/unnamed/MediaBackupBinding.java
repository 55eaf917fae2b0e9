/*
 * View binding for the media backup screen: a RelativeLayout root holding a fragment container, a
 * date range selector, a RecyclerView and two HeaderActionBars. The caller creates the views and
 * passes them in, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.flow.manage_media_backup.DateRangeSelector;

public final class MediaBackupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final DateRangeSelector dateRangeSelector;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HeaderActionBar bottomHeader;
    @NonNull
    public final HeaderActionBar topHeader;

    public MediaBackupBinding(@NonNull RelativeLayout root, @NonNull FragmentContainerView fragmentContainer, @NonNull DateRangeSelector dateRangeSelector, @NonNull RecyclerView recyclerView, @NonNull HeaderActionBar bottomHeader, @NonNull HeaderActionBar topHeader) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.dateRangeSelector = dateRangeSelector;
        this.recyclerView = recyclerView;
        this.bottomHeader = bottomHeader;
        this.topHeader = topHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
