/*
 * Inflates auth_coppa without a parent and wraps its root and four child views, which callers then
 * reach through the fields and getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;
import com.cybemex.gizmopal.R;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;

/**
 * View binding of auth_coppa: the parent's phone number and birth date asked before an account is
 * created through a provider.
 */
public final class CoppaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Bound to the auth_coppa_phone view.
     */
    @NonNull
    public final EnhancedInputPhoneNumber verificationInput;
    @NonNull
    public final EnhancedInputBirthDate birthDateInput;
    /**
     * Bound to the auth_coppa_continue view.
     */
    @NonNull
    public final Button primaryButton;
    /**
     * Bound to the auth_coppa_back view.
     */
    @NonNull
    public final Button secondaryButton;

    public CoppaBinding(@NonNull LinearLayout rootView, @NonNull EnhancedInputPhoneNumber verificationInput,
                        @NonNull EnhancedInputBirthDate birthDateInput, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.verificationInput = verificationInput;
        this.birthDateInput = birthDateInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static CoppaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root. The
        // cast below needs that root to be a LinearLayout, or it throws ClassCastException.
        View root = inflater.inflate(R.layout.auth_coppa, null, false);
        // findChildViewById returns null for an id the layout lacks, so the fields hold views only
        // when auth_coppa defines all four ids.
        return new CoppaBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.auth_coppa_phone),
                ViewBindings.findChildViewById(root, R.id.auth_coppa_birth_date),
                ViewBindings.findChildViewById(root, R.id.auth_coppa_continue),
                ViewBindings.findChildViewById(root, R.id.auth_coppa_back));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
