/*
 * Wraps the add-members layout. inflate builds the view tree with no parent. The constructor looks
 * up the back button, the member list and the add button by id once, so screens reach them through
 * these fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * Views of the add-members screen (activity_chat_group_edit_add_members).
 */
public final class ChatGroupEditAddMembersBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView membersList;
    @NonNull
    public final Button addButton;

    public ChatGroupEditAddMembersBinding(@NonNull View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.membersList = root.findViewById(R.id.membersList);
        this.addButton = root.findViewById(R.id.addButton);
    }

    @NonNull
    public static ChatGroupEditAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied here; whatever the root is
        // later added to decides its size.
        return new ChatGroupEditAddMembersBinding(inflater.inflate(R.layout.activity_chat_group_edit_add_members, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
