/*
 * Runs a group's chat screen around two live queries from the local database: the group itself,
 * kept in chatGroup for the member list, and its messages with partners, observed through
 * LiveDataObserver4. A server history load runs once per onCreate and hides the loading view when
 * it succeeds. Every send goes through GroupMessageHistory.sendMedia with a SendMessageCommand
 * built from either the trimmed input text or the recorded voice file. The record sheet is a
 * hidden bottom sheet that startRecording expands. stopRecording, stopPlayback and onSheetHidden
 * share the recorder, player and timer fields, and each can be called when nothing is running.
 * onMessage appends picked emoji codes to the input, up to 120 characters.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessage2Entity;
import com.cybemex.gizmopal.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionClickListener3;
import unnamed.ActivityResultDispatcher;
import unnamed.ActivityResultHandler7;
import unnamed.AudioContainer;
import unnamed.BottomSheetVisibilityCallback;
import unnamed.ChatGroupEntity;
import unnamed.ClickHandler7;
import unnamed.DispatchRunnable6;
import unnamed.DispatchingClickListener;
import unnamed.ErrorDialogHandler;
import unnamed.GroupChatAdapter;
import unnamed.GroupChatBinding;
import unnamed.GroupChatClickListener;
import unnamed.GroupChatEditorActionListener;
import unnamed.GroupMessageHistory;
import unnamed.KeyboardUtils;
import unnamed.LiveDataObserver;
import unnamed.LiveDataObserver4;
import unnamed.Logger2;
import unnamed.MessageListener;
import unnamed.MessageTextWatcher;
import unnamed.ModelComponentParser;
import unnamed.MultiTaskRunnable;
import unnamed.PermissionRequester;
import unnamed.PlaybackPreparedListener;
import unnamed.SendMessageCommand;
import unnamed.ViewClickDispatcher;

/**
 * A chat group's conversation: its messages, and sending text, emoji, voice messages (recorded
 * here, up to 20 s) and photos or videos (RecordActivity). Started with "groupId". The header opens
 * the group's details; the screen closes with 4 when the user left the group there.
 */
public final class GroupChatMessageTabActivity extends BaseActivity implements MessageListener {
    /** The screen on top, for the emoji picker. */
    public static GroupChatMessageTabActivity instance;

    public GroupChatBinding binding;
    public final GroupChatAdapter adapter = new GroupChatAdapter();
    public LinearLayoutManager layoutManager;
    public List<ChatGroupMessage2Entity> messages = new ArrayList<>();
    /**
     * Latest group from the live query; null until its first delivery, and until then getMemberIds
     * returns an empty list.
     */
    public ChatGroupEntity chatGroup;
    /**
     * A missing "groupId" extra reads as 0, which the queries in onCreate then use.
     */
    public long groupId;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public ActivityResultLauncher<Intent> detailsLauncher;
    /** Camera and microphone for RecordActivity. */
    public PermissionRequester permissionRequester;
    /** Microphone for voice messages. */
    public PermissionRequester audioPermission;
    /**
     * Text staged for applyInputText, which copies it into the input and moves the cursor to its
     * end.
     */
    public String inputText = "";
    /**
     * Shown as the left number of the counter, as in 37/120.
     */
    public int messageLength;

    /**
     * Non-null only while a recording runs; stopRecording stops it, releases it and clears it.
     */
    public MediaRecorder mediaRecorder;
    /**
     * sendVoice takes this path and clears it, so one recording is sent at most once.
     */
    public String voiceFilePath;
    /**
     * Cancelled and cleared by stopRecording before the recorder is touched.
     */
    public CountDownTimer recordTimer;
    /**
     * Seconds recorded, shown as 00:SS and reused by playVoice as the playback length;
     * startRecording and onSheetHidden reset it.
     */
    public int recordProgress;
    public int elapsedTicks;

    /**
     * Created anew by each playVoice; stopPlayback releases and clears it.
     */
    public MediaPlayer mediaPlayer;
    public int durationSeconds;
    /**
     * Cancelled and cleared by stopPlayback before the player is released.
     */
    public CountDownTimer countDownTimer;

    /** Outcome of a sent message; the stored copy shows through the live message list. */
    public final class SendCallback extends ErrorDialogHandler<Object> {
        public SendCallback() {
            super(GroupChatMessageTabActivity.this);
        }

        @Override
        public void onSuccess(Object value) {
            // The same DispatchRunnable6 step runs on success and on error, so it happens whether
            // or not the send went through.
            new DispatchRunnable6(GroupChatMessageTabActivity.this, 2).run();
        }

        @Override
        public void onError(unnamed.ApiResult2<?> result) {
            new DispatchRunnable6(GroupChatMessageTabActivity.this, 2).run();
            // The dispatch runs first, then the parent handler deals with the error.
            super.onError(result);
        }
    }

    /** Outcome of loading the latest messages from the server into the local store. */
    public static final class HistoryCallback extends ErrorDialogHandler<Boolean> {
        public final GroupChatMessageTabActivity activity;

        public HistoryCallback(GroupChatMessageTabActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Boolean hasPrevious) {
            // hasPrevious is only logged; the only change to the screen is hiding the loading
            // view.
            Logger2.debug("group messages loaded; older messages: " + hasPrevious);
            activity.binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in onResume so that the newest screen is the one referenced.
        instance = this;
        binding = GroupChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = getNonNullIntent().getLongExtra("groupId", 0L);

        // Registered during onCreate, because the Activity Result API needs registration before
        // the activity is started.
        detailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler7(this, 1));
        permissionRequester = PermissionRequester.createForActivity(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        audioPermission = PermissionRequester.createForActivity(this, Manifest.permission.RECORD_AUDIO);

        layoutManager = new LinearLayoutManager(this);
        binding.messagesList.setLayoutManager(layoutManager);
        binding.messagesList.setAdapter(adapter);
        // The emoji picker shows six emoji per row.
        binding.emojiRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));

        binding.toolbar.setOnClickListener(new ClickHandler7(this, 5));
        binding.attachButton.setOnClickListener(new GroupChatClickListener(this, 1));
        binding.cameraButton.setOnClickListener(new GroupChatClickListener(this, 0));
        binding.sendButton.setOnClickListener(v -> onSendClicked());
        binding.messageInput.addTextChangedListener(new MessageTextWatcher(this));
        binding.messageInput.setOnEditorActionListener(new GroupChatEditorActionListener(this));
        binding.recordCancelButton.setOnClickListener(new ViewClickDispatcher(this, 6));
        binding.recordSendButton.setOnClickListener(v -> sendVoice());
        binding.recordPlayButton.setOnClickListener(v -> playVoice());

        // The behavior is attached through the sheet's CoordinatorLayout params, made hideable and
        // started hidden, so the record sheet stays off screen until startRecording expands it.
        bottomSheetBehavior = new BottomSheetBehavior<>();
        ((CoordinatorLayout.LayoutParams) binding.recordSheet.getLayoutParams()).setBehavior(bottomSheetBehavior);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetVisibilityCallback(this));
        // Sets the send icon and the counter before any text has been typed.
        updateSendState();

        // Stays visible until HistoryCallback.onSuccess hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        GizmoApp.getRepository().database.conversationsDao().getChatGroupLive(groupId).observe(this, group -> {
            // The group is stored before it is passed on, so getMemberIds sees the same value the
            // observer handled.
            chatGroup = group;
            new LiveDataObserver(this, 3).onChanged(group);
        });
        GizmoApp.getRepository().database.conversationsDao().getLiveGroupMessagesAndPartners(groupId).observe(this, new LiveDataObserver4(this, 2));
        // Runs once per onCreate; what it loads reaches the list through the live message query
        // above.
        GroupMessageHistory.hasPreviousMessages(this, false, groupId, 10, new HistoryCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        // The record button is enabled again on every resume, whatever state it was left in.
        binding.recordButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Releases any recorder and player before the activity goes away; both calls do nothing
        // when nothing is open.
        stopRecording();
        stopPlayback();
        // Cleared only when it still points here, since a newer screen may already have taken it
        // over in its onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public long getGroupId() {
        return groupId;
    }

    /** The members' ids: the owner, then the watches, then the other caregivers. */
    public ArrayList<String> getMemberIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (chatGroup != null) {
            // A group without an owner lists only its watches and other members.
            if (chatGroup.owner != null) {
                ids.add(chatGroup.owner.caregiverId);
            }
            for (unnamed.GroupWearer wearer : chatGroup.wearers) {
                ids.add(wearer.id);
            }
            for (unnamed.OtherMember other : chatGroup.others) {
                ids.add(other.id);
            }
        }
        return ids;
    }

    /** Text is sent; an empty input records a voice message instead. */
    public void onSendClicked() {
        // Input made only of whitespace trims to empty, so a tap then starts a voice recording
        // instead of sending.
        String text = binding.messageInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            binding.actionButton.setEnabled(false);
            GroupMessageHistory.sendMedia(this, new SendMessageCommand(groupId, text), false, false, new SendCallback());
            // The input is cleared at once, without waiting for the outcome of the send.
            binding.messageInput.setText("");
            return;
        }
        audioPermission.request(granted -> {
            // Recording starts only on an explicit TRUE; a null or FALSE result goes to the denial
            // path.
            if (Boolean.TRUE.equals(granted)) {
                startRecording();
            } else {
                new ActivityResultDispatcher(this, 0).onActivityResult(Boolean.FALSE);
            }
        });
    }

    public void startRecording() {
        // Counters and progress bar restart from zero, so the time shows 00:00.
        recordProgress = 0;
        elapsedTicks = 0;
        binding.recordProgressBar.setProgress(0);
        updateRecordingTime(this);
        // Hidden while recording; stopRecording shows them again.
        binding.attachButton.setVisibility(View.INVISIBLE);
        binding.cameraButton.setVisibility(View.INVISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        new MultiTaskRunnable(4, this, this).run();
    }

    public static void updateRecordingTime(GroupChatMessageTabActivity activity) {
        // Locale.US keeps ASCII digits: recordProgress 7 shows 00:07, and 20 shows 00:20.
        activity.binding.recordTimeText.setText(String.format(Locale.US, "00:%02d", activity.recordProgress));
    }

    /** Ends the recording; the file stays for playing or sending. */
    public void stopRecording() {
        // The timer is cancelled first, so no further tick runs after this point.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (mediaRecorder != null) {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example right after starting; the error is logged and the recorder is released
            // anyway.
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Logger2.logError("stop() failed");
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Restores the buttons that startRecording hid; this runs even when no recording was open.
        binding.attachButton.setVisibility(View.VISIBLE);
        binding.cameraButton.setVisibility(View.VISIBLE);
    }

    public void playVoice() {
        // A recording still running is ended first, so the file is complete before it is played.
        stopRecording();
        if (voiceFilePath == null) {
            return;
        }
        // Any earlier player is released, so only one plays at a time.
        stopPlayback();
        mediaPlayer = new MediaPlayer();
        // Example: recordProgress 0 gives a duration of 1 second, and 12 gives 12.
        durationSeconds = Math.max(recordProgress, 1);
        try {
            mediaPlayer.setDataSource(voiceFilePath);
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, this));
            // Preparation is asynchronous; PlaybackPreparedListener takes over once the player is
            // ready.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            Logger2.logError("voice playback failed");
            // A bad path or player state releases the new player right away.
            stopPlayback();
        }
    }

    public void stopPlayback() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Sends the recorded voice message and closes the record sheet. */
    public void sendVoice() {
        // Both are stopped so the file is closed and no longer in use before it is read.
        stopRecording();
        stopPlayback();
        // The path is taken and cleared first, so a second send afterwards finds no file and only
        // closes the sheet.
        String path = voiceFilePath;
        voiceFilePath = null;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Called directly as well as hiding the sheet, so the reset runs at once.
        onSheetHidden();
        if (path == null) {
            return;
        }
        AudioContainer audio = AudioContainer.fromFile(path);
        // When fromFile returns null nothing is sent, though the sheet has already closed.
        if (audio != null) {
            binding.actionButton.setEnabled(false);
            GroupMessageHistory.sendMedia(this, new SendMessageCommand(groupId, audio), false, false, new SendCallback());
        }
    }

    /** The record sheet was closed: a recording still going is dropped. */
    public void onSheetHidden() {
        stopRecording();
        stopPlayback();
        // With recordProgress at 0, a later playVoice would use a 1 second duration.
        recordProgress = 0;
        binding.recordProgressBar.setProgress(0);
        // The send icon goes back to the voice-record icon.
        binding.sendButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound_button_send));
    }

    public void applyInputText() {
        binding.messageInput.setText(inputText);
        // The cursor moves to the end, so the next emoji lands after the existing text.
        binding.messageInput.setSelection(binding.messageInput.getText().length());
        updateSendState();
    }

    /** The send button sends text when there is some, or records a voice message. */
    public void updateSendState() {
        // Trimmed the same way as in onSendClicked, so the icon matches what a tap will do.
        boolean hasText = binding.messageInput.getText().toString().trim().length() > 0;
        binding.sendButton.setImageDrawable(ContextCompat.getDrawable(this, hasText ? R.drawable.send_icon : R.drawable.sound_button_send));
        // Example: messageLength 37 shows 37/120.
        binding.counterText.setText(String.format(Locale.getDefault(), "%d/%d", messageLength, 120));
    }

    public void hideEmojiSheet() {
        binding.bottomSheetEmoji.setVisibility(View.GONE);
        // Once the emoji sheet is gone, the content is set to fill the space below the toolbar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.groupChatToolbar);
        binding.contentLayout.setLayoutParams(params);
    }

    /** An emoji was picked: its code goes into the input. */
    @Override
    public void onMessage(String emojiName) {
        // Looks for the code whose value is the picked name; the first matching entry decides.
        for (Map.Entry<String, String> entry : ModelComponentParser.emojiCodes.entrySet()) {
            if (entry.getValue().equals(emojiName)) {
                String text = binding.messageInput.getText().toString() + entry.getKey();
                // Example: 118 characters plus a 3-character code make 121, so nothing is added,
                // and the loop still returns.
                if (text.length() <= 120) {
                    inputText = text;
                    applyInputText();
                }
                return;
            }
        }
    }

    public void handleBackClick() {
        // Back closes an open emoji sheet first; only the next back hides the keyboard and
        // finishes.
        if (binding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
            hideEmojiSheet();
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void backRequested() {
        // Hands the back request to a DispatchingClickListener as if the toolbar had been clicked.
        new DispatchingClickListener(this, 7).onClick(binding.toolbar);
    }
}
