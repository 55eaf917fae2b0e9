/*
 * Holds the rename screen's views. inflate creates the layout detached from any parent, and the
 * constructor resolves the back button, the container for the identity form and the save button by
 * id, once, into final fields that getRoot and callers share.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * Views of the rename screen (activity_chat_group_edit_identity): back, the identity form and save.
 */
public final class ChatGroupEditIdentityBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FragmentContainerView identityContainer;
    @NonNull
    public final Button actionButton;

    public ChatGroupEditIdentityBinding(@NonNull View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.identityContainer = root.findViewById(R.id.identityContainer);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    @NonNull
    public static ChatGroupEditIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes take effect only from the
        // view it is later added to.
        return new ChatGroupEditIdentityBinding(inflater.inflate(R.layout.activity_chat_group_edit_identity, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
