/*
 * Runs one WebRTC video call screen, either for the side that places the call (the "isMaster"
 * extra) or for the side that answers it. onCreate builds the view binding, reads the intent
 * extras, tunes WebRTC audio and sets the caller or answerer layout. It then asks for permissions,
 * and only a grant leads to createVideo, which starts the shared VideoCallSession. Session
 * callbacks drive the UI: a connected call starts a once-per-second duration counter and cancels
 * the caller's 50-second ring timeout. The hang-up, timeout, disconnect and permission-refusal
 * paths each release the session, stop the counter and finish, and onDestroy may then post a toast
 * on TabsActivity.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import java.util.Locale;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioUtils;

import unnamed.ActivityVideoCallBinding;
import unnamed.ActivityWindowSetup;
import unnamed.AppLog;
import unnamed.AppToast;
import unnamed.BaseOperation;
import unnamed.ClickDispatcher6;
import unnamed.CommonUtils;
import unnamed.DialogActionListener;
import unnamed.FamilyRepository;
import unnamed.GenericMessageDialog;
import unnamed.HangUpToastListener;
import unnamed.InteractDialogs;
import unnamed.ItemClickListener;
import unnamed.MultiClickListener;
import unnamed.PermissionRequester;
import unnamed.AsyncWork;
import unnamed.StringIds;
import unnamed.CommonDialogs;
import unnamed.ToastRunnable;
import unnamed.ToastStyle;
import unnamed.TokenSessionManager;
import unnamed.UiActionRunnable;
import unnamed.ViewClickHandler;

public class VideoCallActivity extends BaseActivity implements VideoCallActionsListener , HangUpToastListener {
    /**
     * Call length in milliseconds, shared statically. Only updateProgressVideoCall writes it, each
     * tick. resetCallTimer leaves it alone, and onDeclineCall reads it to decide whether to send
     * call stats.
     */
    public static Integer duration = 0;
    public enum MuteState {
        MUTE,
        UNMUTE
    }
    /**
     * Set to MUTE in onCreate. Each tap in onMuteUnmute flips it and swaps the button icon to
     * match.
     */
    private MuteState statusMuteUnmute ;
    private String deviceId;
    private String name;
    private String reason;
    private String kidName;
    /**
     * Call id on the placing side, filled by the session listener's start and established
     * callbacks. Stays "" until one of them fires.
     */
    private String mCallId;
    /**
     * From the "isMaster" extra, false when absent. When true, this side places the call. This
     * selects the layout, the session setup in createVideo and which call id is sent on hang-up.
     */
    private boolean master;
    /**
     * Call id on the answering side, taken from the "mCallId" intent extra in onCreate. Used for
     * the answer request and for hang-up.
     */
    private String mCallIdViewer;
    private DeviceData device;
    private final boolean isAudioSent = true;
    private final boolean mCameraFacingFront = true;
    /**
     * Points at the live instance from onCreate on, so other code can call finishCallView,
     * mustShowToast and the other listener methods here.
     */
    public static VideoCallActionsListener videoCallActionsListener;
    /**
     * Set by mustShowToast or an unexpected disconnect. onDestroy checks it to decide whether to
     * post a toast.
     */
    private boolean mustDisplayToast;
    /**
     * Set to this instance in onCreate, so code outside the activity can reach the hang-up toast
     * callbacks.
     */
    public static HangUpToastListener showToastHangUp;
    ActivityVideoCallBinding _binding;
    VideoCallSession _videoCallSession;
    /**
     * Created only by startTimout, which runs on the placing side. It stays null on the answering
     * side, so cancelCountDownMaster checks for null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Bound to the main looper, so the per-second runnable can update the duration TextView
     * safely.
     */
    private final Handler mHandlerCall = new Handler(Looper.getMainLooper());
    /**
     * Whole seconds since the connection was established. mRunnablecall increments it and
     * resetCallTimer zeroes it.
     */
    private int mProgressCall = 0;
    private PermissionRequester _permissionRequesterForVideoCall;
    /**
     * Assigned on the background thread in startAnswerVideoCall.
     */
    private GPALSResponse<GPALS_ApiSingleResponseBody> mResponseStartCall;

    /**
     * Stops the caller's ring timeout so its onFinish never sends a timeout for a call that was
     * answered or ended.
     */
    private void cancelCountDownMaster() {
        if (countDownTimer != null) {
            AppLog.log("seconds canceled ");
            countDownTimer.cancel();
        }
    }

    /**
     * Despite the names, min holds the leftover seconds and sec holds whole minutes, and they are
     * printed minutes first. For mProgressCall = 125, sec = 2 and min = 5, giving "02:05" and
     * duration = 125000. %02d only sets a minimum width, so 100 minutes or more prints three
     * digits.
     */
    private void updateProgressVideoCall() {
        int min = mProgressCall % 60;
        int sec = mProgressCall / 60;
        duration = mProgressCall * 1000;
        String sMin = String.format(Locale.getDefault(), "%02d:%02d", sec, min);
        _binding.tvDuration.setText(sMin);
    }

    /**
     * Starting both ids as "" means a hang-up before any id arrives sends an empty string, not
     * null. onCreate later replaces mCallIdViewer with the extra, which is null if the extra is
     * missing.
     */
    public VideoCallActivity() {
        mCallId = "";
        mCallIdViewer = "";
        mustDisplayToast = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the inflated view is the root itself. It is cast to
        // RelativeLayout further down.
        View view = getLayoutInflater().inflate(R.layout.activity_video_call, null, false);
        TextView callingDurationTv = ViewBindings.findChildViewById(view, R.id.callingDurationTv);
        ImageView declineCall = ViewBindings.findChildViewById(view, R.id.declineCall);
        ImageView flipCamera = ViewBindings.findChildViewById(view, R.id.flipCamera);
        LinearLayout llDuration = ViewBindings.findChildViewById(view, R.id.llDuration);
        SurfaceViewRenderer localView = ViewBindings.findChildViewById(view, R.id.local_view);
        ImageView muteUnmute = ViewBindings.findChildViewById(view, R.id.mute_unmute);
        ProgressBar pbRemoteView = ViewBindings.findChildViewById(view, R.id.pb_remoteView);
        SurfaceViewRenderer remoteView = ViewBindings.findChildViewById(view, R.id.remote_view);
        RelativeLayout rlStartCall = ViewBindings.findChildViewById(view, R.id.rl_startCall);
        RelativeLayout rlVideoActions = ViewBindings.findChildViewById(view, R.id.rl_video_actions);
        TextView tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration);
        TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);

        // Report the first required view that is missing from the layout
        int missingId = callingDurationTv == null ? R.id.callingDurationTv
                : declineCall == null ? R.id.declineCall
                : flipCamera == null ? R.id.flipCamera
                : llDuration == null ? R.id.llDuration
                : localView == null ? R.id.local_view
                : muteUnmute == null ? R.id.mute_unmute
                : pbRemoteView == null ? R.id.pb_remoteView
                : remoteView == null ? R.id.remote_view
                : rlStartCall == null ? R.id.rl_startCall
                : rlVideoActions == null ? R.id.rl_video_actions
                : tvDuration == null ? R.id.tvDuration
                : tvName == null ? R.id.tvName
                : 0;
        if (missingId != 0) {
            // Fails fast with the resource name of the first missing view, instead of a later
            // NullPointerException in a listener.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        RelativeLayout rootLayout = (RelativeLayout) view;
        // The root is passed twice, as the binding's rootView and as its rootLayout field. The
        // rootLayout field gets the tap listener at the end of onCreate.
        _binding = new ActivityVideoCallBinding(rootLayout, callingDurationTv, declineCall, flipCamera, llDuration,
                localView, rootLayout, muteUnmute, remoteView, rlStartCall, rlVideoActions, tvDuration, tvName);

        // The show-when-locked, keep-screen-on and turn-screen-on settings let a call appear and
        // stay visible on a locked or sleeping device.
        setShowWhenLocked(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityWindowSetup.apply(this);

        setTurnScreenOn(true);

        setContentView(_binding.rootView);
        showToastHangUp = this;
        // Gets the shared session object. createVideo calls into it only after permissions are
        // granted.
        _videoCallSession = VideoCallSession.getCallSession();

        videoCallActionsListener = this;
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        master = intent.getBooleanExtra("isMaster", false);
        mCallIdViewer = intent.getStringExtra("mCallId");
        // device is handed to initiateVideoStreaming on the placing side. A null repository leaves
        // it null.
        device = GizmoApp.getFamilyRepository() == null ? null : GizmoApp.getFamilyRepository().findDeviceById(deviceId);

        // WebRTC's software echo cancelling, noise suppression and gain control are switched on,
        // with a 48 kHz default rate, before createVideo creates any audio track.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setDefaultSampleRateHz(48000);

        // The mute and flip controls stay hidden until onConnectionEstablished shows them, because
        // neither has a live stream before then.
        _binding.muteUnmute.setVisibility(View.INVISIBLE);
        _binding.flipCamera.setVisibility(View.INVISIBLE);

        FamilyRepository familyRepository = GizmoApp.getFamilyRepository();
        DeviceData deviceData = familyRepository != null ? familyRepository.findDeviceById(deviceId) : null;
        // Falls back to "Caller name" when the device or its first kid profile is missing. The
        // result is used in the title, the "calling" text and the service-unavailable dialog.
        name = (deviceData == null || deviceData.getFirstKidProfile() == null) ? "Caller name" : deviceData.getFirstKidProfile().getName();
        // On the answering side, the incoming-call ringtone, vibration and timeout are stopped
        // first. The server is then told asynchronously that the call is being answered, and the
        // duration row is shown right away. The placing side instead shows "calling <name>" and
        // hides the duration until the peer connects.
        if (!master) {
            AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
            if (audioManagerIncomingCall != null) {
                audioManagerIncomingCall.releaseMediaPlayer();
                audioManagerIncomingCall.releaseVibration();
                audioManagerIncomingCall.cancelTimeout();
            }

            _binding.llDuration.setVisibility(View.GONE);
            startAnswerVideoCall(deviceId, deviceData, mCallIdViewer);
            _binding.tvName.setText(name + ": ");
            _binding.callingDurationTv.setVisibility(View.VISIBLE);
            _binding.tvDuration.setVisibility(View.VISIBLE);
        } else {

            _binding.llDuration.setVisibility(View.VISIBLE);
            _binding.rlStartCall.setVisibility(View.VISIBLE);
            _binding.tvName.setText(getString(R.string.calling_caller, name));
            _binding.callingDurationTv.setVisibility(View.INVISIBLE);
            _binding.tvDuration.setVisibility(View.INVISIBLE);
        }

        // Asks for camera, microphone and Bluetooth connect together, with a single boolean
        // result.
        _permissionRequesterForVideoCall = PermissionRequester.createForActivity(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, "android.permission.BLUETOOTH_CONNECT");

        // The session is only created from the permission callback, so no camera or microphone use
        // starts before a grant.
        requestPermissions();

        statusMuteUnmute = MuteState.MUTE;
        // The action bar starts hidden and is shown on demand by onShowDismissVideoActions.
        _binding.rlVideoActions.setVisibility(View.GONE);
        _binding.declineCall.setOnClickListener(new MultiClickListener(this,19));
        _binding.flipCamera.setOnClickListener(new ClickDispatcher6(this,18));
        _binding.rootLayout.setOnClickListener(new ItemClickListener(this,23));
        _binding.muteUnmute.setOnClickListener(new ViewClickHandler(this,23));
    }


    @RequiresApi(api = Build.VERSION_CODES.S)
    private void requestPermissions() {

        _permissionRequesterForVideoCall.request(new ActivityResultCallback<Boolean>() {

            @Override
            public void onActivityResult(Boolean success) {
                handlePermissionResult(VideoCallActivity.this, success);
            }
        });
    }

    /**
     * Routes the permission result: a grant starts the call and a refusal offers the settings
     * dialog, whose buttons both end the call.
     */
    public static void handlePermissionResult(VideoCallActivity activity, Boolean success) {
        if (success) {
            activity.createVideo();
        } else {
            activity.showSettingsDialog();
        }
    }

    /**
     * The placing side creates the session, starts streaming with an empty final argument, rings
     * and vibrates locally, and arms the 50-second timeout. The answering side uses the non-master
     * setup. Any exception there is logged and ends the activity.
     */
    private void createVideo() {

        if (master) {
            _videoCallSession.onCreate(_binding.localView, _binding.remoteView, this);
            _videoCallSession.set_videoCallSessionListener(_VideoCallSessionListener);
            _videoCallSession.initiateVideoStreaming(master, this, device, deviceId, "");
            AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
            if (audioManagerIncomingCall != null) {
                audioManagerIncomingCall.runMediaPlayerAndVibrator(this, true);
            }
            startTimout();
        } else {

            try {
                if (_videoCallSession != null) {
                    _videoCallSession.onCreateForNonMaster(_binding.localView, _binding.remoteView, this);
                    _videoCallSession.set_videoCallSessionListener(_VideoCallSessionListener);
                    _videoCallSession.createVideoAudioForNonMaster();
                }
            } catch (Exception ex) {
                AppLog.logException(ex, "Caught:");
                AppLog.log("Cannot start video call " + ex.getMessage());
                finish();
            }
        }


    }

    /**
     * Session callbacks. Established is the only one that changes the UI, while disconnected is
     * the one that ends the activity. Failed and closed only log.
     */
    private final VideoCallSessionListener _VideoCallSessionListener = new VideoCallSessionListener() {
        @Override
        public void onConnectionStart(String callId) {

            // Saved so that a hang-up or timeout from the placing side can name this call.
            mCallId = callId;
            AppLog.log("The video call is started.");
        }

        @Override
        public void onConnectionEstablished(String callId) {
            AppLog.log("The video call connection is established.");
            mCallId = callId;
            _binding.llDuration.setVisibility(View.VISIBLE);
            _binding.muteUnmute.setVisibility(View.VISIBLE);
            _binding.flipCamera.setVisibility(View.VISIBLE);

            // The first run happens at once and increments before displaying, so the duration
            // reads "00:01" as soon as the call connects.
            mHandlerCall.post(mRunnablecall);
            _binding.tvName.setText(name + ": ");
            _binding.callingDurationTv.setVisibility(View.VISIBLE);
            _binding.tvDuration.setVisibility(View.VISIBLE);
            // The remote view takes the full screen, and the local preview shrinks to a draggable
            // corner tile.
            resizeLocalView();
            cancelCountDownMaster();
            AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
            if (audioManagerIncomingCall != null) {
                audioManagerIncomingCall.releaseMediaPlayer();
                audioManagerIncomingCall.releaseVibration();
            }
        }

        @Override
        public void onConnectionDisconnected() {
            AppLog.log("The video call connection is disconnected.");
            // Skipped when finishing has already begun, for example after the user declined.
            // Otherwise it records "unexpected reason" and sets the toast flag, so onDestroy shows
            // that reason with whatever kidName was last given to mustShowToast.
            if (!isFinishing()) {
                resetCallTimer();
                cancelCountDownMaster();
                AppLog.log("finishing activity callback");
                reason = "unexpected reason";
                mustDisplayToast = true;
                finish();
            }

        }

        @Override
        public void onStreamReady() {

        }

        @Override
        public void onNotificationFromPeer(@NonNull String callId, byte[] strMessage) {
            AppLog.log("The video call connection is onNotificationFromPeer.");
        }

        @Override
        public void onConnectionFailed() {
            AppLog.log("The video call connection is failed.");
        }


        @Override
        public void onConnectionClosed() {
            AppLog.log("The video call connection is closed.");
        }

    };


    /**
     * Toggles on each tap. From MUTE it passes isAudioSent (true) to the session and shows
     * ic_unmute. From UNMUTE it passes false and shows ic_mute.
     */
    public void onMuteUnmute(View view) {
        if (statusMuteUnmute == MuteState.MUTE) {
            _videoCallSession.onMuteUnmute(isAudioSent);
            _binding.muteUnmute.setImageResource(R.drawable.ic_unmute);
            statusMuteUnmute = MuteState.UNMUTE;
        } else if (statusMuteUnmute == statusMuteUnmute.UNMUTE) {
            _videoCallSession.onMuteUnmute(!isAudioSent);
            _binding.muteUnmute.setImageResource(R.drawable.ic_mute);
            statusMuteUnmute = statusMuteUnmute.MUTE;
        }
    }


    public void onFlipCamera(View view) {
        _videoCallSession.onFlipCamera();
    }

    /**
     * Stats are sent only when at least one duration tick has happened. The session is nulled
     * after release so that onDestroy does not release it again. Placing calls hang up with
     * mCallId and answered calls with mCallIdViewer, and the counter and ring timeout are stopped
     * before finishing.
     */
    public void onDeclineCall(View view) {
        if (_videoCallSession != null) {
            if (duration != null && duration > 0) {
                _videoCallSession.getAndSendVideoCallStats();
            }
            _videoCallSession.release();
            _videoCallSession = null;
        }
        AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
        if (audioManagerIncomingCall != null) {
            audioManagerIncomingCall.releaseMediaPlayer();
            audioManagerIncomingCall.releaseVibration();
            audioManagerIncomingCall.cancelTimeout();
        }
        if (master) {
            VideoCallUtils.hangUpVideoCall(deviceId, master, this, mCallId);
        } else {
            VideoCallUtils.hangUpVideoCall(deviceId, master, this, mCallIdViewer);
        }
        resetCallTimer();
        cancelCountDownMaster();
        finish();
    }

    /**
     * Shrinks the local preview to a quarter of each screen dimension. On a 1080x2400 screen that
     * is 270x600, with bottomMargin = 1800 − 180 = 1620 px and rightMargin = 20 px. mlp is the
     * same params object just set, so both edits reach the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void resizeLocalView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ViewGroup.LayoutParams localViewParams = _binding.localView.getLayoutParams();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        localViewParams.height = (int) (displayMetrics.heightPixels * 0.25);
        localViewParams.width = (int) (displayMetrics.widthPixels * 0.25);
        _binding.localView.setLayoutParams(localViewParams);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) _binding.localView.getLayoutParams();
        mlp.bottomMargin = (int) (displayMetrics.heightPixels * 0.75) - 180;
        mlp.rightMargin = 20;
        _binding.localView.setLayoutParams(mlp);

        // Lets the user drag the local preview, kept inside the screen bounds
        _binding.localView.setOnTouchListener(new View.OnTouchListener() {
            // Screen width and height in pixels, captured once and used as the drag bounds.
            private final int b = displayMetrics.widthPixels;
            private final int c = displayMetrics.heightPixels;

            // Offsets taken at touch-down as raw pointer position plus the current margin, so
            // margin = offset − pointer while dragging. Moving the finger 100 px left therefore
            // raises rightMargin by 100.
            private int d;
            private int e;

            public boolean onTouch(View view, MotionEvent event) {

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Assumes the preview's layout params are FrameLayout.LayoutParams; any
                        // other type throws ClassCastException here. localViewParams is the same
                        // object resized in resizeLocalView, so edits land directly on it.
                        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) localViewParams;
                        d = x + lParams.rightMargin;
                        e = y + lParams.bottomMargin;

                        // Returning true for the down event is what makes the view receive the
                        // following move events.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) localViewParams;
                        layoutParams.rightMargin = d - x;
                        layoutParams.bottomMargin = e - y;

                        // Clamps rightMargin to 0 through screen width minus preview width, which
                        // is 810 px for a 270 px preview on a 1080 px screen. The bottom margin is
                        // clamped from 300 up to screen height minus preview height. The 300 floor
                        // is applied last, so it wins if the two bounds cross.
                        if (layoutParams.rightMargin >= (b - localViewParams.width)) {
                            layoutParams.rightMargin = (b - localViewParams.width);
                        }
                        if (layoutParams.bottomMargin >= (c - localViewParams.height)) {
                            layoutParams.bottomMargin = (c - localViewParams.height);
                        }

                        if (layoutParams.rightMargin <= 0) {
                            layoutParams.rightMargin = 0;
                        }

                        if (layoutParams.bottomMargin <= 300) {
                            layoutParams.bottomMargin = 300;
                        }

                        _binding.localView.setLayoutParams(layoutParams);
                        break;

                }

                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        // Releases the session if no earlier path has already done so and nulled it.
        if (_videoCallSession != null) {
            _videoCallSession.release();
            _videoCallSession = null;
        }
        super.onDestroy();
        // Shows the stored reason and kid name on TabsActivity, since this activity is gone by
        // then. The runnable is posted through the app's current activity and only while
        // TabsActivity is neither finishing nor destroyed.
        if (mustDisplayToast) {
            Activity tabsActivity = TabsActivity.instance;
            if (tabsActivity != null) {
                String reason = this.reason;
                String kidName = this.kidName;
                if (!tabsActivity.isFinishing() && !tabsActivity.isDestroyed()) {
                    GizmoApp.instance.currentActivity.runOnUiThread(new ToastRunnable(tabsActivity, 2, reason, kidName));
                }
            }
        }

    }

    @Override
    public void finishIncomingCallView() {

    }

    /**
     * The isFinishing guard keeps repeated calls from resetting and finishing twice. The session
     * is released later, in onDestroy.
     */
    @Override
    public void finishCallView() {
        AppLog.log("finishCallView");

        if (!isFinishing()) {
            AppLog.log("before finishCallView");
            resetCallTimer();
            cancelCountDownMaster();
            finish();
            AppLog.log("after finishCallView");
        }

    }

    @Override
    public void timoutRejectCall(String deviceId, Context activity, boolean isDecline, boolean videoPresent) {

    }

    /**
     * Only records the message and name. The toast itself appears from onDestroy once the activity
     * finishes.
     */
    @Override
    public void mustShowToast(String msg, String kidName) {
        mustDisplayToast = true;
        this.kidName = kidName;
        this.reason = msg;
    }

    /**
     * warningMessage is ignored: the shown text is built from a string resource and entityName.
     * The toast is posted to the UI thread and skipped once finishing has begun.
     */
    @Override
    public void mustShowWarningToast(String warningMessage, String entityName){
        if (!isFinishing()) {
            this.runOnUiThread(() -> showOverheatToast(this, entityName));
        }
    }

    public static void showOverheatToast(VideoCallActivity activity, String entityName) {
        GenericMessageDialog snackbar = AppToast.create(activity, ToastStyle.Yellow);
        snackbar.setDuration(5000);
        snackbar.messageText = String.format(activity.getString(R.string.video_call_device_start_overheat), entityName);
        snackbar.show();
    }


    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Both buttons release the session, reset the counter and finish, so refusing permissions
     * always ends the call. Confirm opens the app settings first. Escape and cancel share one
     * runnable.
     */
    private void showSettingsDialog() {

        BaseOperation actions = new BaseOperation() {
            @Override
            public void onCancel() {
                if (_videoCallSession != null) {
                    _videoCallSession.release();
                    _videoCallSession = null;
                }
                resetCallTimer();
                finish();
            }

            @Override
            public void onConfirm() {
                CommonDialogs.openAppSettings(VideoCallActivity.this);
                if (_videoCallSession != null) {
                    _videoCallSession.release();
                    _videoCallSession = null;
                }
                resetCallTimer();
                finish();
            }
        };

        GenericMessageBox builder = new GenericMessageBox(this);
        builder.titleTextRes = R.string.no_permission_title;
        builder.titleArgs = null;
        builder.messageTextRes = R.string.no_permission_video;
        builder.messageArgs = null;

        builder.setPrimaryButton(R.string.btn_settings, new DialogActionListener(actions, 1));
        builder.tertiaryButtonTextRes = StringIds.btn_cancel;
        builder.escapeAction = builder.cancelAction = new UiActionRunnable(actions, 0);
        builder.show();


    }

    /**
     * Left empty, so no hang-up or cleanup runs from this hook.
     */
    @Override
    public void handleOnBackPressed() {

    }

    /**
     * Each show schedules its own hide 5 seconds later. A bar shown at t = 0 disappears at t = 5 s
     * unless it is tapped away first.
     */
    public void onShowDismissVideoActions(View view) {
        if (_binding.rlVideoActions.getVisibility() == View.GONE) {
            _binding.rlVideoActions.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> hideDismissVideoActions(this), 5000);
        } else {
            _binding.rlVideoActions.setVisibility(View.GONE);
        }

    }

    public static void hideDismissVideoActions(VideoCallActivity activity) {
        activity._binding.rlVideoActions.setVisibility(View.GONE);
    }

    private final Runnable mRunnablecall = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first means a second post collapses into one chain, so the
            // counter still advances once per second.
            mHandlerCall.removeCallbacks(mRunnablecall);
            mProgressCall++;
            updateProgressVideoCall();
            mHandlerCall.postDelayed(mRunnablecall, 1000);
        }
    };

    /**
     * Stops the ticks and zeroes the seconds count. The text already shown in tvDuration is left
     * as it is.
     */
    private void resetCallTimer() {
        if (mHandlerCall != null && mRunnablecall != null) {
            mHandlerCall.removeCallbacks(mRunnablecall);
            mProgressCall = 0;
        }
    }

    /**
     * Tells the server, off the main thread, that this side answers callId. A missing token
     * returns null without a request, and onPostExecute treats null and false alike: it shows the
     * service-unavailable dialog, whose action ends the call through finishCallView.
     */
    private void startAnswerVideoCall(String deviceId, DeviceData deviceData, String callId) {
        CommonUtils.runAsyncTask(new AsyncWork() {
            @Override
            public Object doInBackground() {
                // Returns null without calling the server when no token is available. onPostExecute
                // treats null like a failed answer and shows the service-unavailable dialog.
                GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
                if (gpalsToken == null) {
                    return null;
                }
                if (deviceData != null) {
                    deviceData.getDevice().getMdn().getDigits();
                }
                mResponseStartCall = GPALS_LIB.startAnswerVideoCall(gpalsToken, deviceId, callId);

                return mResponseStartCall.isSuccess();

            }

            @Override
            public void onPostExecute(Object result) {

                if (result == null || !((boolean) result)) {
                    AppLog.log("start Answer call " + result);
                    InteractDialogs.showServiceUnavailable(VideoCallActivity.this, name, new BaseOperation() {
                        @Override
                        public void execute() {
                            finishCallView();
                        }
                    });
                } else {
                    AppLog.log("start Answer call " + result);
                }

            }


        });
    }

    /**
     * Rings for up to 50 seconds, and its ticks only log. If no connection cancels it first, it
     * reports a timeout for mCallId, stops the ringing, releases the session, resets the counter
     * and finishes.
     */
    private void startTimout() {
        countDownTimer = new CountDownTimer(50000,
                1000) {
            public void onTick(long msUntilFinished) {

                AppLog.log("seconds remaining: " + msUntilFinished / 1000);

            }

            public void onFinish() {
                VideoCallUtils.timoutVideoCall(deviceId, true, VideoCallActivity.this, mCallId);
                AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
                if(audioManagerIncomingCall != null) {
                    audioManagerIncomingCall.releaseMediaPlayer();
                    audioManagerIncomingCall.releaseVibration();
                }
                if (_videoCallSession != null) {
                    _videoCallSession.release();
                    _videoCallSession = null;
                }
                resetCallTimer();
                finish();
            }
        }.start();
    }
}
