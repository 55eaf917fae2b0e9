/*
 * Groups the eight views of one settings card so callers reach them through fields instead of
 * repeated lookups. The constructor only stores each argument, and getRoot hands back the
 * RelativeLayout that contains the rest.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

/**
 * The quiet time card of the device settings screen: the list, its add button, the edit icon and
 * the quiet mode switch. DeviceSettingsFragment finds the views under its own root.
 */
public final class QuietTimeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EnhancedButton btQuietTimeAdd;
    @NonNull
    public final TextView infoMessage;
    @NonNull
    public final ImageView ivQuietTimeRemove;
    @NonNull
    public final RecyclerView rvQuietTimeList;
    @NonNull
    public final TextView schoolTime;
    /**
     * A ToggleButton is a CompoundButton, so it can report changes through an
     * OnCheckedChangeListener such as QuietModeCheckedListener.
     */
    @NonNull
    public final ToggleButton swQuietTimeMode;
    @NonNull
    public final TextView title;

    /**
     * Each view is stored exactly as passed. The NonNull annotations are not checked at run time,
     * so a null argument would only fail later when that field is used.
     */
    public QuietTimeBinding(@NonNull RelativeLayout root, @NonNull EnhancedButton btQuietTimeAdd,
                            @NonNull TextView infoMessage, @NonNull ImageView ivQuietTimeRemove,
                            @NonNull RecyclerView rvQuietTimeList, @NonNull TextView schoolTime,
                            @NonNull ToggleButton swQuietTimeMode, @NonNull TextView title) {
        this.root = root;
        this.btQuietTimeAdd = btQuietTimeAdd;
        this.infoMessage = infoMessage;
        this.ivQuietTimeRemove = ivQuietTimeRemove;
        this.rvQuietTimeList = rvQuietTimeList;
        this.schoolTime = schoolTime;
        this.swQuietTimeMode = swQuietTimeMode;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same layout given as root, so attaching it attaches the whole card.
        return root;
    }
}
