/*
 * Runs the chat screen for one child's device: it observes stored messages, lets the user type
 * text with inline emoji or record a voice clip, and sends text through a background task.
 * onAttach finds the LocationActionsView ancestor, onCreate picks the permission set, onCreateView
 * builds viewBinding, onViewCreated wires listeners and the record sheet, and onStart loads the
 * device, length limit and send mode; most methods read viewBinding and depend on that order. The
 * listeners share device, maxLength, charCount, sendMode and recordState. The static
 * activeInstance and lastInstance point at the fragment whose view was created last. onPause,
 * onDetach and resetRecording stop playback, timers and the recorder.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norveno.shared.widget.AvatarView;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * to send a message, there is two buttons: mic or text
 * kind of message to send: voice and text
 */
public class MessageFragment extends NavigableFragment implements MessageListener {

   /**
    * Mirrors the icon on ivMessageLineSound: send_icon goes with SEND and talk_icon with RECORD,
    * as set together in updateSendButton, onStart and ResetSendIconTask.
    */
   public enum SendMode {
      SEND, RECORD
   }

   /**
    * resetRecording returns this to NONE, and stopRecording2 moves it to STOPPING before it
    * releases the recorder.
    */
   public enum RecordState {
      NONE, RECORDING, STOPPING
   }

   /**
    * Main-thread handler; ResetSendIconTask removes its own pending posts from it, so queued
    * copies of the task collapse into the one that runs first.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());

   /**
    * When true, onStart shows the send icon in SEND mode for every device model and skips its
    * dots-button visibility update.
    */
   public boolean forceSend = false;

   @Override
   public final void onAttach(@NonNull final Context context) {
      super.onAttach(context);
      Fragment parentFragment = getParentFragment();
      while (parentFragment != null) {
         if (parentFragment instanceof LocationActionsView) {
            navigationCallback = (LocationActionsView) parentFragment;
            break;
         }
         parentFragment = parentFragment.getParentFragment();
      }
      if (navigationCallback == null) {
         throw new RuntimeException(KidAboutFragment2.class.getName() + " parent must implement FragmentNavigationCallback");
      }
      setUserVisibleHint(false);
   }

   @Override
   public final void onCreate(@Nullable final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mediaPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
         PermissionRequester.createForFragment(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) :
         PermissionRequester.createForFragment(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
      sendMode = SendMode.RECORD;
   }

   /**
    * Switches the action button back to the send icon and SEND mode. It reads viewBinding, so it
    * must only run while the view exists.
    */
   public final class ResetSendIconTask implements Runnable {
      @Override
      public void run() {
         // Drops any other queued copies of this same task from the handler.
         handler.removeCallbacks(resetSendIconTask);
         Context context = viewBinding.ivMessageLineSound.getContext();
         viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
         sendMode = SendMode.SEND;
      }
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if (bottomSheet != null) {
         bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
         MessageFragment.sheetHidden = false;
      }
      refreshUnread();
      if (viewBinding != null) {
         viewBinding.etMessageToSend.setText("");
      }
      // This can run before the view exists; setCharCount updates its label only when viewBinding
      // is set.
      setCharCount(0);
   }

   @Override
   public final void onPause() {
      if (adapter != null) {
         MediaPlayer mediaPlayer = adapter.mediaPlayer;
         if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            adapter.resetPlayback();
         }
      }
      super.onPause();
      resetInputBar();
      KeyboardUtils.hideKeyboard(getActivity());
   }

   /**
    * Timers are cancelled and the recorder and preview player released here, because they would
    * otherwise keep running after the fragment loses its host.
    */
   @Override
   public final void onDetach() {
      if (adapter != null) {
         MediaPlayer mediaPlayer = adapter.mediaPlayer;
         if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            adapter.resetPlayback();
         }
      }
      // resetRecording dereferences the binding, so it runs only when one was created; stopTimers
      // still runs either way.
      if (viewBinding != null) {
         resetRecording();
      }
      stopTimers();
      super.onDetach();
   }

   @Override
   public final View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.message_tab_fragment, null, false);
      int missingId;
      // every required child is looked up in order; the first missing one is reported
      bind:
      {
         missingId = R.id.bottom_sheet_emoji;
         RelativeLayout bottomSheetEmoji = ViewBindings.findChildViewById(view, missingId);
         if (bottomSheetEmoji == null) {
            break bind;
         }
         missingId = R.id.bottom_sheet_message_record;
         RelativeLayout bottomSheetMessageRecord = ViewBindings.findChildViewById(view, missingId);
         if (bottomSheetMessageRecord == null) {
            break bind;
         }
         missingId = R.id.etMessageToSend;
         EditText etMessageToSend = ViewBindings.findChildViewById(view, missingId);
         if (etMessageToSend == null) {
            break bind;
         }
         missingId = R.id.headerActionBar;
         HeaderActionBar headerActionBar = ViewBindings.findChildViewById(view, missingId);
         if (headerActionBar == null) {
            break bind;
         }
         missingId = R.id.ivMessageDisplayEmoji;
         ImageView ivMessageDisplayEmoji = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageDisplayEmoji == null) {
            break bind;
         }
         missingId = R.id.ivMessageDots;
         ImageView ivMessageDots = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageDots == null) {
            break bind;
         }
         missingId = R.id.ivMessageLineSound;
         ImageView ivMessageLineSound = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageLineSound == null) {
            break bind;
         }
         missingId = R.id.ivMessageRecordBack;
         ImageView ivMessageRecordBack = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageRecordBack == null) {
            break bind;
         }
         missingId = R.id.ivMessageRecordCancel;
         ImageView ivMessageRecordCancel = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageRecordCancel == null) {
            break bind;
         }
         missingId = R.id.ivMessageRecordPlay;
         ImageView ivMessageRecordPlay = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageRecordPlay == null) {
            break bind;
         }
         missingId = R.id.ivMessageRecordProcess;
         ImageView ivMessageRecordProcess = ViewBindings.findChildViewById(view, missingId);
         if (ivMessageRecordProcess == null) {
            break bind;
         }
         missingId = R.id.iv_picture_video;
         ImageView ivPictureVideo = ViewBindings.findChildViewById(view, missingId);
         if (ivPictureVideo == null) {
            break bind;
         }
         missingId = R.id.pb_load_messages;
         ProgressBar pbLoadMessages = ViewBindings.findChildViewById(view, missingId);
         if (pbLoadMessages == null) {
            break bind;
         }
         missingId = R.id.pbMessageRecord;
         ProgressBar pbMessageRecord = ViewBindings.findChildViewById(view, missingId);
         if (pbMessageRecord == null) {
            break bind;
         }
         missingId = R.id.rl_main;
         RelativeLayout rlMain = ViewBindings.findChildViewById(view, missingId);
         if (rlMain == null) {
            break bind;
         }
         // rlMessageBarDot and a few ids below are only checked for presence; they are not kept in
         // the binding.
         missingId = R.id.rlMessageBarDot;
         if (ViewBindings.findChildViewById(view, missingId) == null) {
            break bind;
         }
         missingId = R.id.rlMessageBarEditText;
         if (ViewBindings.findChildViewById(view, missingId) == null) {
            break bind;
         }
         missingId = R.id.rlMessageBarEditTextOffSet;
         RelativeLayout rlMessageBarEditTextOffSet = ViewBindings.findChildViewById(view, missingId);
         if (rlMessageBarEditTextOffSet == null) {
            break bind;
         }
         missingId = R.id.rlMessageEditTextArea;
         RelativeLayout rlMessageEditTextArea = ViewBindings.findChildViewById(view, missingId);
         if (rlMessageEditTextArea == null) {
            break bind;
         }
         missingId = R.id.rlMessageRecordProgressBar;
         if (ViewBindings.findChildViewById(view, missingId) == null) {
            break bind;
         }
         missingId = R.id.rlMessageRecordStatus;
         if (ViewBindings.findChildViewById(view, missingId) == null) {
            break bind;
         }
         missingId = R.id.rvEmoji;
         RecyclerView rvEmoji = ViewBindings.findChildViewById(view, missingId);
         if (rvEmoji == null) {
            break bind;
         }
         missingId = R.id.rvMessage;
         RecyclerView rvMessage = ViewBindings.findChildViewById(view, missingId);
         if (rvMessage == null) {
            break bind;
         }
         missingId = R.id.separator;
         if (ViewBindings.findChildViewById(view, missingId) == null) {
            break bind;
         }
         missingId = R.id.swipeMessageRefreshLayout;
         SwipeRefreshLayout swipeMessageRefreshLayout = ViewBindings.findChildViewById(view, missingId);
         if (swipeMessageRefreshLayout == null) {
            break bind;
         }
         missingId = R.id.tvEmojiDone;
         ImageView tvEmojiDone = ViewBindings.findChildViewById(view, missingId);
         if (tvEmojiDone == null) {
            break bind;
         }
         missingId = R.id.tvMessageBarEditNbrChar;
         TextView tvMessageBarEditNbrChar = ViewBindings.findChildViewById(view, missingId);
         if (tvMessageBarEditNbrChar == null) {
            break bind;
         }
         missingId = R.id.tvMessageNbrChar;
         if (ViewBindings.findChildViewById(view, missingId) == null) {
            break bind;
         }
         missingId = R.id.tvMessageRecordEnd;
         TextView tvMessageRecordEnd = ViewBindings.findChildViewById(view, missingId);
         if (tvMessageRecordEnd == null) {
            break bind;
         }
         missingId = R.id.tvMessageRecordStart;
         TextView tvMessageRecordStart = ViewBindings.findChildViewById(view, missingId);
         if (tvMessageRecordStart == null) {
            break bind;
         }
         // The root must be a RelativeLayout; any other root type in the layout makes this cast
         // throw ClassCastException.
         RelativeLayout root = (RelativeLayout) view;
         viewBinding = new MessageViewBinding(root,
            bottomSheetEmoji, bottomSheetMessageRecord, etMessageToSend, headerActionBar, ivMessageDisplayEmoji,
            ivMessageDots, ivMessageLineSound, ivMessageRecordBack, ivMessageRecordCancel, ivMessageRecordPlay,
            ivMessageRecordProcess, ivPictureVideo, pbLoadMessages, pbMessageRecord, rlMain,
            rlMessageBarEditTextOffSet, rlMessageEditTextArea, rvEmoji, rvMessage,
            swipeMessageRefreshLayout, tvEmojiDone, tvMessageBarEditNbrChar, tvMessageRecordEnd, tvMessageRecordStart);
         return root;
      }
      // Reached only through a break, with missingId still holding the id of the child that was
      // not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      Context context = view.getContext();

      // The call permission requester is created per view; onCreate already built the media one.
      callPermission = PermissionRequester.createForFragment(this, Manifest.permission.CALL_PHONE);
      viewBinding.headerActionBar.setTitleFormatted(R.string.message_title);

      viewBinding.pbMessageRecord.setProgress(0);
      // 20 steps, the same maximum that resetRecording restores alongside its showPlayLabel(20)
      // default.
      viewBinding.pbMessageRecord.setMax(20);

      // Cancel and play stay hidden until there is a recording; resetRecording hides them again.
      viewBinding.ivMessageRecordCancel.setVisibility(View.INVISIBLE);
      viewBinding.ivMessageRecordPlay.setVisibility(View.INVISIBLE);

      // Both static references now point at this fragment, the one whose view was created most
      // recently.
      activeInstance = this;
      MessageFragment.lastInstance = this;

      adapter = new MessageAdapter();
      layoutManager = new LinearLayoutManager(context);
      viewBinding.rvMessage.setLayoutManager(layoutManager);
      viewBinding.rvMessage.setAdapter(adapter);

      recordState = RecordState.NONE;

      viewBinding.swipeMessageRefreshLayout.setOnRefreshListener(new DelegatingCallback3(this, 13));

      // Runs before onStart loads device, so on a first run device is null here and maxLength
      // becomes 0 with no length filter installed.
      updateCharLimit();

      viewBinding.ivPictureVideo.setOnClickListener(new MultiClickListener(this, 8));

      viewBinding.ivMessageLineSound.setOnClickListener(new SwitchClickListener(2, this, context));

      viewBinding.ivMessageRecordBack.setOnClickListener(new ItemClickListener(this, 13));

      viewBinding.ivMessageRecordCancel.setOnClickListener(new ViewClickHandler(this, 12));

      viewBinding.ivMessageRecordPlay.setOnClickListener(new MultiClickListener2(2, this, context));

      viewBinding.ivMessageRecordProcess.setOnClickListener(new ClickHandler4(1, this, context));

      viewBinding.etMessageToSend.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!TextUtils.isEmpty(s)) {
               viewBinding.etMessageToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.message_et_text_size));
            } else {
               viewBinding.etMessageToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.message_et_text_size_hint));
            }

            // count is the size of the run just inserted, not the total length. When it exceeds
            // maxLength, a yellow toast is shown and both the counter and the button keep their
            // previous state.
            if (count > maxLength) {
               AppToast toast = AppToast.create(getContext(), ToastStyle.Yellow);
               toast.messageResId = R.string.message_input_text_too_long;
               toast.messageText = null;
               toast.setShortDuration();
               toast.show();
               return;
            }
            setCharCount(s.length());

            updateSendButton();
         }

         @Override
         public void afterTextChanged(Editable s) {
         }
      });

      viewBinding.etMessageToSend.setOnEditorActionListener(new EditorActionHandler(this));

      final LinearLayoutManager emojiLayoutManager = new LinearLayoutManager(getActivity());
      emojiLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      viewBinding.rvEmoji.setLayoutManager(emojiLayoutManager);

      viewBinding.ivMessageDisplayEmoji.setOnClickListener(new TaggedClickListener(this, 18));
      // Tracks image spans in the message field; onMessage inserts emoji through the EditText this
      // helper holds.
      inputHelper = new ImageSpanWatcher(viewBinding.etMessageToSend);

      viewBinding.tvEmojiDone.setOnClickListener(new ClickRouter(this, 14));

      viewBinding.ivMessageDots.setOnClickListener(new DispatchingClickListener(this, 10));

      // The record panel starts hidden. Its callback hides the text bar offset while the sheet
      // shows and restores it on STATE_HIDDEN.
      bottomSheet = BottomSheetBehavior.from(viewBinding.bottomSheetMessageRecord);
      bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
      bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
         // Only the first slide event resets the sheet's vertical translation to 0; later slides
         // leave it alone.
         public boolean firstSlide = true;

         @Override
         public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
               viewBinding.rlMessageBarEditTextOffSet.setVisibility(View.VISIBLE);
            } else {
               viewBinding.rlMessageBarEditTextOffSet.setVisibility(View.INVISIBLE);
            }
         }

         @Override
         public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
            if (firstSlide) {
               bottomSheet.setTranslationY(0);
               firstSlide = false;
            }
         }
      });

      viewBinding.etMessageToSend.setOnFocusChangeListener(new MessageInputFocusListener());

      // Keyboard show and hide events go to a listener that holds this fragment and the view
      // context.
      KeyboardVisibilityDetector.register(getActivity(), new MessageFragmentListener(this, context));

      // Sets the same adapter and layout manager instances created above a second time.
      viewBinding.rvMessage.setAdapter(adapter);
      viewBinding.rvMessage.setLayoutManager(layoutManager);
   }

   /**
    * Hides the emoji panel, shows the dots button and pins the edit text area to the parent bottom
    * at full width and wrap-content height. The new params replace every earlier rule on that
    * area.
    */
   public final void resetInputBar() {
      viewBinding.bottomSheetEmoji.setVisibility(View.GONE);
      viewBinding.ivMessageDots.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
         RelativeLayout.LayoutParams.MATCH_PARENT,
         RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(
         RelativeLayout.ALIGN_PARENT_BOTTOM);
      viewBinding.rlMessageEditTextArea.setLayoutParams(params);
   }

   /**
    * Sends draftText, not the field's contents. An empty draft only hides the keyboard and clears
    * focus. Otherwise the draft is parsed into components and, if it fits maxLength, timestamped,
    * tracked and handed to SendMessageTask to run asynchronously. In both branches the count
    * returns to 0 and the keyboard is hidden.
    */
   public final void sendMessage() {
      if (TextUtils.isEmpty(draftText)) {
         KeyboardUtils.hideKeyboard(getActivity());
         viewBinding.etMessageToSend.clearFocus();
         return;
      }
      ArrayList<ModelComponentItem> component_list = new ArrayList<>();
      if (!TextUtils.isEmpty(draftText)) {
         component_list = ModelComponentParser.parse(draftText);
      }

      // Example: with maxLength 30, a 31-character draft is not sent, but the count is still
      // reset.
      if (draftText.length() <= maxLength) {
         ModelMessage modelMessage = new ModelMessage();
         modelMessage.components = component_list;
         modelMessage.setTime(Calendar.getInstance().getTimeInMillis());
         // Dereferences device, so a null device throws here; the device id tags the tracking
         // event.
         ProductRatingTracker.trackEvent(ProductRatingEvent.MessageToChild, device.getDevice().getId());
         CommonUtils.runAsyncTask(new SendMessageTask(this, modelMessage));
         charCount = 0;
      } else {
         charCount = 0;
      }

      // getActivity must be non-null at this point for the input manager lookup.
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
         Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(viewBinding.etMessageToSend.getWindowToken(), 0);
      // The dots button stays hidden while the emoji panel is open.
      if (viewBinding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
         viewBinding.ivMessageDots.setVisibility(View.GONE);
      } else {
         viewBinding.ivMessageDots.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Set in onViewCreated to the fragment whose view was created last.
    */
   public static MessageFragment activeInstance = null;

   public MessageViewBinding viewBinding;
   public GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> sendResponse;
   public MessageAdapter adapter;
   /**
    * This fragment's own player, separate from the adapter's player; stopPlayer and resetRecording
    * stop it, release it and set it to null.
    */
   public MediaPlayer mediaPlayer;
   public final ResetSendIconTask resetSendIconTask = new ResetSendIconTask();
   /**
    * sendMessage reads this field rather than the EditText.
    */
   public String draftText = "";
   /**
    * 0 means no read time is known; refreshUnread acts only on a non-zero value.
    */
   public long lastReadTime = 0;
   /**
    * Seconds recorded so far, shown as 00:ss by showRecordSeconds; resetRecording and stopTimers
    * set it back to 0.
    */
   public int recordSeconds = 0;
   public int playSeconds = 0;
   /**
    * Both timers are cancelled by stopTimers, which runs on detach and inside resetRecording.
    */
   public CountDownTimer recordTimer;
   public CountDownTimer playTimer;
   public SendMode sendMode;
   public String kidName;
   /**
    * Behavior of the record panel; it stays null until onViewCreated, which is why
    * setUserVisibleHint checks it.
    */
   public BottomSheetBehavior<?> bottomSheet;
   public boolean sendPending = false;
   public LocationActionsView navigationCallback;
   /**
    * Characters currently in the input, shown as charCount/maxLength; onMessage adds each emoji
    * code's length before checking the limit.
    */
   public int charCount;
   /**
    * 30 for models where belongsToLegacies is true, 120 for other models, and 0 while no device is
    * known.
    */
   public int maxLength;
   public DeviceData device;
   public List<MessageEntity> messages = new ArrayList<>();
   public LinearLayoutManager layoutManager;
   /**
    * Focus-gain request with game usage and speech content that accepts delayed gain;
    * stopRecording2 abandons it through the AudioManager.
    */
   public final AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
      .setAudioAttributes(new AudioAttributes.Builder()
         .setUsage(AudioAttributes.USAGE_GAME)
         .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
         .build()
      )
      .setAcceptsDelayedFocusGain(true)
      .setOnAudioFocusChangeListener(new AudioFocusListener2())
      .build();

   public static MessageFragment lastInstance;
   public static boolean sheetHidden = false;
   public ImageSpanWatcher inputHelper;
   public RecordState recordState;
   public PermissionRequester mediaPermissions;
   public PermissionRequester callPermission;
   /**
    * Null when no recording is active; resetRecording and stopRecording2 release it and set it
    * back to null.
    */
   public MediaRecorder recorder = null;
   public String recordPath = null;

   /**
    * Fetches the device's messages after lastMessageDate, fills the given list and saves each
    * entry to the repository. The list is cleared first, so a failed or empty reply leaves it
    * empty. The library call returns its response directly, so this method waits for it.
    * fragment.device must be set, because its model is read for the last argument.
    */
   public static void loadMessages(MessageFragment fragment, String deviceId, GizmoSimpleToken token, Long lastMessageDate, ArrayList<MessageEntity> messages) {
      messages.clear();
      GPALSNotificationResponse response = GPALS_LIB.GPALS_LIB_getListMessage(deviceId, lastMessageDate, "after", token, fragment.device.getDevice().belongsTo(DeviceModel.DW));

      if (response.isSuccess()) {
         GPALS_ApiSingleResponseBody.ListMessages.Data data = ((GPALS_ApiSingleResponseBody.ListMessages) response.successPayload).getResponseData();
         data.getTotalCountMessage();
         List<ModelMessage> _messages = data.getListMessages();
         if (_messages == null || _messages.isEmpty()) {
            return;
         }
         for (int i = 0; i < _messages.size(); i++) {
            ModelMessage mess = _messages.get(i);
            String message = mess.getMessage();
            ArrayList<ModelComponentItem> component_list = new ArrayList<>();
            if (!TextUtils.isEmpty(message)) {
               component_list = ModelComponentParser.parse(message);
            }
            mess.components = component_list;
            // The message field is replaced by the JSON form of the whole message, parsed
            // components included.
            mess.setMessage(mess.toJsonString());

            // Only messages with a non-empty attachment type get an attachment URL, built from the
            // message id.
            if (!TextUtils.isEmpty(mess.getAttachmentType())) {
               mess.setAttachmentUrl("https://messages.service.example/device/message.getattachment?" + mess.getId());
            }

            // A null or empty preview is stored as an empty string.
            if (!TextUtils.isEmpty(mess.getPreview())) {
               mess.setPreview(mess.getPreview());
            } else {
               mess.setPreview("");
            }

            // Each entity is saved to the repository as soon as it is built.
            MessageEntity newMessage = new MessageEntity(mess, deviceId);
            messages.add(newMessage);
            GizmoApp.getRepository().saveMessage(newMessage);
         }
      }
   }

   // duration (mm:ss)
   public static void showRecordSeconds(MessageFragment messageFragment) {
      if (messageFragment.viewBinding != null) {
         String seconds = String.valueOf(messageFragment.recordSeconds);
         String duration = "00:" + (messageFragment.recordSeconds < 10 ? "0" + seconds : seconds);
         messageFragment.viewBinding.tvMessageRecordStart.setText(duration);
      }
   }

   // duration (mm:ss)
   public final void showPlayLabel(int playSeconds) {
      if (viewBinding != null) {
         String seconds = String.valueOf(playSeconds);
         String duration = "00:" + (playSeconds < 10 ? "0" + seconds : seconds);
         viewBinding.tvMessageRecordEnd.setText(duration);
      }
   }

   @Override
   public final void onMessage(String text) {
      Resources resources = viewBinding.root.getResources();
      final int emojiResource = resources.getIdentifier(text, "drawable",
         viewBinding.root.getContext().getPackageName());
      String newEmoji = "";
      DeviceData deviceData = device;
      // With no device the model is taken as UNKNOWN.
      DeviceModel spec = deviceData == null ? DeviceModel.UNKNOWN : deviceData.getDeviceSpec();
      if (!spec.belongsToGP3Family() && !spec.belongsToZW20Family()) {
         if (spec.belongsToGW3Family()) {
            newEmoji = "/#";
            Iterator<?> iterator = MessageUtils.getDwEmojiList().iterator();
            while (true) {
               if (iterator.hasNext()) {
                  EmojiEntry entry = (EmojiEntry) iterator.next();
                  if (!entry.name.equalsIgnoreCase(text)) {
                     continue;
                  }
                  // When no entry matches, only the wrapper /##/ is inserted, 4 characters long.
                  newEmoji += entry.code;
                  break;
               } else {
                  break;
               }
            }
            newEmoji += "#/";
         } else {
            for (Map.Entry<String, String> entry : ModelComponentParser.emojiCodes.entrySet()) {
               String value = entry.getValue();
               if (value.equals(text)) {
                  newEmoji = entry.getKey();
                  break;
               }
            }
         }
      } else {
         newEmoji = "/#";
         ArrayList<EmojiEntry> dwEntries = (ArrayList<EmojiEntry>) MessageUtils.getEmojiList();
         for (EmojiEntry entry : dwEntries) {
            if (entry.name.equalsIgnoreCase(text)) {
               newEmoji += entry.code;
               break;
            }
         }
         newEmoji += "#/";
      }

      // Example: with charCount 26, maxLength 30 and a 6-character code, the total is 32, which is
      // over 30, so the emoji is not inserted.
      charCount += newEmoji.length();
      if (charCount > maxLength) {
         return;
      }

      // The replace below fires the text watcher, which recomputes the counter from the full text
      // length.
      setCharCount(newEmoji.length());
      try {
         EditText editText = inputHelper.editText;
         Drawable drawable = ContextCompat.getDrawable(editText.getContext(), emojiResource);
         // A 24 dp square, converted to pixels.
         int pxSize = (int) MessageUtils.dpToPx(24);
         drawable.setBounds(0, 0, pxSize, pxSize);
         ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

         int start = editText.getSelectionStart();
         int end = editText.getSelectionEnd();
         Editable editable = editText.getEditableText();
         // The selection, or just the caret position when nothing is selected, is replaced by the
         // code text. It stays in the field as plain characters under the span.
         editable.replace(start, end, newEmoji);

         int imageEndIndex = start + newEmoji.length();
         editable.setSpan(imageSpan, start, imageEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      } catch (IndexOutOfBoundsException e) {
         Logger2.warn("index ou of band exception when insert emoji");
         return;
      }
   }

   @Override
   public final void onStart() {
      super.onStart();

      String deviceId = getStringArgument("conversationUID");
      if (deviceId == null || deviceId.isEmpty()) {
         deviceId = GizmoApp.instance.conversationUid;
      } else {
         GizmoApp.instance.conversationUid = deviceId;
      }
      device = GizmoApp.getRepository().getDeviceData(deviceId);

      KidProfileEntity profile;
      if (device != null) {
         profile = device.getFirstKidProfile();
      } else {
         profile = null;
      }

      // Fallback title used when there is no kid profile.
      String name = " somebody";
      Bitmap picture = null;

      if (profile != null) {
         name = profile.getName();
         picture = profile.getPicture();
      }

      viewBinding.headerActionBar.setTitleLabel(name);

      final View actionBar = viewBinding.headerActionBar.getRootView();

      // The avatar and call button are looked up in the action bar's root view and may be absent,
      // hence the null checks.
      AvatarView avatar = actionBar.findViewById(ResourceIds.interlocutorPicture);
      if (avatar != null) {
         avatar.setImageBitmap(picture);
      }

      View phone = actionBar.findViewById(ResourceIds.peerCall);
      if (phone != null) {
         if (device == null) {
            phone.setVisibility(View.INVISIBLE);
         } else {
            phone.setVisibility(View.VISIBLE);
            KidData kidProfile = GizmoApp.getRepository().getKidByDeviceId(device.getDevice().getId());
            phone.setOnClickListener(new KidDeviceClickListener(this, kidProfile, device));
         }
      }

      // Hides the content and shows the loading spinner; this method never switches them back.
      viewBinding.rlMain.setVisibility(View.INVISIBLE);
      viewBinding.pbLoadMessages.setVisibility(View.VISIBLE);
      // Without a device or gizmo emoji support, the emoji button is removed and the edit text
      // starts at the parent start; otherwise it sits right of the emoji button. Both layouts keep
      // it left of the character count.
      if (device == null || !device.getDeviceSpec().useGizmoEmoji()) {
         viewBinding.ivMessageDisplayEmoji.setVisibility(View.GONE);
         RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         editTextParams.addRule(RelativeLayout.ALIGN_PARENT_START);
         editTextParams.addRule(RelativeLayout.LEFT_OF, R.id.tvMessageNbrChar);
         viewBinding.etMessageToSend.setLayoutParams(editTextParams);
      } else {
         viewBinding.ivMessageDisplayEmoji.setVisibility(View.VISIBLE);
         RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         editTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.ivMessageDisplayEmoji);
         editTextParams.addRule(RelativeLayout.LEFT_OF, R.id.tvMessageNbrChar);
         viewBinding.etMessageToSend.setLayoutParams(editTextParams);
      }

      // Runs only for a parent-role user while MessageFragment is the current screen. Opens at
      // counts 0, 1 and 2 just bump the stored count; at count 3 it becomes 4 and the
      // quick-messages tooltip shows on the dots button. After that each open only logs a debug
      // line.
      if (device != null) {
         boolean hasParentRole = device.getDevice().getUserDeviceAccess().hasParentRole();
         SharedPreferences pref = PrefsProvider.getPreferences();
         String PREF_MESSAGES_OPENED_COUNT = "MessagesOpenedCount";
         int counterMessagesOpened = pref.getInt(PREF_MESSAGES_OPENED_COUNT, 0);
         // Without an activity currentScreen is empty, so the screen check fails and the counter
         // is left alone.
         String currentScreen = getActivity() != null ? PrefsProvider.getPreferences().getString("currentScreen", "Not available") : "";
         if (hasParentRole && currentScreen.equalsIgnoreCase(MessageFragment.class.getName())) {
            Logger2.debug("counter Messages opened = " + counterMessagesOpened);
            if (counterMessagesOpened < 3) {
               PrefsProvider.getPreferences().edit().putInt(PREF_MESSAGES_OPENED_COUNT, counterMessagesOpened + 1).apply();
            } else if (counterMessagesOpened == 3 && getActivity() != null) {
               PrefsProvider.getPreferences().edit().putInt(PREF_MESSAGES_OPENED_COUNT, counterMessagesOpened + 1).apply();
               Tooltip.TooltipBuilder popup = new Tooltip.TooltipBuilder(getActivity());

               popup.anchorView = viewBinding.ivMessageDots;
               popup.text = "Tap here to edit quick messages.";
               popup.gravity = Gravity.TOP;
               popup.cancelable = false;

               popup.build().show();
            } else {
               Logger2.debug("cannot open edit messages tooltip activity is " + getActivity() + " counter = " + counterMessagesOpened + " current screen " + currentScreen + " is guardian " + hasParentRole);
            }
         }
      }

      // The observer is tied to the view lifecycle and is registered before the id check below,
      // even for a null or empty id.
      GizmoApp.getRepository().database.devicesDao().getMessages(deviceId).observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 4));

      if (deviceId == null || deviceId.isEmpty()) {
         return;
      }

      // A device with no kid profile is treated as no device, so updateCharLimit and the later
      // steps are skipped.
      KidData kidData = GizmoApp.getRepository().getKidByDeviceId(deviceId);
      if (kidData == null || kidData.getKidProfile() == null) {
         device = null;
         return;
      }
      this.messages = new ArrayList<>();
      KidProfileEntity id = kidData.getKidProfile();
      PictureKey key = id.getPictureKey();
      // Kid avatar taken from the cache or drawn as a circle from the name and picture key; the
      // adapter gets both name and bitmap.
      Bitmap kidBitmap = AvatarLoader.getCachedOrCircled(id.getName(), key);
      adapter.senderBitmap = kidBitmap;
      adapter.notifyDataSetChanged();

      adapter.senderName = id.getName();
      adapter.notifyDataSetChanged();

      this.kidName = kidData.getKidProfile().getName();

      DeviceModel deviceModel = device == null ? DeviceModel.UNKNOWN : device.getDeviceSpec();

      // This value is recomputed by updateCharLimit below, which also installs the matching input
      // filters.
      if (deviceModel.belongsToLegacies()) {
         maxLength = 30;
      } else {
         maxLength = 120;
      }

      // The picture/video button shows only for GW3-family models.
      if (deviceModel.belongsToGW3Family()) {
         viewBinding.ivPictureVideo.setVisibility(View.VISIBLE);
      } else {
         viewBinding.ivPictureVideo.setVisibility(View.GONE);
      }

      updateCharLimit();

      if (device == null) {
         return;
      }

      final DeviceModel deviceSpec = device.getDevice().getDeviceSpec();
      // The two emoji flags are never both true: GP3 and ZW20 use the alternate set, GW3 uses the
      // main set, and other models use neither.
      if (deviceSpec.belongsToGP3Family() || deviceSpec.belongsToZW20Family()) {
         adapter.useAltEmojiSet = true;
         adapter.useEmojiSet = false;
      } else if (deviceSpec.belongsToGW3Family()) {
         adapter.useEmojiSet = true;
         adapter.useAltEmojiSet = false;
      } else {
         adapter.useAltEmojiSet = false;
         adapter.useEmojiSet = false;
      }

      Context context = viewBinding.root.getContext();

      // forceSend pins SEND mode. Otherwise belongsToLegacies models get SEND and all others get
      // RECORD with the talk icon.
      if (forceSend) {
         viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
         sendMode = SendMode.SEND;
      } else {
         if (deviceSpec.belongsToLegacies()) {
            viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
            sendMode = SendMode.SEND;
         } else {
            viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.talk_icon));
            sendMode = SendMode.RECORD;
         }
         if (viewBinding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
            viewBinding.ivMessageDots.setVisibility(View.GONE);
         } else {
            viewBinding.ivMessageDots.setVisibility(View.VISIBLE);
         }
      }

      // The user's own picture, or the default drawable when no account profile is loaded, stored
      // in adapter.kidBitmap.
      ProfileEntity userProfile = GizmoApp.session.accountProfile;
      Bitmap userPicture;
      if (userProfile != null) {
         userPicture = userProfile.getPicture();
      } else {
         Context appContext = GizmoApp.appContext;
         userPicture = DimensionUtils.bitmapFromResource(DrawableIds.default_picture, appContext);
      }
      adapter.kidBitmap = userPicture;

      adapter.notifyDataSetChanged();

      viewBinding.etMessageToSend.setOnTouchListener(new FocusOnTouchListener(this));
   }

   @Override
   public final void onResume() {
      super.onResume();
      AnalyticsEvent event = new EmptyAnalyticsEvent();
      event.name = "Messaging";
      event.internal = false;
      event.extras = null;
      AnalyticsHelper.postAnalyticsTaskNullable(event);

      if (!viewBinding.ivPictureVideo.isEnabled()) {
         viewBinding.ivPictureVideo.setEnabled(true);
      }

      resetInputBar();

      refreshUnread();
      if (!TextUtils.isEmpty(viewBinding.etMessageToSend.getText().toString())) {
         viewBinding.etMessageToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.message_et_text_size));
      } else {
         viewBinding.etMessageToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.message_et_text_size_hint));
      }
   }

   /**
    * Stores the count and shows it as count/max, for example 12/120; the label is left alone
    * before the view exists. Every call also saves the last pin event time through
    * UserPreferences.
    */
   public final void setCharCount(int charCount) {
      this.charCount = charCount;

      if (viewBinding != null) {
         viewBinding.tvMessageBarEditNbrChar.setText(this.charCount + "/" + maxLength);
      }

      UserPreferences.saveLastPinEventTime();
   }

   /**
    * A non-zero count always shows send with SEND mode. At zero, only devices accepted by
    * deviceBelongsToRegular switch back to talk and RECORD; others keep their current icon and
    * mode.
    */
   public final void updateSendButton() {
      Context context = viewBinding.ivMessageLineSound.getContext();
      if (charCount == 0) {
         if (DeviceData.deviceBelongsToRegular(device)) {
            viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.talk_icon));
            sendMode = SendMode.RECORD;
         }
         return;
      }
      viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
      sendMode = SendMode.SEND;
   }

   /**
    * The mark-as-read task is started only once a read time is known and it differs from the
    * device setting.
    */
   public final void refreshUnread() {
      if (device != null && device.getDeviceData() != null) {
         device.getDeviceData().getNbrMessageUnread();
         if (this.lastReadTime != 0 && this.lastReadTime != device.getDeviceSettings().getLastReadMessageUser()) {
            DeviceData deviceData = device;
            String id = deviceData.getDevice().getId();
            PhoneNumber phoneNumber = device.getDevice().getMdn();
            // The task gets the device id, phone number and read time, with this fragment as its
            // callback.
            CommonUtils.runAsyncTask(new DeviceTaskCallback(id, phoneNumber, this.lastReadTime, MessageFragment.this));
         }
      }
   }

   /**
    * Returns the record panel to idle: icons, labels, counters, progress, timers, recorder and
    * player.
    */
   public final void resetRecording() {
      viewBinding.ivMessageRecordProcess.setImageDrawable(ContextCompat.getDrawable(viewBinding.root.getContext(), R.drawable.ic_record_voice));
      recordState = RecordState.NONE;
      viewBinding.ivMessageRecordCancel.setVisibility(View.INVISIBLE);
      viewBinding.ivMessageRecordPlay.setVisibility(View.INVISIBLE);
      viewBinding.tvMessageRecordStart.setText("00:00");
      viewBinding.tvMessageRecordEnd.setText(RecordLabels.defaultEndLabel());
      recordSeconds = 0;
      playSeconds = 0;

      if (recorder != null) {
         // MediaRecorder.stop throws if nothing was captured; the recorder is released either way.
         try {
            recorder.stop();
         } catch (RuntimeException e) {
            Logger2.error(e, "stop() failed");
         }
         recorder.release();
         recorder = null;
      }

      // Progress goes back to 0 of 20 and the end label to 00:20.
      viewBinding.pbMessageRecord.setProgress(0);
      viewBinding.pbMessageRecord.setMax(20);
      showPlayLabel(20);

      stopTimers();

      if (mediaPlayer != null) {
         mediaPlayer.stop();
         mediaPlayer.release();
         mediaPlayer = null;
      }

      viewBinding.ivMessageRecordPlay.setImageDrawable(ContextCompat.getDrawable(viewBinding.root.getContext(), R.drawable.ic_play_record));
   }

   /**
    * Cancels whichever timers exist; the fields keep the cancelled timers, and calling cancel on
    * them again has no further effect.
    */
   public final void stopTimers() {
      if (recordTimer != null) {
         recordTimer.cancel();
         recordSeconds = 0;
      }

      if (playTimer != null) {
         playTimer.cancel();
         recordSeconds = 0;
      }
   }

   /**
    * Legacy models get an extra NameInputFilter on top of the length filter. Without a device the
    * limit becomes 0 and the earlier filters stay in place.
    */
   @SuppressLint("StringFormatInvalid") public final void updateCharLimit() {
      if (device != null) {
         DeviceModel deviceModel = device.getDevice().getDeviceSpec();
         if (deviceModel.belongsToLegacies()) {
            maxLength = 30;
            viewBinding.etMessageToSend.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new NameInputFilter()});
         } else {
            maxLength = 120;
            viewBinding.etMessageToSend.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
         }
      } else {
         maxLength = 0;
      }

      // The text size is reset to the hint size even if the field holds text; the next edit
      // through onTextChanged picks the size again.
      viewBinding.etMessageToSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.message_et_text_size_hint));
      String charHint = viewBinding.root.getContext().getString(R.string.message_line_tv_nbr_char);
      // The count hint string is formatted with maxLength, for example 120 or 0 when there is no
      // device.
      String text = String.format(charHint, maxLength);
      viewBinding.tvMessageBarEditNbrChar.setText(text);
   }

   /**
    * With no player, only the play icon is reset.
    */
   public final void stopPlayer() {
      if (mediaPlayer != null) {
         mediaPlayer.stop();
         mediaPlayer.release();
         mediaPlayer = null;
      }
      viewBinding.ivMessageRecordPlay.setImageDrawable(ContextCompat.getDrawable(viewBinding.ivMessageRecordPlay.getContext(), R.drawable.ic_play_record));
   }

   /**
    * Sets STOPPING, gives up the audio focus held through focusRequest, then stops and releases
    * the recorder. Any exception, including stop failing when nothing was captured, is logged and
    * recorder is set to null.
    */
   public final void stopRecording2() {
      try {
         recordState = RecordState.STOPPING;

         AudioManager audioManager = (AudioManager) GizmoApp.instance.getSystemService(Context.AUDIO_SERVICE);
         audioManager.abandonAudioFocusRequest(focusRequest);

         if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
         }
      } catch (Exception stopFailed) {
         Logger2.error(stopFailed, "stopRecording() failed");
         recorder = null;
      }
   }
}
