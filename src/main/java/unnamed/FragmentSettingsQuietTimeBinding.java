package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;

/**
 * Binding for fragment_settings_quiet_time: the from and to rows (header, arrow, picker container,
 * time text), the save button, the header bar and the mode info button.
 */
public final class FragmentSettingsQuietTimeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout layoutQuietTimeFrom;

    @NonNull
    public final LinearLayout layoutQuietTimeTo;

    @NonNull
    public final ImageView fromHeader;

    @NonNull
    public final LinearLayout fromPickerContainer;

    @NonNull
    public final TextView fromTimeText;

    @NonNull
    public final ImageView toHeader;

    @NonNull
    public final LinearLayout toPickerContainer;

    @NonNull
    public final TextView toTimeText;

    @NonNull
    public final EnhancedButton saveButton;

    @NonNull
    public final HeaderActionBar headerBar;

    @NonNull
    public final AppCompatImageButton swQuietTimeMode;

    public FragmentSettingsQuietTimeBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layoutQuietTimeFrom, @NonNull LinearLayout layoutQuietTimeTo, @NonNull ImageView fromHeader, @NonNull LinearLayout fromPickerContainer, @NonNull TextView fromTimeText, @NonNull ImageView toHeader, @NonNull LinearLayout toPickerContainer, @NonNull TextView toTimeText, @NonNull EnhancedButton saveButton, @NonNull HeaderActionBar headerBar, @NonNull AppCompatImageButton swQuietTimeMode) {
        this.root = root;
        this.layoutQuietTimeFrom = layoutQuietTimeFrom;
        this.layoutQuietTimeTo = layoutQuietTimeTo;
        this.fromHeader = fromHeader;
        this.fromPickerContainer = fromPickerContainer;
        this.fromTimeText = fromTimeText;
        this.toHeader = toHeader;
        this.toPickerContainer = toPickerContainer;
        this.toTimeText = toTimeText;
        this.saveButton = saveButton;
        this.headerBar = headerBar;
        this.swQuietTimeMode = swQuietTimeMode;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
