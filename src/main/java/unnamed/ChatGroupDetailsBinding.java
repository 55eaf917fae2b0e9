/*
 * Binds the chat group details screen: inflate builds the layout without a parent, and the
 * constructor resolves all twelve views by id once, so the screen fills the header, counts and
 * member list and wires the four buttons through these fields alone.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * Views of a chat group's details screen (activity_chat_group_details).
 */
public final class ChatGroupDetailsBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView groupAvatar;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final Button editIdentityButton;
    /**
     * A plain View, so callers can only change its visibility and other View properties.
     */
    @NonNull
    public final View detailsContainer;
    @NonNull
    public final TextView membersCount;
    @NonNull
    public final TextView createdOn;
    @NonNull
    public final TextView membersHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button clearMessagesButton;
    @NonNull
    public final Button manageButton;
    @NonNull
    public final Button leaveButton;

    /**
     * Every lookup happens once, here, under the given root; the final fields keep a binding tied
     * to the layout it was built from.
     */
    public ChatGroupDetailsBinding(@NonNull View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.groupAvatar = root.findViewById(R.id.groupAvatar);
        this.groupName = root.findViewById(R.id.groupName);
        this.editIdentityButton = root.findViewById(R.id.editIdentityButton);
        this.detailsContainer = root.findViewById(R.id.detailsContainer);
        this.membersCount = root.findViewById(R.id.membersCount);
        this.createdOn = root.findViewById(R.id.createdOn);
        this.membersHeader = root.findViewById(R.id.membersHeader);
        // The field is named recyclerView, but its view is found under R.id.membersList.
        this.recyclerView = root.findViewById(R.id.membersList);
        this.clearMessagesButton = root.findViewById(R.id.clearMessagesButton);
        this.manageButton = root.findViewById(R.id.manageButton);
        this.leaveButton = root.findViewById(R.id.leaveButton);
    }

    @NonNull
    public static ChatGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false the layout is returned unattached, and its root
        // layout parameters wait until the caller attaches it, for example with
        // setContentView(getRoot()).
        return new ChatGroupDetailsBinding(inflater.inflate(R.layout.activity_chat_group_details, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
