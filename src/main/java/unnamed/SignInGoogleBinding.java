/*
 * Inflates auth_sign_in_google, finds the Google button and progress bar by id, and keeps them
 * together with the root FrameLayout. getRoot hands that root to whoever hosts the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * View binding of auth_sign_in_google: the "continue with Google" button and its progress.
 */
public final class SignInGoogleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button googleButton;
    @NonNull
    public final ProgressBar progress;

    public SignInGoogleBinding(@NonNull FrameLayout rootView, @NonNull Button googleButton, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.googleButton = googleButton;
        this.progress = progress;
    }

    @NonNull
    public static SignInGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, the parent only supplies layout params, and the caller
        // must add the root to a container itself.
        View root = inflater.inflate(R.layout.auth_sign_in_google, parent, false);
        // The cast requires the layout's root to be a FrameLayout. findChildViewById returns null
        // for an absent id, and neither lookup is checked before it is stored.
        return new SignInGoogleBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.auth_google_button),
                ViewBindings.findChildViewById(root, R.id.auth_google_progress));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
