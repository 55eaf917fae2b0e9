/*
 * View binding for a dialog layout: it holds the RelativeLayout root, three text views and an
 * EnhancedButton, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is title, body, subtitle, then button, which differs from the field
     * order, so callers must pass views in this order.
     */
    public DialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView subtitleText, @NonNull EnhancedButton actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
