/*
 * Holds the views of an action-bar layout, a relative layout root with three enhanced buttons and
 * a header action bar, in final fields set once by the constructor, so callers reach each view
 * directly instead of looking it up. getRoot hands back the relative layout as the view to attach.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;

public final class ActionBarLayoutBinding2 implements ViewBinding {

    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final EnhancedButton primaryButton;
    @NonNull public final EnhancedButton secondaryButton;
    @NonNull public final EnhancedButton tertiaryButton;
    @NonNull public final HeaderActionBar headerActionBar;

    public ActionBarLayoutBinding2(
            @NonNull final RelativeLayout rootLayout,
            @NonNull final EnhancedButton primaryButton,
            @NonNull final EnhancedButton secondaryButton,
            @NonNull final EnhancedButton tertiaryButton,
            @NonNull final HeaderActionBar headerActionBar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.headerActionBar = headerActionBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same instance passed to the constructor, never another view.
        return this.rootLayout;
    }
}
