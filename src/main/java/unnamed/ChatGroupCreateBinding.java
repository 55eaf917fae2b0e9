/*
 * Binds the views of the chat group creation screen: inflate builds the layout without a parent,
 * and the constructor looks up each view by id once, so screens read these fields instead of
 * calling findViewById again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * Views of the chat group creation screen (activity_chat_group_create): its identity form, the
 * members to check and the create button.
 */
public final class ChatGroupCreateBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FragmentContainerView identityContainer;
    /**
     * A plain View, so only visibility and other View calls apply to it.
     */
    @NonNull
    public final View progressBar;
    @NonNull
    public final RecyclerView membersList;
    @NonNull
    public final Button createButton;

    /**
     * All lookups run once here; the fields are final, so a binding stays tied to the layout it
     * was made from.
     */
    public ChatGroupCreateBinding(@NonNull View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.identityContainer = root.findViewById(R.id.identityContainer);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.membersList = root.findViewById(R.id.membersList);
        this.createButton = root.findViewById(R.id.createButton);
    }

    @NonNull
    public static ChatGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the layout comes back unattached, and its root
        // layout parameters are not resolved until the caller attaches it, for example with
        // setContentView(getRoot()).
        return new ChatGroupCreateBinding(inflater.inflate(R.layout.activity_chat_group_create, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
