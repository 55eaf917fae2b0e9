/*
 * Runs a chat screen for the account's first device. It shows the stored message history, lets the
 * user type text and emojis within a per-model character limit, and records, replays and sends a
 * voice clip of up to 20 seconds. onCreateView binds the views and picks the device.
 * onActivityCreated builds the message adapter and wires every listener. onStart subscribes to the
 * stored messages and applies the account, which sets the limits through refreshForDevice. Network
 * work runs as AsyncRunner tasks whose doInBackground returns null when no token exists, or a
 * success flag, and whose onResult then updates the shared messages list, the counters and the
 * read state.
 */
package com.cybemex.gizmoguard.flow.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.kids.KidAboutFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Account;
import unnamed.AppUtils;
import unnamed.AsyncRunner;
import unnamed.AvatarFactory;
import unnamed.AvatarUtils;
import unnamed.BackgroundExecutor;
import unnamed.BaseFragment;
import unnamed.CharacterInputFilter;
import unnamed.DefaultDrawables;
import unnamed.Device;
import unnamed.DeviceCounters;
import unnamed.DeviceModel;
import unnamed.DeviceSettings;
import unnamed.DialogBuilder;
import unnamed.EmojiAdapter;
import unnamed.EmojiClickListener;
import unnamed.EmojiInserter;
import unnamed.EmojiPanelListener;
import unnamed.FragmentNavigator;
import unnamed.KeyboardWatcher;
import unnamed.LineInfo;
import unnamed.Logger;
import unnamed.MessageAdapter;
import unnamed.MessageData;
import unnamed.MessageEntity;
import unnamed.MessageEventTracker;
import unnamed.MessageListener;
import unnamed.MessageParser;
import unnamed.MessageReadListener;
import unnamed.PermissionHelper;
import unnamed.PermissionHelperProvider;
import unnamed.Profile;
import unnamed.RecordTimes;
import unnamed.SoftKeyboard;
import unnamed.ToastBuilder;
import unnamed.TokenManager;

/**
 * Registers itself as the adapter's message listener, the emoji click and panel callbacks, and the
 * read-result callback that markMessagesRead reports back to.
 */
public class MessageTabFragment extends BaseFragment implements MessageListener, MessageReadListener, EmojiClickListener, EmojiPanelListener {

    /**
     * Set back to false in sendMessage's onResult once a send attempt with a token has finished.
     */
    public boolean sendInProgress;
    /**
     * ButterKnife fills all of these bound views in onCreateView, so they are null before that;
     * hideEmojiPanel, updateRecordIcon and the keyboard listener check some of them for null for
     * that reason.
     */
    @BindView(R.id.rvEmoji)
    public RecyclerView rvEmoji;
    @BindView(R.id.rvMessage)
    public RecyclerView rvMessage;
    @BindView(R.id.bottom_sheet_emoji)
    public RelativeLayout rlEmoji;
    @BindView(R.id.iv_picture_video)
    public ImageView ivPictureVideo;
    @BindView(R.id.ivMessageDisplayEmoji)
    public ImageView ivMessageDisplayEmoji;
    @BindView(R.id.ivMessageRecordCancel)
    public ImageView ivMessageRecordCancel;
    @BindView(R.id.ivMessageRecordPlay)
    public ImageView ivMessageRecordPlay;
    @BindView(R.id.pb_load_messages)
    public ProgressBar pbLoadMessages;
    @BindView(R.id.pbMessageRecord)
    public ProgressBar pbMessageRecord;
    @BindView(R.id.bottom_sheet_message_record)
    public RelativeLayout rlMessageRecord;
    @BindView(R.id.tvMessageRecordStart)
    public TextView tvMessageRecordStart;
    @BindView(R.id.tvMessageRecordEnd)
    public TextView tvMessageRecordEnd;
    @BindView(R.id.ivMessageRecordBack)
    public ImageView ivMessageRecordBack;
    @BindView(R.id.ivMessageRecordProcess)
    public ImageView ivMessageRecordProcess;
    @BindView(R.id.tvMessageBarEditNbrChar)
    public TextView tvSendNbrChar;
    @BindView(R.id.swipeMessageRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivMessageDots)
    public ImageView ivDots;
    @BindView(R.id.ivMessageLineSound)
    public ImageView ivRecord;
    @BindView(R.id.etMessageToSend)
    public EditText etToSend;
    @BindView(R.id.tvEmojiDone)
    public ImageView tvEmojiDone;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;
    @BindView(R.id.rlMessageEditTextArea)
    public RelativeLayout messageTextAreaRl;

    /**
     * The stored-message stream for the current device; onStart calls removeObservers on it with
     * the fragment as owner before subscribing to a fresh stream.
     */
    public LiveData<List<MessageEntity>> messagesData;

    /**
     * Kept as a field because doInBackground fills it and onResult later reads the message id the
     * server assigned from its success payload.
     */
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMessage, CommandResponse> sendResponse;

    /**
     * Found in onAttach by walking up the parent fragments; used to open the edit-messages screen
     * and, cast to Fragment, as the view the permission prompt is anchored to.
     */
    public FragmentNavigator parentCallback;

    /**
     * The account's first device, looked up again in onCreateView, onStart and loadLatestMessages;
     * null when the account has no devices or applyAccount finds no profile, and many methods
     * dereference it without a check.
     */
    public Device deviceContext;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A second main-thread handler reserved for the one-second record timer, so removeCallbacks on
     * it touches only timer ticks.
     */
    public final Handler recordHandler = new Handler(Looper.getMainLooper());

    public BottomSheetBehavior<?> sheetBehavior;
    /**
     * Mirrors the soft keyboard state reported by KeyboardWatcher; updateRecordState shows the
     * send icon instead of the talk icon while it is true.
     */
    public boolean keyboardVisible = false;

    public BottomSheetBehavior<?> recordBehavior;
    /**
     * Static, so it is shared by every instance; true only between the mic button expanding the
     * record sheet and the back button, a permission refusal or setUserVisibleHint hiding it.
     */
    public static boolean recordSheetOpen;
    /**
     * Expands sheetBehavior and restores the send icon; it first removes any further queued copy
     * of itself from mainHandler so it takes effect once.
     */
    public final Runnable resetRecordRunnable = new Runnable() {
        @Override
        public void run() {
            mainHandler.removeCallbacks(resetRecordRunnable);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));
        }
    };

    /**
     * Static so clearMessageAdapter can reach it without an instance; each onActivityCreated
     * replaces it with a new adapter tied to that instance's listener.
     */
    @SuppressLint("StaticFieldLeak")
    public static MessageAdapter messageAdapter;
    /**
     * Number of characters shown in the counter; zero makes the record button act as the talk
     * button on the models that can record.
     */
    public int currentLength;
    /**
     * Guards swipe refresh: set true when loadLatestMessages starts and cleared in its onResult
     * when a token was found.
     */
    public boolean loadingMore = false;
    /**
     * The list handed to the adapter; onMessagesLoaded, applyAccount and deleteAllMessages replace
     * it, while onMessageAdded and sendMessage append to it.
     */
    public List<MessageEntity> messages = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    public MediaRecorder mediaRecorder = null;
    /**
     * Absolute path of the latest recording in the cache directory, written by startRecording and
     * read by playRecording and the send step of the record button.
     */
    public String recordPath = null;
    public MediaPlayer mediaPlayer;

    public final PermissionHelper permissionHelper = PermissionHelperProvider.get();
    /**
     * Always this fragment, set in onCreateView and passed to the MessageAdapter constructed in
     * onActivityCreated.
     */
    public MessageListener listener;
    /**
     * Static callbacks set to the newest instance in onCreateView; emojiCallback is handed to each
     * EmojiAdapter built when the emoji button is tapped.
     */
    public static EmojiClickListener emojiCallback;
    public static EmojiPanelListener panelCallback;
    /**
     * Copied from the edit box right before sendTypedMessage runs, which sends this value rather
     * than reading the box itself.
     */
    public String pendingText = "";
    /**
     * The profile name, filled in by applyAccount and inserted into the delete-all confirmation
     * text.
     */
    public String currentTitle;

    /**
     * Timestamp of the newest message shown; 0 means none, and syncReadStatus then skips the read
     * request.
     */
    public long lastMessageTimestamp = 0;
    /**
     * 120 for GP3, ZW20 and DW devices, 30 for other models, and 0 when updateInputLimit finds no
     * device.
     */
    public int maxLength;
    /**
     * Hint text built from maxLength; the focus listener restores it when the edit box loses
     * focus.
     */
    public String inputHint;

    /**
     * Elapsed recording seconds, also used as the progress value against the bar maximum of 20 set
     * in onCreateView.
     */
    public int recordSeconds = 0;
    /**
     * Timer tick: startRecording posts it at once, so the first run turns 0 into 1 and shows
     * 00:01; each later run adds one a second later, and the run that finds 20 (about 20 s in)
     * stops the recorder and switches to the send state instead.
     */
    public final Runnable recordTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Dropping any queued tick first keeps at most one tick pending, even if the runnable
            // were posted twice.
            recordHandler.removeCallbacks(recordTimerRunnable);
            if (recordSeconds <= 19) {
                recordSeconds++;
                updateRecordTimeText();
                pbMessageRecord.setProgress(recordSeconds);
                recordHandler.postDelayed(recordTimerRunnable, 1000);
            } else {
                // Same end state as pressing stop by hand: the recorder is stopped, the process
                // button shows send, and cancel and play become available.
                stopRecording();
                ivMessageRecordProcess.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), R.drawable.sound_button_send));
                ivMessageRecordCancel.setVisibility(View.VISIBLE);
                ivMessageRecordPlay.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Rebuilt on every tap of the emoji button, so it always matches the current device model.
     */
    public EmojiAdapter emojiAdapter;
    /**
     * Looked up with findViewById rather than bound; the record sheet callback hides it while the
     * sheet is not hidden.
     */
    public RelativeLayout messageBarOffsetLayout;
    /**
     * Wraps etToSend and is created in onActivityCreated; onEmojiClicked inserts through it.
     */
    public EmojiInserter emojiInserter;

    /**
     * MediaRecorder.stop throws a RuntimeException when nothing usable was captured, for example
     * when stop comes right after start. The field is cleared in both paths so later calls see no
     * recorder.
     */
    public final void stopRecording() {
        if ( mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (RuntimeException e) {
                Logger.d("MessageTabFragment - ", "Exception when stopping recording");
                mediaRecorder = null;
            }


        }

    }

    /**
     * Sets currentLength and renders the counter as count/limit, e.g. 12 with a limit of 30 shows
     * 12/30. Each call also stores the current time in milliseconds under code_pin_last_time_event
     * in the app's private shared preferences.
     */
    public final void updateCharCounter(int count) {
        currentLength = count;
        String msg = currentLength + "/" + maxLength;
        tvSendNbrChar.setText(msg);
        getContext().getSharedPreferences("GizmoGuard", Context.MODE_PRIVATE).edit()
                .putLong("code_pin_last_time_event", System.currentTimeMillis()).apply();
    }

    /**
     * Pads the seconds to two digits behind a fixed minutes part: 7 becomes 00:07 and 15 becomes
     * 00:15. That is enough because the timer never passes 20.
     */
    public final void updateRecordTimeText() {
        String time = String.valueOf(recordSeconds);
        time = recordSeconds < 10 ? "0" + time : time;
        time = "00:" + time;
        tvMessageRecordStart.setText(time);
    }

    /**
     * Derives the character limit and the picture/video button from the device model, then
     * updateInputLimit installs the matching input filters and hint and updateRecordState sets the
     * adapter mode and icons. deviceContext must already be set, since it is dereferenced here
     * without a check.
     */
    public final void refreshForDevice() {


        if (deviceContext.getInfo().getModel().compareTo(DeviceModel.GP3) == 0
                || deviceContext.getInfo().getModel().compareTo(DeviceModel.ZW20) == 0
                || deviceContext.getInfo().getModel().compareTo(DeviceModel.DW) == 0) {
            maxLength = 120;
        } else {
            maxLength = 30;
        }

        if (deviceContext.getModel().compareTo(DeviceModel.DW) == 0) {
            ivPictureVideo.setVisibility(View.VISIBLE);
        } else {
            ivPictureVideo.setVisibility(View.GONE);
        }

        updateInputLimit();
        updateRecordState();
    }

    /**
     * LiveData callback for stored messages; a null list is treated as empty.
     */
    public final void onMessagesLoaded(List<MessageEntity> messages) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        Logger.d("MessageTabFragment", "messages '" + messages.size() + "'");
        // Applies the list only when it is empty or its first message belongs to the account's
        // first device, so an emission for another device is ignored; a non-empty list needs the
        // account to have at least one device.
        if (messages.size() == 0 || messages.get(0)
                .getDeviceId()
                .equalsIgnoreCase(
                        (GizmoApp.getInstance().getAccount()
                                .getDevices()
                                .get(0))
                                .getDeviceId()
                )) {
            pbLoadMessages.setVisibility(View.GONE);
            rlMain.setVisibility(View.VISIBLE);
            // Detaching and then re-attaching the adapter and layout manager makes the
            // RecyclerView rebind from scratch.
            resetMessageAdapter();
            rvMessage.setAdapter(messageAdapter);
            rvMessage.setLayoutManager(layoutManager);
            this.messages = messages;
            // Sorts ascending by timestamp, in place on the list object that LiveData delivered,
            // since it is not copied; e.g. 300, 100, 200 becomes 100, 200, 300.
            Collections.sort(this.messages, (w, w1) -> Long.compare(w.getTimestamp(), w1.getTimestamp()));

            lastMessageTimestamp = 0;
            // After that sort the last entry is the newest, so for 100, 200, 300
            // lastMessageTimestamp becomes 300; with no messages it stays 0.
            if (this.messages.size() > 0) {
                lastMessageTimestamp = messages.get(this.messages.size() - 1).getTimestamp();
            }
            messageAdapter.setMessages(this.messages);
            // Scrolls to the newest message at the bottom; with no items this asks for position
            // -1.
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);

        }
    }

    /**
     * Deletes all messages of the current device on the server and, only on success, from local
     * storage. The task result is null without a token, otherwise the server's success flag.
     */
    public final void deleteAllMessages() {
        AsyncRunner.Task<Boolean> task = new AsyncRunner.Task<Boolean>() {

            private GPALSNotificationResponse<GPALS_ApiSingleResponseBody,CommandResponse> response;

            @Override
            public Boolean doInBackground() {
                GizmoSimpleToken token = TokenManager.getToken();
                if (token == null) return null;

                response = GPALS_LIB.GPALS_LIB_DeleteAllMessage(deviceContext.getInfo().getDeviceId(),
                        deviceContext.getInfo().getLine(), token);
                if (response.isSuccess()) {
                    GizmoApp.getInstance().deleteMessages(deviceContext.getInfo().getDeviceId());
                }
                return response.isSuccess();
            }

            @Override
            public void onResult(Boolean success) {
                // A null result means no token was found, which is passed to
                // TokenManager.handleMissingToken.
                if (success == null) {
                    TokenManager.handleMissingToken(getLifecycleActivity());
                } else {
                    if (success) {
                        // Only the fragment's list field is replaced; the input box is cleared
                        // whether or not the delete succeeded.
                        messages = new ArrayList<>();
                    }
                    etToSend.setText("");
                }
            }
        };

        AsyncRunner.runWithProgress(getContext(), 0, 0, task);
    }

    /**
     * With an empty box, the talk icon appears only for GP3, ZW20 and DW devices, and other models
     * keep whatever icon is shown; with any text it shows the send icon.
     */
    public final void updateRecordIcon() {
        if (currentLength == 0) {
            if (Device.isModel(deviceContext, DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW)) {
                if (ivRecord != null) {
                    ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.talk_icon));
                }
            }
        } else {
            if (ivRecord != null) {
                ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));
            }
        }

    }

    /**
     * Runs on a background thread and fills the caller's list with one server page. The list is
     * cleared first, each returned item is converted and saved to local storage, and the result is
     * the server's total message count, or 0 when the request fails.
     */
    public final long fetchMessagePage(String deviceId, GizmoSimpleToken token, Long fromMessageId, List<MessageEntity> messages) {
        messages.clear();

        long total = 0;

        // fromMessageId is null for the first page; the direction argument is fixed to after, and
        // the last flag tells the call whether the device is a DW model.
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMessages, CommandResponse> response = GPALS_LIB.GPALS_LIB_getListMessage(deviceId,
                fromMessageId, "after", token, deviceContext.getInfo().isModel(DeviceModel.DW));

        if (response.isSuccess()) {
            total = response.successPayload.getResponseData().getTotalCountMessage();

            final List<MessageData> list = response.successPayload.getResponseData().getListMessages();

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    System.out.println("saber i = " + i);

                    MessageData item = list.get(i);
                    String data = item.getRawContent();
                    // Components are parsed only from non-empty raw content, so an item without
                    // raw content gets an empty component list.
                    ArrayList<ModelComponentItem> mList = new ArrayList<>();
                    if (!TextUtils.isEmpty(data)) {
                        mList = MessageParser.parseComponents(data);
                    }
                    item.setComponents(mList);
                    item.setDisplayText(item.getContent());
                    if (!TextUtils.isEmpty(item.getType())) {
                        // The attachment is set only for items that have a type, by appending the
                        // item's attachment query to a fixed endpoint.
                        item.setAttachment("https://api.example/device/message.getattachment?" + item.getAttachmentQuery());
                    }
                    // A null or empty caption becomes an empty string, so later code never
                    // receives a null caption.
                    if (!TextUtils.isEmpty(item.getCaption())) {
                        item.setCaption(item.getCaption());
                    } else
                        item.setCaption("");

                    MessageEntity message = new MessageEntity(item, deviceId);

                    messages.add(message);

                    // Each message is saved to local storage as soon as it is converted.
                    GizmoApp.getInstance().saveMessage(message);
                }
            }
        }

        return total;
    }

    /**
     * Hides the emoji panel, shows the dots button and pins the text area back to the bottom of
     * its parent at full width (-1) and wrapped height (-2). The null check lets onPause and
     * onResume call it safely whether or not the views are bound.
     */
    public final void hideEmojiPanel() {

        if (rlEmoji != null && ivDots != null) {
            rlEmoji.setVisibility(View.GONE);
            ivDots.setVisibility(View.VISIBLE);
            final RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            messageTextAreaRl.setLayoutParams(params);
        }
    }

    /**
     * Detaches the adapter and layout manager; onMessagesLoaded attaches them again right after
     * calling this.
     */
    public void resetMessageAdapter() {
        if (rvMessage != null) {
            rvMessage.setAdapter(null);
            rvMessage.setLayoutManager(null);
        }
    }

    /**
     * Detaches the emoji list's adapter and layout manager, mirroring resetMessageAdapter.
     */
    public void clearEmojiAdapter() {
        if (rvEmoji != null) {
            rvEmoji.setAdapter(null);
            rvEmoji.setLayoutManager(null);
        }
    }

    /**
     * Turns a tapped emoji drawable name into the code the device model expects, checks it against
     * the limit and inserts its image into the edit box.
     */
    @Override
    public void onEmojiClicked(int position, String emoji) {
        // Looks up the drawable of that name in this app's package; the id goes to the inserter
        // together with the code.
        final int resourceId = getContext().getResources()
                .getIdentifier(emoji, "drawable", getContext().getPackageName());
        String emoji_value;
        // GP3 and ZW20 codes and DW codes are each wrapped between /# and #/ markers; any other
        // model, or a missing device or info, uses MessageParser's code instead.
        if (deviceContext != null && deviceContext.getInfo() != null && (deviceContext.getInfo().getModel()
                .compareTo(DeviceModel.GP3) == 0
                || deviceContext.getInfo().getModel().compareTo(DeviceModel.ZW20) == 0)) {
            emoji_value = "/#" + AppUtils.toGpEmojiCode(emoji) + "#/";
        } else if (deviceContext != null && deviceContext.getInfo() != null && deviceContext.getInfo().getModel()
                .compareTo(DeviceModel.DW) == 0) {
            emoji_value = "/#" + AppUtils.toDwEmojiCode(emoji) + "#/";
        } else {
            emoji_value = MessageParser.toEmojiCode(emoji);
        }
        // The compound assignment adds the code length to currentLength before comparing; e.g. 25
        // typed characters plus a 6-character code gives 31, above a limit of 30, so the click is
        // dropped.
        if ((currentLength += emoji_value.length()) > maxLength) {
            return;
        }

        // Sets currentLength and the counter to this code's length.
        updateCharCounter(emoji_value.length());

        if (TextUtils.isEmpty(emoji_value)) {
            position = currentLength;
        }
        emojiInserter.insert(emoji_value, resourceId);

    }

    /**
     * Called when the emoji panel reports it was closed.
     */
    @Override
    public void onEmojiPanelClosed() {
        hideEmojiPanel();
    }

    /**
     * Receives markMessagesRead's result; on success the activity's header bar fragment is
     * refreshed, which is skipped when the activity or that fragment is gone.
     */
    @Override
    public void onMessagesRead(boolean success) {
        if (success) {

            if (getLifecycleActivity() != null) {

                KidHeaderBarFragment fragment =
                        (KidHeaderBarFragment) getLifecycleActivity().getSupportFragmentManager()
                                .findFragmentById(R.id.headerBar);

                if (fragment != null) {
                    fragment.refresh();
                }
            }
        }
    }

    /**
     * Shows a newly arrived message at the bottom and treats it as seen.
     */
    @Override
    public void onMessageAdded(MessageEntity message) {

        messages.add(message);
        messageAdapter.setMessages(messages);
        layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);

        lastMessageTimestamp = message.getTimestamp();
        DeviceCounters counters = deviceContext.getCounters();
        // The unread count is zeroed in memory at once; the same counters object is captured and
        // persisted off the main thread with the message.
        counters.setUnreadCount(0);

        BackgroundExecutor.get().execute(() -> {
            GizmoApp.getInstance().saveMessage(message);
            GizmoApp.getInstance().saveCounters(counters);
        });

        // lastMessageTimestamp now differs from the stored last-read time, so this sends a read
        // mark for the new message.
        syncReadStatus();
    }

    /**
     * Swipe-refresh loader: it re-reads the first device and fetches messages from the server into
     * local storage.
     */
    public final void loadLatestMessages() {

        AsyncRunner.Task<Boolean> task = new AsyncRunner.Task<Boolean>() {
            @Override
            public Boolean doInBackground() {

                GizmoSimpleToken token = TokenManager.getToken();
                if (token == null) return null;

                Account aAccount = GizmoApp.getInstance().getAccount();
                // An account without devices leaves deviceContext null, and the task returns false
                // without a network call.
                if (aAccount.getDevices().isEmpty()) {
                    deviceContext = null;
                } else {
                    deviceContext = GizmoApp.getInstance().getDevice((aAccount.getDevices().get(0)).getDeviceId());
                }
                if(deviceContext == null){
                    return false;
                }

                // Reads the adapter on the background thread; copying its list keeps the reverse
                // below from changing the adapter's own list.
                int totalLocalMessage = (int) messageAdapter.getItemCount();
                List<MessageEntity> messages = new ArrayList<>(messageAdapter.getMessages());
                Collections.reverse(messages);


                // Starts from the beginning when nothing is shown. Otherwise the last element of
                // the reversed copy, which is the adapter's first and oldest after
                // onMessagesLoaded's sort, supplies fromMessageId: for timestamps 100, 200, 300 it
                // passes 100. fetchMessagePage clears the copy afterwards.
                if (totalLocalMessage == 0) {
                    fetchMessagePage(deviceContext.getInfo().getDeviceId(), token, null, messages);
                } else {
                    fetchMessagePage(deviceContext.getInfo().getDeviceId(), token,
                            messages.get(messages.size() - 1).getTimestamp(), messages);
                }
                // Returns true once a device exists, whatever the server answered; new messages
                // reach the screen only through what fetchMessagePage saves.
                return true;
            }

            @Override
            public void onResult(Boolean result) {

                if (result == null) {
                    TokenManager.handleMissingToken(getLifecycleActivity());
                } else {

                    // Re-enables swipe loading and stops the spinner once a token was present.
                    loadingMore = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        };

        AsyncRunner.runWithProgress(getContext(), 0, 0, task);
    }

    /**
     * Sends pendingText as a text message when it fits within maxLength. Empty text only hides the
     * keyboard and drops focus; text that is too long is not sent and only resets the count.
     */
    public final void sendTypedMessage() {
        if (!TextUtils.isEmpty(pendingText)) {
            ArrayList<ModelComponentItem> mList = new ArrayList<>();
            if (!TextUtils.isEmpty(pendingText)) {
                mList = MessageParser.parseComponents(pendingText);
            }
            if (pendingText.length() <= maxLength) {
                MessageData message = new MessageData();
                message.setComponents(mList);
                // The send time is set here; sendMessage overwrites it after a successful send
                // with the time parsed from the message date.
                message.setTimestamp(Calendar.getInstance().getTimeInMillis());
                sendMessage(message);
                currentLength = 0;
            } else {
                currentLength = 0;
            }
        } else {
            SoftKeyboard.hide(getLifecycleActivity());
            etToSend.clearFocus();
            return;
        }
        SoftKeyboard.hide(getLifecycleActivity());
        // Hides the dots button while the emoji panel is open, mirroring the keyboard listener.
        if (rlEmoji.getVisibility() == View.VISIBLE) {
            ivDots.setVisibility(View.GONE);
        } else {
            ivDots.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Clears whichever adapter the most recent instance created; does nothing before any instance
     * has made one.
     */
    public static void clearMessageAdapter( ) {
        if(messageAdapter != null)
        messageAdapter.clear();
    }
    /**
     * Creates the adapter and layout manager that onStart and onMessagesLoaded attach, then wires
     * every control. It relies on onCreateView having bound the views and picked the device.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        messageAdapter = new MessageAdapter(getContext(), listener);
        layoutManager = new LinearLayoutManager(getContext());
        rvMessage.setLayoutManager(layoutManager);
        rvMessage.setAdapter(messageAdapter);

        // A swipe while a load is running only stops the spinner, so swipes never start a second
        // loadLatestMessages in parallel.
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    if (!loadingMore) {
                        loadLatestMessages();
                        loadingMore = true;
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

        // Uses the device picked in onCreateView; without one the limit becomes 0.
        updateInputLimit();

        // The button stays disabled until onResume, so a double tap cannot open RecordActivity
        // twice; the device id travels as the deviceId extra.
        ivPictureVideo.setOnClickListener(v -> {
            ivPictureVideo.setEnabled(false);
            Intent cameraIntent = new Intent(getLifecycleActivity(), RecordActivity.class);
            cameraIntent.putExtra("deviceId", deviceContext.getInfo().getDeviceId());
            getLifecycleActivity().startActivity(cameraIntent);
        });

        // With text in the box it sends; with an empty box on GP3, ZW20 or DW devices it hides the
        // keyboard and opens the record sheet; other models only get the send icon.
        ivRecord.setOnClickListener(v -> {
            if (currentLength > 0) {
                pendingText = etToSend.getText().toString();
                ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));
                sendTypedMessage();

            } else if (Device.isModel(deviceContext, DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW)) {
                AppUtils.hideKeyboard(getLifecycleActivity());
                recordBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recordSheetOpen = true;
            } else {
                ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));
            }
        });

        // Closing the record sheet throws away any recording or playback in progress.
        ivMessageRecordBack.setOnClickListener(v -> {
            recordBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            recordSheetOpen = false;

            cancelVoiceRecording();
        });

        // Discards the current clip but leaves the sheet open for a new attempt.
        ivMessageRecordCancel.setOnClickListener(v -> {
            cancelVoiceRecording();
        });

        // Toggles playback of the clip: a running player is stopped and released and the play icon
        // returns; otherwise playRecording builds a new player, the pause icon is shown, and
        // completion restores the play icon.
        ivMessageRecordPlay.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                ivMessageRecordPlay.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_play_record));
                return;
            }
            playRecording();
            ivMessageRecordPlay.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.sound_pause_button));
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.stop();
                ivMessageRecordPlay.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_play_record));

            });
        });
        // Acts in three stages chosen by the image the button shows: record, stop, then send.
        // Drawables are compared through their ConstantState, and mDrawable is read once before
        // any branch changes the image, so a single click runs exactly one stage.
        ivMessageRecordProcess.setOnClickListener(v -> {
            Drawable mDrawable = ivMessageRecordProcess.getDrawable();

            if (mDrawable.getConstantState().equals(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_record_voice)
                            .getConstantState())) {
                // Checks microphone permission for this process; without it the sheet is closed,
                // the recording UI reset and the permission prompt shown.
                boolean result = getContext().checkCallingOrSelfPermission(
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (result) {
                    recordSeconds = 0;
                    ivMessageRecordProcess.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), R.drawable.sound_button_stop));
                    // The button stays disabled for one second after recording starts, so a quick
                    // second tap cannot stop an empty recording.
                    ivMessageRecordProcess.setEnabled(false);
                    new Handler().postDelayed(() -> ivMessageRecordProcess.setEnabled(true),1000);
                    startRecording();
                } else {
                    recordBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    recordSheetOpen = false;
                    cancelVoiceRecording();
                    permissionHelper.showPermissionRequest(getLifecycleActivity(), ((Fragment) parentCallback).getView());
                }
            }

            // Stop stage: the timer is cancelled, the recorder stopped, and cancel and play are
            // shown so the clip can be checked before sending.
            if (mDrawable.getConstantState().equals(
                    ContextCompat.getDrawable(getContext(), R.drawable.sound_button_stop)
                            .getConstantState())) {
                ivMessageRecordProcess.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), R.drawable.sound_button_send));
                recordSeconds = 0;
                recordHandler.removeCallbacks(recordTimerRunnable);
                stopRecording();
                ivMessageRecordCancel.setVisibility(View.VISIBLE);
                ivMessageRecordPlay.setVisibility(View.VISIBLE);
            }
            // Send stage: the file at recordPath goes out as an audio message, and the
            // programmatic back click closes the sheet and resets the recording UI.
            if (mDrawable.getConstantState().equals(
                    ContextCompat.getDrawable(getContext(), R.drawable.sound_button_send)
                            .getConstantState())) {
                sendVoiceMessage(recordPath);
                ivMessageRecordBack.performClick();
            }
        });

        etToSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text and the hint use different text sizes, so the size switches when the
                // box becomes empty or non-empty.
                if (!TextUtils.isEmpty(s)) {
                    etToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.message_et_text_size));
                } else {
                    etToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.message_et_text_size_hint));
                }

                // count is the number of characters inserted by this single change, so a paste
                // longer than the limit shows the too-long toast and skips the counter update.
                if (count > maxLength) {
                    ToastBuilder builder = ToastBuilder.with(getContext());
                    builder.setMessage(R.string.message_input_text_too_long);
                    builder.setError();
                    builder.show();

                } else {
                    updateCharCounter(s.length());

                    // Switch between talk and send icon
                    updateRecordIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The Done key sends the box's text; returning false lets the editor's default Done
        // handling run too.
        etToSend.setOnEditorActionListener(
                (v, actionId, event) -> {

                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppUtils.hideKeyboard(getLifecycleActivity());
                        etToSend.clearFocus();
                        String msg = etToSend.getText().toString();
                        pendingText = msg;
                        pendingText = v.getText().toString();
                        sendTypedMessage();
                    }
                    return false;
                });
        final LinearLayoutManager emojiLinearLayoutManager =
                new LinearLayoutManager(getLifecycleActivity());
        // The emoji picker scrolls horizontally.
        emojiLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEmoji.setLayoutManager(emojiLinearLayoutManager);

        ivMessageDisplayEmoji.setOnClickListener(
                v -> {
                    // The emoji set depends on the device model, so the adapter is rebuilt before
                    // the panel is toggled.
                    List<String> emojiDrawableNames =
                            AppUtils.getEmojiNames(getContext(), deviceContext.getModel());
                    emojiAdapter = new EmojiAdapter(getContext(), emojiDrawableNames,
                            emojiCallback, deviceContext.getModel());
                    rvEmoji.setAdapter(emojiAdapter);
                    if (rlEmoji.getVisibility() == View.VISIBLE) {
                        hideEmojiPanel();
                    } else {
                        showEmojiPanel();
                    }
                });

        emojiInserter = new EmojiInserter(etToSend);

        tvEmojiDone.setOnClickListener(v -> {
            hideEmojiPanel();
            updateRecordIcon();
        });

        // Opens a bottom dialog offering edit, delete-all and cancel. The window is anchored to
        // the bottom centre at full width and shifted by a y offset of -100.
        ivDots.setOnClickListener(v -> {
            final Dialog dialog =
                    new Dialog(getContext(), R.style.AlertDialogViewBottomMessage);

            dialog.setContentView(R.layout.more_message_layout);
            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.y = -100;
            window.setAttributes(wlp);
            dialog.show();

            View cancel = dialog.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener((View.OnClickListener) view1 -> dialog.dismiss());

            final Button edit_messages = (Button) dialog.findViewById(R.id.edit_messages);
            final Button delete_messages =
                    (Button) dialog.findViewById(R.id.delete_messages);

            // Caregiver roles lose the edit option; INVISIBLE keeps the button's space in the
            // layout.
            if (deviceContext.getInfo().getRole().hasCaregiverRole()) edit_messages.setVisibility(View.INVISIBLE);


            edit_messages.setOnClickListener(view1 -> {
                dialog.dismiss();
                parentCallback.openEditMessages((deviceContext.getInfo().getDeviceId()));
            });

            // Delete-all asks first with a confirmation that names the profile; only Yes closes
            // both dialogs and runs deleteAllMessages, while No and Cancel close just the
            // confirmation.
            delete_messages.setOnClickListener((View.OnClickListener) view1 -> {
                String msg = String.format(getString(R.string.message_more_delete_dlg_text), currentTitle);

                AlertDialog alertDialog =
                        new DialogBuilder(getLifecycleActivity())
                                .setView(R.layout.dialog_delete_all_messages)
                                .create();
                alertDialog.setOnDismissListener(dialogInterface -> {

                });
                alertDialog.show();

                TextView message = alertDialog.findViewById(R.id.pin_saved_tv);
                TextView text = alertDialog.findViewById(R.id.content);
                Button OkButton = alertDialog.findViewById(R.id.YesButton);
                message.setText(R.string.message_more_delete_dlg_title);
                text.setText(msg);
                OkButton.setText(R.string.btn_delete);

                OkButton.setOnClickListener(v1 -> {
                    alertDialog.dismiss();
                    dialog.dismiss();
                    deleteAllMessages();
                });

                alertDialog.findViewById(R.id.NoButton)
                        .setOnClickListener((View.OnClickListener) v12 -> alertDialog.dismiss());

                alertDialog.findViewById(R.id.CancelButton)
                        .setOnClickListener((View.OnClickListener) v13 -> alertDialog.dismiss());
            });
        });

        // The record sheet starts hidden; while it is in any other state, the offset layout behind
        // the message bar is made invisible.
        recordBehavior = BottomSheetBehavior.from(rlMessageRecord);
        recordBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        recordBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            boolean checkFirst = true;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    messageBarOffsetLayout.setVisibility(View.VISIBLE);
                } else {
                    messageBarOffsetLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // The first slide event this callback receives resets the sheet's vertical
                // translation to 0 once; checkFirst belongs to this callback object only.
                if (checkFirst) {
                    checkFirst = false;
                    bottomSheet.setTranslationY(0.0f);
                    return;
                }


            }
        });

        // While focused, the hint is cleared and the keyboard shown; losing focus hides the
        // keyboard and restores inputHint.
        etToSend.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etToSend.setHint("");
                AppUtils.showKeyboard(getLifecycleActivity());
            } else {
                AppUtils.hideKeyboard(getLifecycleActivity());
                etToSend.setHint(inputHint);
            }
        });

        // Reacts to the soft keyboard opening or closing by arranging the dots, record icon, emoji
        // panel and the activity's bottom bar.
        KeyboardWatcher.setListener(getLifecycleActivity(),
                isVisible -> {

                    keyboardVisible = isVisible;
                    if (rlEmoji != null && rlEmoji.getVisibility() == View.VISIBLE) {
                        if (ivDots != null) ivDots.setVisibility(View.GONE);
                    } else {
                        if (ivDots != null) ivDots.setVisibility(View.VISIBLE);
                    }

                    if(ivRecord != null)
                        ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));

                    layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
                    // An open keyboard closes the emoji panel and hides the TabsActivity bottom
                    // bar; a closed keyboard shows the bar again.
                    if (isVisible) {

                        hideEmojiPanel();
                        if (ivDots != null) ivDots.setVisibility(View.GONE);

                        if (getLifecycleActivity() != null && getLifecycleActivity()instanceof TabsActivity) {
                            ((TabsActivity) getLifecycleActivity()).setBottomBarVisible(false);
                        }
                    } else {
                        if (rlEmoji != null && rlEmoji.getVisibility() == View.VISIBLE) {
                            if (ivDots != null) ivDots.setVisibility(View.GONE);
                        } else {
                            if (ivDots != null) ivDots.setVisibility(View.VISIBLE);
                        }
                        if (getLifecycleActivity() != null
                                && getLifecycleActivity() instanceof TabsActivity) {
                            ((TabsActivity) getLifecycleActivity()).setBottomBarVisible(true);
                        }
                        updateRecordIcon();
                    }
                }
        );
    }

    /**
     * Finds the nearest ancestor fragment implementing FragmentNavigator and throws if there is
     * none, so this fragment must be nested under one.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();

        while (parentFragment != null) {
            if (parentFragment instanceof FragmentNavigator) {
                parentCallback = (FragmentNavigator) parentFragment;
                break;
            }

            parentFragment = parentFragment.getParentFragment();
        }

        if (parentCallback == null) {
            throw new RuntimeException(
                    KidAboutFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }

        // Runs this class's override while views are unbound, so only the sheet and field null
        // checks and syncReadStatus run; with no device chosen yet, syncReadStatus does nothing.
        setUserVisibleHint(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.message_tab_fragment, container, false);

        // unbinder comes from BaseFragment; listener must be set before onActivityCreated passes
        // it to the adapter.
        unbinder = ButterKnife.bind(this, view);
        listener = this;

        pbMessageRecord.setProgress(0);
        // Maximum of 20 matches the timer's last tick and the recorder's 20000 ms limit, so the
        // bar fills when recording stops.
        pbMessageRecord.setMax(20);

        // Cancel and play stay hidden until a finished clip exists.
        ivMessageRecordCancel.setVisibility(View.INVISIBLE);
        ivMessageRecordPlay.setVisibility(View.INVISIBLE);

        emojiCallback = this;
        panelCallback = this;
        messageBarOffsetLayout = view.findViewById(R.id.rlMessageBarEditTextOffSet);

        // Picks the account's first device only when the account has at least one device, so the
        // listeners wired in onActivityCreated see a device when one exists.
        if (GizmoApp.getInstance().getAccount() != null &&
                GizmoApp.getInstance().getAccount().getDevices() != null &&
                GizmoApp.getInstance().getAccount().getDevices().size() > 0) {
            deviceContext = GizmoApp.getInstance().getDevice((GizmoApp.getInstance().getAccount().getDevices().get(0)).getDeviceId());

        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the emoji panel whenever the screen is paused.
        hideEmojiPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the picture/video button that its click listener disabled before opening
        // RecordActivity.
        if (!ivPictureVideo.isEnabled()) {
            ivPictureVideo.setEnabled(true);
        }
        hideEmojiPanel();
        // Marks messages read on return in case new ones arrived while paused.
        syncReadStatus();
    }

    /**
     * Re-attaches the list and shows the loading spinner until onMessagesLoaded reveals the main
     * layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        rvMessage.setAdapter(messageAdapter);
        rvMessage.setLayoutManager(layoutManager);

        rlMain.setVisibility(View.GONE);
        pbLoadMessages.setVisibility(View.VISIBLE);
        if (messagesData != null) {
            messagesData.removeObservers(this);
        }
        // Without devices the spinner stays and no subscription is made.
        if(GizmoApp.getInstance().getAccount() != null &&
                GizmoApp.getInstance().getAccount().getDevices() != null &&
                GizmoApp.getInstance().getAccount().getDevices().size() > 0) {
            deviceContext = GizmoApp.getInstance().getDevice((GizmoApp.getInstance().getAccount().getDevices().get(0)).getDeviceId());

            messagesData = GizmoApp.getInstance().getMessages(deviceContext.getInfo().getDeviceId());
            // Observing with the view lifecycle owner stops delivery once the view is destroyed.
            messagesData.observe(getViewLifecycleOwner(), messages -> onMessagesLoaded(messages));

            applyAccount(GizmoApp.getInstance().getAccount());
        }
    }

    /**
     * Syncs the adapter's display mode, the record icon, the dots and the user avatar with the
     * current device.
     */
    public final void updateRecordState() {

        if (deviceContext == null) {
            return;
        }

        // GP3 and ZW20 switch on GP mode, DW switches on DW mode, and any other model turns both
        // off.
        if (deviceContext.getInfo().getModel().compareTo(DeviceModel.GP3) == 0 ||
                deviceContext.getInfo().getModel().compareTo(DeviceModel.ZW20) == 0) {
            messageAdapter.setGpMode(true);
            messageAdapter.setDwMode(false);
        } else if (deviceContext.getInfo().getModel().compareTo(DeviceModel.DW) == 0) {
            messageAdapter.setDwMode(true);
            messageAdapter.setGpMode(false);
        } else {
            messageAdapter.setGpMode(false);
            messageAdapter.setDwMode(false);
        }

        if (keyboardVisible) {
            ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));
        } else {
            if (deviceContext.getModel().compareTo(DeviceModel.GP3) == 0
                    || deviceContext.getModel().compareTo(DeviceModel.ZW20) == 0
                    || deviceContext.getInfo().getModel().compareTo(DeviceModel.DW) == 0) {

                ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.talk_icon));
            } else {
                ivRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.send_icon));
            }

            if (rlEmoji.getVisibility() == View.VISIBLE) {
                ivDots.setVisibility(View.GONE);
            } else {
                ivDots.setVisibility(View.VISIBLE);
            }
        }

        // Uses an avatar built from the session user when a session exists, otherwise the default
        // user avatar.
        Drawable copyIcon = GizmoApp.getSession() != null ? new AvatarFactory(
                GizmoApp.getSession().getUser()).create() : DefaultDrawables.getUserAvatar();
        messageAdapter.setUserAvatar(copyIcon);

        // Touching the box requests focus so the focus listener opens the keyboard; returning
        // false still lets the EditText handle the touch.
        etToSend.setOnTouchListener((v, event) -> {
            if (!etToSend.isFocused())
                etToSend.requestFocus();
            return false;
        });


    }

    /**
     * Applies a new account: resets the shown list, gives the adapter the profile's avatar and
     * name, stores the title and refreshes the per-device settings. Without an account or profile,
     * deviceContext is cleared instead.
     */
    public void applyAccount(@Nullable Account newAccount) {

        if (newAccount == null || newAccount.getProfile() == null) {
            deviceContext = null;
            return;
        }

        messages = new ArrayList<>();

        Profile profile = newAccount.getProfile();

        Drawable avatarDrawable =
                AvatarUtils.createAvatar(profile.getAvatar(), profile.getName());
        messageAdapter.setKidAvatar(avatarDrawable);
        messageAdapter.setKidName(profile.getName());

        currentTitle = newAccount.getProfile().getName();

        refreshForDevice();
    }

    /**
     * Sends a read mark only when a newest timestamp exists and differs from the device's stored
     * last-read time. E.g. newest 500 with stored 400 marks 500; 500 with 500, or a newest of 0,
     * sends nothing.
     */
    public void syncReadStatus() {

        if (deviceContext != null && deviceContext.getCounters() != null) {

            final DeviceCounters counters = deviceContext.getCounters();
            counters.isActive();

            if (lastMessageTimestamp != 0
                    && lastMessageTimestamp != deviceContext.getSettings().getLastReadTimestamp()) {
                markMessagesRead(deviceContext.getInfo().getDeviceId(), deviceContext.getInfo().getLine(), lastMessageTimestamp, this);
            }
        }
    }

    /**
     * Returns the record sheet to its initial state: record image, hidden cancel and play, default
     * time texts, zero progress, no timer tick, and no recorder or player. Each resource is
     * checked for null, so it also works when nothing is recording or playing.
     */
    public final void cancelVoiceRecording() {
        ivMessageRecordProcess.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_record_voice));
        ivMessageRecordCancel.setVisibility(View.INVISIBLE);
        ivMessageRecordPlay.setVisibility(View.INVISIBLE);
        tvMessageRecordStart.setText(RecordTimes.getStartText());
        tvMessageRecordEnd.setText(RecordTimes.getEndText());

        recordSeconds = 0;
        if (mediaRecorder != null) {
            try {
                // A failing stop is only logged; the recorder is still released and cleared
                // afterwards.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Logger.d("MessageTabFragment - ", "Exception when stopping recording");
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        pbMessageRecord.setProgress(0);
        recordHandler.removeCallbacks(recordTimerRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            ivMessageRecordPlay.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_play_record));
        }
    }

    /**
     * Called when visibility changes, including from onAttach with false: it requests microphone
     * permission if visible and missing, hides both sheets, syncs the read state and resets the
     * input.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && PermissionHelper.isPermissionMissing(getLifecycleActivity(),
                Manifest.permission.RECORD_AUDIO)) {
            permissionHelper.showPermissionRequest(
                    getLifecycleActivity(), ((Fragment) parentCallback).getView());
        }
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (recordBehavior != null) {
            recordBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            recordSheetOpen = false;
        }

        syncReadStatus();

        if (etToSend != null) {
            // The hint and the empty counter are rebuilt from the current maxLength, which is 0
            // before any device has been applied.
            inputHint = String.format(getString(R.string.message_input_text_info), maxLength);
            etToSend.setHint(inputHint);
            etToSend.setText("");
            updateCharCounter(0);
        }
    }

    /**
     * Sends a message to the current device in the background. On success it adds the message to
     * the list, persists it and marks it read; on failure it shows a dialog. In both cases the
     * input is then reset.
     */
    public final void sendMessage(MessageData message) {
        AsyncRunner.Task<Boolean> task = new AsyncRunner.Task<Boolean>() {
            private boolean success;
            @Override
            public Boolean doInBackground() {

                GizmoSimpleToken token = TokenManager.getToken();
                if (token == null) return null;

                // A missing device also returns null, which onResult handles the same way as a
                // missing token.
                if (deviceContext == null) return null;

                int typeCode = deviceContext.getInfo().getTypeCode();
                boolean primary = deviceContext.getInfo().isPrimary();
                message.setDeviceId(deviceContext.getInfo().getDeviceId());
                message.setSenderType("2");
                String deviceNumber = deviceContext.getInfo().getLine().getNumber();
                String senderNumber = GizmoApp.getSession().getUser().getLine().getNumber();
                String text = message.getText();
                String attachmentData;
                String type;
                // only audio messages carry the encoded file
                if ("audio".equals(message.getType())) {
                    type = message.getType();
                    attachmentData = AppUtils.encodeFile(message.getAttachment());
                } else {
                    type = null;
                    attachmentData = null;
                }

                sendResponse = GPALS_LIB.GPALS_LIB_SendMessage(
                        typeCode,
                        deviceContext.getInfo().getDeviceId(),
                        primary,
                        deviceNumber,
                        text,
                        type,
                        attachmentData,
                        token,
                        senderNumber,
                        ""
                );
                success = sendResponse.isSuccess();
                return success;
            }

            @Override
            public void onResult(Boolean result) {

                if(result == null) {
                    TokenManager.handleMissingToken(getLifecycleActivity());
                }
                else {

                    if (result) {
                        MessageEventTracker.getInstance()
                                .onMessageSent(
                                        getContext(),
                                        deviceContext.getInfo().getLine()
                                );
                        // The shown timestamp comes from parsing the message's date, replacing the
                        // time set when it was created.
                        long timeSend = AppUtils.parseTime(
                                message.getDate()
                        );
                        message.setTimestamp(
                                timeSend);
                        message.setDisplayText(
                                message.getText());
                        message.setSent(true);
                        // The server-assigned id is read from the shared sendResponse field that
                        // doInBackground filled.
                        long messageId = sendResponse.successPayload.getResponseData().getMessageId();
                        message.setMessageId(messageId);
                        messages.add(
                                new MessageEntity(
                                        message,
                                        deviceContext.getInfo().getDeviceId()
                                )
                        );
                        messageAdapter.setMessages(messages);
                        layoutManager.scrollToPosition(
                                messageAdapter.getItemCount() - 1);

                        // save the last  message timestamp
                        lastMessageTimestamp = message.getTimestamp();

                        // update in background for persistence
                        DeviceCounters counters = deviceContext.getCounters();
                        counters.setUnreadCount(0);

                        // A separate MessageEntity built from the same data is saved to storage
                        // off the main thread.
                        BackgroundExecutor.get().execute(() -> {
                            GizmoApp.getInstance().saveMessage(
                                    new MessageEntity(
                                            message,
                                            deviceContext.getInfo().getDeviceId()
                                    )
                            );
                            GizmoApp.getInstance().saveCounters(counters);
                        });
                        syncReadStatus();

                    } else {
                        Dialogs.showSendMessageFailed(getLifecycleActivity(), null);
                    }
                    // Runs after success and after failure alike; only a missing token skips this
                    // reset.
                    etToSend.setText("");
                    currentLength = 0;
                    updateRecordIcon();
                    etToSend.clearFocus();
                    sendInProgress = false;
                }
            }
        };

        AsyncRunner.run(task);
    }

    /**
     * Marks the device's messages read up to timestamp on the server, then reports the result to
     * callback.
     */
    public final void markMessagesRead(final String deviceId,
                                  final LineInfo settings, final long timestamp, final MessageReadListener callback) {
        AsyncRunner.Task<Boolean> task = new AsyncRunner.Task<Boolean>() {

            private boolean success;

            @Override
            public Boolean doInBackground() {

                GizmoSimpleToken token = TokenManager.getToken();
                if (token == null) return null;

                success = GPALS_LIB.GPALS_LIB_SetMessageRead(
                        deviceId, settings, timestamp, token).isSuccess();

                // On success the unread count is zeroed and the read timestamp saved in storage,
                // and deviceContext's settings are updated too, so the next syncReadStatus finds
                // equal timestamps and sends nothing.
                if (success) {

                    // Clear device badge
                    Device aDevice = GizmoApp.getInstance().getDevice(deviceId);
                    final DeviceCounters counters = aDevice.getCounters();
                    counters.setUnreadCount(0);
                    GizmoApp.getInstance().saveCounters(counters);

                    DeviceSettings kidSetting = aDevice.getSettings();
                    kidSetting.setLastReadTimestamp(timestamp);
                    GizmoApp.getInstance().saveSettings(kidSetting);
                    deviceContext.getSettings().setLastReadTimestamp(timestamp);
                }

                return success;
            }

            @Override
            public void onResult(Boolean result) {

                if (result == null) {
                    // Missing-token handling is wrapped so an exception there, for example with
                    // the activity already gone, is only printed.
                    try {
                        TokenManager.handleMissingToken(getLifecycleActivity());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    callback.onMessagesRead(result);
                }
            }
        };

        AsyncRunner.run(task);
    }

    /**
     * Wraps the recorded file path as an audio message stamped with the current time; sendMessage
     * reads and encodes the file.
     */
    public final void sendVoiceMessage(String path) {
        MessageData message = new MessageData();

        Date currentTime = Calendar.getInstance().getTime();
        String dateString =
                new SimpleDateFormat(
                        "MM/dd/yyyy HH:mm:ss", Locale.getDefault()).format(currentTime);
        message.setTimestamp(
                Calendar.getInstance().getTimeInMillis());

        message.setType("audio");
        message.setAttachment(path);

        sendMessage(message);
    }

    /**
     * Sets the limit and input filters by model: GP3, ZW20 and DW allow 120 characters with only a
     * length filter, other models allow 30 and also get CharacterInputFilter. Without a device the
     * limit is 0 and the filters are left unchanged; the hint, hint text size and counter are
     * rebuilt from the limit in every case.
     */
    @SuppressLint("StringFormatInvalid")
    public final void updateInputLimit() {
        if (deviceContext != null) {
            if (deviceContext.getInfo().getModel().compareTo(DeviceModel.GP3) == 0 ||
                    deviceContext.getInfo().getModel().compareTo(DeviceModel.ZW20) == 0 ||
                    deviceContext.getInfo().getModel().compareTo(DeviceModel.DW) == 0) {
                maxLength = 120;
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(maxLength);
                etToSend.setFilters(filters);
            } else {
                maxLength = 30;
                InputFilter[] filters = new InputFilter[2];
                filters[0] = new InputFilter.LengthFilter(maxLength);
                filters[1] = new CharacterInputFilter();
                etToSend.setFilters(filters);
            }
        } else {
            maxLength = 0;
        }
        inputHint =
                String.format(getContext().getString(R.string.message_input_text_info), maxLength);
        etToSend.setHint(inputHint);
        etToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.message_et_text_size_hint));
        String info =
                String.format(getContext().getString(R.string.message_line_tv_nbr_char), maxLength);
        tvSendNbrChar.setText(info);
    }

    /**
     * Opens the emoji panel and places the text area above it; the keyboard is hidden so the panel
     * and keyboard do not show together.
     */
    public final void showEmojiPanel() {
        ivDots.setVisibility(View.GONE);
        rlEmoji.setVisibility(View.VISIBLE);
        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ABOVE, R.id.bottom_sheet_emoji);
        messageTextAreaRl.setLayoutParams(params);
        AppUtils.hideKeyboard(getLifecycleActivity());
    }

    /**
     * Replaces any existing player with a new one on recordPath. An IOException from loading the
     * file is only logged.
     */
    public final void playRecording() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(
                    mp -> {
                        mediaPlayer.start();
                    });
        } catch (IOException e) {
            Logger.error("MessageTabFragment - ", "prepare() failed");
        }
    }

    public final void startRecording() {


        // Sets the music stream to its maximum volume without showing the system volume UI.
        AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        try {



            // Each recording gets a new file in the cache directory, named with the current time
            // in milliseconds.
            recordPath = getContext().getCacheDir().getAbsolutePath();
            String fileName = "sc_message_voice_" + System.currentTimeMillis() + ".aac";
            recordPath = recordPath + File.separator + fileName;
            // Any previous recorder is stopped and released before a new one is created.
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs the audio source, then the output format, file and encoder,
            // before prepare and start; the 20000 ms cap matches the 20-step timer.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.setMaxDuration(20000);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.prepare();


            mediaRecorder.start();
            // The timer starts only after a successful start; if either exception occurs it is
            // only logged and no tick is posted.
            recordHandler.post(recordTimerRunnable);
        } catch (IOException e) {
            Logger.error("MessageTabFragment - ", "prepare() failed");
        }catch (IllegalStateException e){
            Logger.error("MessageTabFragment - ", "prepare() failed Illegal State Exception");
        }
    }
}
