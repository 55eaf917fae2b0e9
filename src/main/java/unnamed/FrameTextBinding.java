/*
 * View binding that holds a FrameLayout root and two TextViews; getRoot returns the FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * textView becomes primaryText and textView2 becomes secondaryText. Both share a type, so
     * swapping them at the call site compiles but exchanges the bindings.
     */
    public FrameTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = rootLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
