/*
 * Shows a full-screen ringing screen for an incoming video call, even over the lock screen, naming
 * the caller from the device's first kid profile and showing its avatar in a circle. onCreate
 * reads the device id and call id from the launching intent, and both buttons use them. Accept
 * passes them to VideoCallActivity as the non-master side. Decline stops ringing, releases the
 * session, dismisses notifications and sends a decline. onCreate also stores the activity in a
 * static listener so NotificationCancelReceiver can close it.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import unnamed.ActivityIncomingCallBinding;
import unnamed.PushNotificationHandler;
import unnamed.FamilyRepository;
import unnamed.AvatarLoader;
import unnamed.ImageUtils;
import unnamed.Logger2;
import unnamed.PictureKey;

public class IncomingCallActivity extends BaseActivity implements VideoCallActionsListener {

    /**
     * Static, so it always points at the last instance created, and it is not cleared here when
     * that instance finishes.
     */
    public static VideoCallActionsListener videoCallActionsListener;
    ActivityIncomingCallBinding _binding;
    private String deviceId;
    private GPALSResponse<GPALS_ApiSingleResponseBody> mResponseStartCall;
    private DeviceData device;
    /**
     * The empty default is overwritten in onCreate by the intent's "mCallId" extra, which is null
     * if the extra is absent.
     */
    private String callId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int flags = WindowManager
                .LayoutParams
                .FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        // Passing the same value as both flags and mask sets these three bits and leaves every
        // other window flag unchanged.
        getWindow().setFlags(flags, flags);

        // Bind the layout's views by hand, failing on the first one that is missing
        View root = getLayoutInflater().inflate(R.layout.activity_incoming_call, null, false);
        ImageView acceptCall = ViewBindings.findChildViewById(root, R.id.acceptCall);
        TextView callerName = ViewBindings.findChildViewById(root, R.id.callerName);
        ImageView declineCall = ViewBindings.findChildViewById(root, R.id.declineCall);
        ImageView photo = ViewBindings.findChildViewById(root, R.id.photo);
        // Reports only the first missing view in the order accept, name, decline, photo, so if
        // both the name and the photo are missing, only callerName is named; 0 means all four were
        // found.
        int missingId = acceptCall == null ? R.id.acceptCall
                : callerName == null ? R.id.callerName
                : declineCall == null ? R.id.declineCall
                : photo == null ? R.id.photo : 0;
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        _binding = new ActivityIncomingCallBinding((RelativeLayout) root, acceptCall, callerName, declineCall, photo);
        setContentView(root);

        videoCallActionsListener = this;
        deviceId = getIntent().getStringExtra("deviceId");
        callId = getIntent().getStringExtra("mCallId");

        FamilyRepository cFamilyRepository = GizmoApp.getFamilyRepository();
        device = cFamilyRepository == null ? null : cFamilyRepository.findDeviceById(deviceId);
        // Falls back to "Gizmo" when there is no repository, no matching device or no kid profile.
        String name = device == null || device.getFirstKidProfile() == null ? "Gizmo" : device.getFirstKidProfile().getName();
        _binding.callerName.setText(name);

        // Without a kid profile the photo keeps whatever the layout sets.
        if (device != null && device.getFirstKidProfile() != null) {
            KidProfileEntity kidProfileEntity = device.getFirstKidProfile();
            PictureKey pictureKey = kidProfileEntity.getPictureKey();
            Bitmap cachedOrDrawn = AvatarLoader.getCachedOrCircled(kidProfileEntity.getName(), pictureKey);
            _binding.photo.setImageBitmap(ImageUtils.toCircleBitmap(cachedOrDrawn));
        }

        setShowWhenLocked(true);
        setTurnScreenOn(true);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            // With a null callback nothing is told whether dismissal succeeded; a secure lock
            // still needs the user to unlock.
            keyguardManager.requestDismissKeyguard(this, null);
        }

        _binding.acceptCall.setOnClickListener(V -> onAcceptCall(V));
        _binding.declineCall.setOnClickListener(v -> onDeclineCall(v));
    }

    @Override
    public void finishIncomingCallView() {
        // The isFinishing guard makes repeated calls, for example from the notification receiver
        // after a decline, harmless.
        if (!isFinishing()) {
            Logger2.log("incoming call activity finished");
            finish();
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void finishCallView() {

    }


    @Override
    public void timoutRejectCall(String source, Context context, boolean isDeclineByUser, boolean isDeclineAutomatically) {

    }

    /**
     * Unlike decline, this leaves the session and notifications in place for VideoCallActivity and
     * sends no reply itself.
     */
    public void onAcceptCall(View view) {
        Intent gotoVideoCallPage = new Intent(IncomingCallActivity.this, VideoCallActivity.class);
        gotoVideoCallPage.putExtra("deviceId", deviceId);
        gotoVideoCallPage.putExtra("mCallId", callId);
        gotoVideoCallPage.putExtra("isMaster", false);
        startActivity(gotoVideoCallPage);

        AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
        if (audioManagerIncomingCall != null) {
            audioManagerIncomingCall.releaseMediaPlayer();
            audioManagerIncomingCall.releaseVibration();
        }

        finish();
    }

    public void onDeclineCall(View view) {

        AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
        if (audioManagerIncomingCall != null) {
            audioManagerIncomingCall.releaseMediaPlayer();
            audioManagerIncomingCall.releaseVibration();

        }
        VideoCallSession mVideoCallSession = VideoCallSession.getCallSession();
        if(mVideoCallSession!=null){
            mVideoCallSession.release();
        }

        PushNotificationHandler.dismissAll(this);

        VideoCallUtils.declineVideoCall(deviceId,this, callId);
        finish();
    }

    /**
     * Empty override: pressing back adds no behaviour here.
     */
    @Override
    public void handleOnBackPressed() {

    }
}
