/*
 * inflate builds the views from auth_invitations and passes the root and two children, looked up
 * by id, to the constructor; getRoot returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.gizmopal.R;

/**
 * View binding of auth_invitations: the invitation pages, their dots and the skip button.
 */
public final class InvitationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final Button skipButton;

    public InvitationBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager, @NonNull Button skipButton) {
        this.rootView = rootView;
        this.pager = pager;
        this.skipButton = skipButton;
    }

    @NonNull
    public static InvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must add getRoot to its
        // own hierarchy.
        View root = inflater.inflate(R.layout.auth_invitations, null, false);
        // The root is cast to LinearLayout, and findChildViewById searches below it for view_pager
        // and skip with no null check here.
        return new InvitationBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.view_pager),
                ViewBindings.findChildViewById(root, R.id.skip));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
