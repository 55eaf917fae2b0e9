/*
 * Holds typed references to the views of one task row, each set once by the constructor, so a list
 * adapter can fill a row without searching its views again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.ActuableItemLayout;

/**
 * View binding for one row of the task list: done mark, reward icon, paused label, title and the
 * time line.
 */
public final class KidTaskItemBinding implements ViewBinding {
    @NonNull public final ActuableItemLayout rootView;
    @NonNull public final ImageView ivTaskListDone;
    @NonNull public final ImageView rewardIcon;
    @NonNull public final TextView taskSuspend;
    @NonNull public final TextView tvTaskListDuration;
    @NonNull public final TextView tvTaskListTitle;

    /**
     * Keeps each view as passed. The NonNull marks are not enforced at runtime, so a null argument
     * is not refused here.
     */
    public KidTaskItemBinding(@NonNull ActuableItemLayout rootView, @NonNull ImageView ivTaskListDone, @NonNull ImageView rewardIcon,
                              @NonNull TextView taskSuspend, @NonNull TextView tvTaskListDuration, @NonNull TextView tvTaskListTitle) {
        this.rootView = rootView;
        this.ivTaskListDone = ivTaskListDone;
        this.rewardIcon = rewardIcon;
        this.taskSuspend = taskSuspend;
        this.tvTaskListDuration = tvTaskListDuration;
        this.tvTaskListTitle = tvTaskListTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The row's ActuableItemLayout is returned widened to View, as the ViewBinding contract
        // asks.
        return this.rootView;
    }
}
