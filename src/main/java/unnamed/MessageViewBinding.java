/*
 * Holds fixed references to the chat screen's views, all taken once in the constructor and never
 * reassigned, so other code reaches a view through a field instead of looking it up. Its one
 * method, getRoot, answers the ViewBinding contract with the layout stored in root. A new view
 * hierarchy needs a new binding, since the fields are final.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.HeaderActionBar;

/**
 * View binding for message_tab_fragment, the one-to-one chat with a watch. MessageFragment looks
 * the views up and builds it.
 */
public final class MessageViewBinding implements ViewBinding {
    /**
     * Same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout bottomSheetEmoji;
    @NonNull
    public final RelativeLayout bottomSheetMessageRecord;
    /**
     * MessageDeleteAction clears this input whenever it gets a non-null result, even when the
     * server reported no success.
     */
    @NonNull
    public final EditText etMessageToSend;
    @NonNull
    public final HeaderActionBar headerActionBar;
    @NonNull
    public final ImageView ivMessageDisplayEmoji;
    @NonNull
    public final ImageView ivMessageDots;
    @NonNull
    public final ImageView ivMessageLineSound;
    @NonNull
    public final ImageView ivMessageRecordBack;
    @NonNull
    public final ImageView ivMessageRecordCancel;
    @NonNull
    public final ImageView ivMessageRecordPlay;
    @NonNull
    public final ImageView ivMessageRecordProcess;
    @NonNull
    public final ImageView ivPictureVideo;
    @NonNull
    public final ProgressBar pbLoadMessages;
    @NonNull
    public final ProgressBar pbMessageRecord;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final RelativeLayout rlMessageBarEditTextOffSet;
    @NonNull
    public final RelativeLayout rlMessageEditTextArea;
    @NonNull
    public final RecyclerView rvEmoji;
    @NonNull
    public final RecyclerView rvMessage;
    /**
     * MessageReloadTask switches its refreshing state off once a reload returns a result.
     */
    @NonNull
    public final SwipeRefreshLayout swipeMessageRefreshLayout;
    /**
     * Typed as an ImageView, so code that treats it as a TextView fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvEmojiDone;
    @NonNull
    public final TextView tvMessageBarEditNbrChar;
    @NonNull
    public final TextView tvMessageRecordEnd;
    @NonNull
    public final TextView tvMessageRecordStart;

    public MessageViewBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout bottomSheetEmoji,
                              @NonNull RelativeLayout bottomSheetMessageRecord, @NonNull EditText etMessageToSend,
                              @NonNull HeaderActionBar headerActionBar, @NonNull ImageView ivMessageDisplayEmoji,
                              @NonNull ImageView ivMessageDots, @NonNull ImageView ivMessageLineSound,
                              @NonNull ImageView ivMessageRecordBack, @NonNull ImageView ivMessageRecordCancel,
                              @NonNull ImageView ivMessageRecordPlay, @NonNull ImageView ivMessageRecordProcess,
                              @NonNull ImageView ivPictureVideo, @NonNull ProgressBar pbLoadMessages,
                              @NonNull ProgressBar pbMessageRecord, @NonNull RelativeLayout rlMain,
                              @NonNull RelativeLayout rlMessageBarEditTextOffSet, @NonNull RelativeLayout rlMessageEditTextArea,
                              @NonNull RecyclerView rvEmoji, @NonNull RecyclerView rvMessage,
                              @NonNull SwipeRefreshLayout swipeMessageRefreshLayout, @NonNull ImageView tvEmojiDone,
                              @NonNull TextView tvMessageBarEditNbrChar, @NonNull TextView tvMessageRecordEnd,
                              @NonNull TextView tvMessageRecordStart) {
        this.root = root;
        this.bottomSheetEmoji = bottomSheetEmoji;
        this.bottomSheetMessageRecord = bottomSheetMessageRecord;
        this.etMessageToSend = etMessageToSend;
        this.headerActionBar = headerActionBar;
        this.ivMessageDisplayEmoji = ivMessageDisplayEmoji;
        this.ivMessageDots = ivMessageDots;
        this.ivMessageLineSound = ivMessageLineSound;
        this.ivMessageRecordBack = ivMessageRecordBack;
        this.ivMessageRecordCancel = ivMessageRecordCancel;
        this.ivMessageRecordPlay = ivMessageRecordPlay;
        this.ivMessageRecordProcess = ivMessageRecordProcess;
        this.ivPictureVideo = ivPictureVideo;
        this.pbLoadMessages = pbLoadMessages;
        this.pbMessageRecord = pbMessageRecord;
        this.rlMain = rlMain;
        this.rlMessageBarEditTextOffSet = rlMessageBarEditTextOffSet;
        this.rlMessageEditTextArea = rlMessageEditTextArea;
        this.rvEmoji = rvEmoji;
        this.rvMessage = rvMessage;
        this.swipeMessageRefreshLayout = swipeMessageRefreshLayout;
        this.tvEmojiDone = tvEmojiDone;
        this.tvMessageBarEditNbrChar = tvMessageBarEditNbrChar;
        this.tvMessageRecordEnd = tvMessageRecordEnd;
        this.tvMessageRecordStart = tvMessageRecordStart;
    }

    /**
     * Returns the stored root, the same view the root field holds.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
