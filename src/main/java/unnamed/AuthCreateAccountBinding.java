/*
 * Inflates auth_create_account and binds its root and two buttons by id, giving callers the
 * buttons and getRoot to attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * View binding of auth_create_account: the two ways to create an account.
 */
public final class AuthCreateAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    public AuthCreateAccountBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static AuthCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached, and its XML layout attributes are not
        // applied until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.auth_create_account, null, false);
        // The root must be a LinearLayout or the cast throws. primaryButton is the
        // auth_create_account_email view and secondaryButton the auth_create_account_apple view,
        // and each is found by id below the root.
        return new AuthCreateAccountBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.auth_create_account_email),
                ViewBindings.findChildViewById(root, R.id.auth_create_account_apple));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
