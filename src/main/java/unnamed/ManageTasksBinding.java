/*
 * Bundles the root and four child views of one inflated task-list layout. getRoot returns the
 * RelativeLayout that contains the others.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;

/**
 * View binding for the full-screen task list: header, add button, list and the empty text.
 */
public final class ManageTasksBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final EnhancedButton btKidFragmentTask;
    @NonNull public final HeaderActionBar headerActionBar;
    @NonNull public final RecyclerView rvTaskList;
    @NonNull public final TextView tvKidToDoInfo;

    public ManageTasksBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton btKidFragmentTask, @NonNull HeaderActionBar headerActionBar,
                              @NonNull RecyclerView rvTaskList, @NonNull TextView tvKidToDoInfo) {
        this.rootView = rootView;
        this.btKidFragmentTask = btKidFragmentTask;
        this.headerActionBar = headerActionBar;
        this.rvTaskList = rvTaskList;
        this.tvKidToDoInfo = tvKidToDoInfo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout given as rootView, the view the screen shows.
        return this.rootView;
    }
}
