/*
 * View binding for a permissions info layout. bind looks up two buttons, a container and a text
 * view under the given root, then wraps them with the root cast to RelativeLayout. The lookups run
 * in a fixed order, and the first one that finds nothing stops binding with an exception naming
 * that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmopal.R;

public final class PermissionsInfoBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton aboutPermissionsButton;
    @NonNull
    public final EnhancedButton contactExpectationsButton;
    @NonNull
    public final TextView permissionsInfo;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The parameter order differs from the field order: the text view comes before the two
     * buttons.
     */
    public PermissionsInfoBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull EnhancedButton enhancedButton, @NonNull EnhancedButton enhancedButton2) {
        this.rootView = relativeLayout;
        this.aboutPermissionsButton = enhancedButton;
        this.contactExpectationsButton = enhancedButton2;
        this.permissionsInfo = textView;
    }

    @NonNull
    public static PermissionsInfoBinding bind(@NonNull View view) {
        // missingId always holds the id of the lookup about to run, so the exception below names
        // the first view not found.
        int missingId = R.id.btnAboutPermissions;
        EnhancedButton enhancedButton = (EnhancedButton) ViewBindings.findChildViewById(view, R.id.btnAboutPermissions);
        if (enhancedButton != null) {
            missingId = R.id.btnContactExpectations;
            EnhancedButton enhancedButton2 = (EnhancedButton) ViewBindings.findChildViewById(view, R.id.btnContactExpectations);
            if (enhancedButton2 != null) {
                missingId = R.id.container;
                // The container must be present, but it is not kept in the binding.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (linearLayout != null) {
                    missingId = R.id.permissionsInfo;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.permissionsInfo);
                    if (textView != null) {
                        // The root itself is cast, so bind throws ClassCastException if the root
                        // is not a RelativeLayout.
                        return new PermissionsInfoBinding((RelativeLayout) view, textView, enhancedButton, enhancedButton2);
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName gives the full resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
