/*
 * Keeps the alert screen's root and three child views, given once to the constructor and kept for
 * callers.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_create_alert: the capacity note and the location and time alert rows.
 */
public final class CreateAlertBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView addAlertNote;

    @NonNull
    public final RelativeLayout addLocationAlertLayout;

    @NonNull
    public final RelativeLayout timeBasedAlertLayout;

    /**
     * The caller finds the views. The constructor only stores them, in the same order as the
     * fields.
     */
    public CreateAlertBinding(@NonNull RelativeLayout root, @NonNull TextView addAlertNote, @NonNull RelativeLayout addLocationAlertLayout, @NonNull RelativeLayout timeBasedAlertLayout) {
        this.root = root;
        this.addAlertNote = addAlertNote;
        this.addLocationAlertLayout = addLocationAlertLayout;
        this.timeBasedAlertLayout = timeBasedAlertLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout given as root.
        return root;
    }
}
