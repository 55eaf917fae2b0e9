/*
 * Holds the views of a two-button layout: a relative-layout root, title and subtitle texts, and
 * positive and negative buttons; getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class DualButtonBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton negativeButton;
    @NonNull
    public final EnhancedButton positiveButton;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Argument order matters: the first button becomes positiveButton and the second
     * negativeButton, the first TextView title and the second subtitle.
     */
    public DualButtonBinding(@NonNull RelativeLayout relativeLayout, @NonNull EnhancedButton enhancedButton, @NonNull EnhancedButton enhancedButton2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = relativeLayout;
        this.positiveButton = enhancedButton;
        this.negativeButton = enhancedButton2;
        this.title = textView;
        this.subtitle = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
