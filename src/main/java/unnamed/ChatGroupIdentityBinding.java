/*
 * Binds the identity form's two views, the group picture and the name field, looking each up once
 * by id from the inflated root so the form reads and sets them through final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

/**
 * Views of the chat group identity form (fragment_chat_group_identity): the group's picture and
 * its name.
 */
public final class ChatGroupIdentityBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView groupAvatar;
    @NonNull
    public final EnhancedInputEditText nameInput;

    public ChatGroupIdentityBinding(@NonNull View root) {
        this.root = root;
        this.groupAvatar = root.findViewById(R.id.groupAvatar);
        this.nameInput = root.findViewById(R.id.groupNameInput);
    }

    @NonNull
    public static ChatGroupIdentityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, LayoutInflater returns parent rather than the inflated layout, so
        // root is then the parent and the lookups search its whole subtree.
        return new ChatGroupIdentityBinding(inflater.inflate(R.layout.fragment_chat_group_identity, parent, attach));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
