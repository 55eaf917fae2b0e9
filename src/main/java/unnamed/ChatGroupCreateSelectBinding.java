/*
 * Binds the first step of chat group creation: inflate builds the layout with no parent, the
 * constructor finds each view by id once, and the screen then works only through these fields.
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
 * Views of the first step of creating a chat group (activity_chat_group_create_select): the kids'
 * watches to choose from and the caregivers who will be offered next.
 */
public final class ChatGroupCreateSelectBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView backButton;
    /**
     * Typed as a plain View, so callers can only show or hide it.
     */
    @NonNull
    public final View loadingView;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final Button nextButton;

    /**
     * Each view is looked up once, here, under the given root; the final fields keep the binding
     * tied to that one layout.
     */
    public ChatGroupCreateSelectBinding(@NonNull View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.firstList = root.findViewById(R.id.firstList);
        this.secondList = root.findViewById(R.id.secondList);
        this.nextButton = root.findViewById(R.id.nextButton);
    }

    @NonNull
    public static ChatGroupCreateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent or attachment, so the caller must attach the returned root
        // itself, for example through setContentView.
        return new ChatGroupCreateSelectBinding(inflater.inflate(R.layout.activity_chat_group_create_select, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
