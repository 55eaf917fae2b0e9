package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;
import com.norveno.shared.widget.HeaderActionBar;

/**
 * Views of the group chat screen (activity_group_chat). The send button also records voice
 * messages (actionButton), and the camera button opens the photo and video recorder
 * (recordButton).
 */
public final class GroupChatBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final HeaderActionBar toolbar;
    @NonNull
    public final ViewGroup contentLayout;
    @NonNull
    public final View messagesContainer;
    @NonNull
    public final RecyclerView messagesList;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ImageView attachButton;
    @NonNull
    public final ImageView cameraButton;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final View bottomSheetEmoji;
    @NonNull
    public final RecyclerView emojiRecyclerView;
    @NonNull
    public final View hiddenStateView;
    @NonNull
    public final View recordSheet;
    @NonNull
    public final TextView recordTimeText;
    @NonNull
    public final ProgressBar recordProgressBar;
    @NonNull
    public final Button recordCancelButton;
    @NonNull
    public final Button recordPlayButton;
    @NonNull
    public final Button recordSendButton;

    public GroupChatBinding(@NonNull View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.groupChatToolbar);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.messagesContainer = root.findViewById(R.id.messagesContainer);
        this.messagesList = root.findViewById(R.id.messagesList);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.attachButton = root.findViewById(R.id.attachButton);
        this.cameraButton = root.findViewById(R.id.cameraButton);
        this.recordButton = this.cameraButton;
        this.messageInput = root.findViewById(R.id.messageInput);
        this.counterText = root.findViewById(R.id.counterText);
        this.sendButton = root.findViewById(R.id.sendButton);
        this.actionButton = this.sendButton;
        this.bottomSheetEmoji = root.findViewById(R.id.bottom_sheet_emoji);
        this.emojiRecyclerView = root.findViewById(R.id.emojiRecyclerView);
        this.hiddenStateView = root.findViewById(R.id.hiddenStateView);
        this.recordSheet = root.findViewById(R.id.recordSheet);
        this.recordTimeText = root.findViewById(R.id.recordTimeText);
        this.recordProgressBar = root.findViewById(R.id.recordProgressBar);
        this.recordCancelButton = root.findViewById(R.id.recordCancelButton);
        this.recordPlayButton = root.findViewById(R.id.recordPlayButton);
        this.recordSendButton = root.findViewById(R.id.recordSendButton);
    }

    @NonNull
    public static GroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return new GroupChatBinding(inflater.inflate(R.layout.activity_group_chat, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
