/*
 * Binds the members editor's views. inflate creates the layout detached and casts its root to a
 * ViewGroup. The constructor looks up the back button, two text views, the loading view, the
 * member list and the add and action buttons by id, storing each in a final field so the screen
 * touches them without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * Views of the chat group members editor (activity_chat_group_edit_members).
 */
public final class ChatGroupEditMembersBinding implements ViewBinding {
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView membersSelectedText;
    @NonNull
    public final View loadingView;
    @NonNull
    public final RecyclerView membersList;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button actionButton;

    /**
     * Takes a ViewGroup rather than a View, so whatever is passed must already be a container;
     * findViewById searches its whole subtree.
     */
    public ChatGroupEditMembersBinding(@NonNull ViewGroup container) {
        this.container = container;
        this.backButton = container.findViewById(R.id.backButton);
        this.aboutText = container.findViewById(R.id.aboutText);
        this.membersSelectedText = container.findViewById(R.id.membersSelectedText);
        this.loadingView = container.findViewById(R.id.loadingView);
        this.membersList = container.findViewById(R.id.membersList);
        this.addButton = container.findViewById(R.id.addButton);
        this.actionButton = container.findViewById(R.id.actionButton);
    }

    @NonNull
    public static ChatGroupEditMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root view is not a ViewGroup.
        return new ChatGroupEditMembersBinding((ViewGroup) inflater.inflate(R.layout.activity_chat_group_edit_members, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }
}
