/*
 * Rings and vibrates for an incoming call and runs a 45-second answer timeout, all through one
 * shared instance that keeps the audio manager, player, vibrator, focus request and timer between
 * calls. runMediPlayerSound reads the ringer mode to pick ringing, vibration only or nothing.
 * Ringing goes through runMediaPlayerAndVibrator, which starts sound only once audio focus is
 * granted. The release methods undo that state and null it, and the timeout's expiry reports the
 * timeout, releases everything and closes the incoming call screen.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

import java.util.concurrent.TimeUnit;

import unnamed.CallStateManager;
import unnamed.DispatchRunnable7;
import unnamed.Logger2;

public class AudioManagerIncomingCall {

    AudioManager audioManager;
    AudioAttributes playbackAttributes;
    Vibrator mvibrator;
    MediaPlayer mediaPlayer;
    AudioManager.OnAudioFocusChangeListener afChangeListener;
    private static final String TAG = "AudioManagerIncomingCall";
    private boolean vibrateWhileRinging;
    private Handler handler;
    private static AudioManagerIncomingCall audioManagerIncomingCall;
    private CountDownTimer countDownTimer;
    private AudioFocusRequest ringFocusRequest;

    /**
     * status selects ringing with sound and vstatus selects vibration only; runMediPlayerSound
     * sets them, and they persist on the shared instance between calls.
     */
    private boolean status = false;
    private boolean vstatus = false;

    /**
     * Lazily creates the single instance on first use; later calls return the same object, so its
     * fields carry over from earlier calls.
     */
    public static AudioManagerIncomingCall getAudioManagerIncomingCall() {
        if (audioManagerIncomingCall == null) {
            audioManagerIncomingCall = new AudioManagerIncomingCall();
        }
        return audioManagerIncomingCall;
    }


    /**
     * Does nothing when no vibrator has been fetched or it was released. The pattern begins with a
     * 0 ms delay and then alternates on and off times, e.g. on 1000, off 2000; repeat index 2
     * loops from that 2000 ms pause until cancelled.
     */
    private void runVibrator() {

        if (mvibrator != null) {
            mvibrator.cancel();
            long[] mPattern = {0, 1000, 2000, 1000, 2000, 3000, 2000, 2000, 1000, 1000, 4000};
            mvibrator.vibrate(
                    VibrationEffect.createWaveform(mPattern, 2));
        }
    }

    /**
     * Stops the answer timer so onFinish never runs; the reference stays set, and a later
     * startTimout replaces it.
     */
    public void cancelTimeout() {

        if (countDownTimer != null) {
            Logger2.verbose("seconds canceled ");
            countDownTimer.cancel();
        }
    }

    /**
     * Abandons the focus request saved by runMediaPlayerAndVibrator before stopping, resetting and
     * releasing the player. Nulling both fields makes repeat calls do nothing, and any exception,
     * such as an illegal player state, is logged so the caller continues.
     */
    public void releaseMediaPlayer() {
        try {
            if (audioManager != null && ringFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(ringFocusRequest);
                ringFocusRequest = null;
            }
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Logger2.error(e,"Caught:");
        }
    }

    /**
     * Cancels only when the device reports a vibrator; nulling the field makes runVibrator do
     * nothing until runMediPlayerSound fetches the service again.
     */
    public void releaseVibration() {
        try {
            if (mvibrator != null) {
                if (mvibrator.hasVibrator()) {
                    mvibrator.cancel();
                }
                mvibrator = null;
            }
        } catch (Exception e) {
            Logger2.error(e,"Caught:");
        }
    }


    public void runMediPlayerSound(Context context) {
        try {

            // Both services are fetched again on each call, so this works after the release
            // methods nulled them.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mvibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (audioManager != null) {
                // Normal mode rings, and also vibrates only when the system vibrate_when_ringing
                // setting is 1. Silent turns everything off, and vibrate mode vibrates without
                // sound.
                switch (audioManager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_NORMAL:
                        vibrateWhileRinging = (Settings.System.getInt(context.getContentResolver(), "vibrate_when_ringing", 0) == 1);
                        status = true;
                        break;
                    case AudioManager.RINGER_MODE_SILENT:
                        status = false;
                        vibrateWhileRinging = false;
                        vstatus = false;
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE: {
                        status = false;
                        vibrateWhileRinging = false;
                        vstatus = true;
                        Logger2.trace("Service!! : vibrate mode");
                    }
                    break;
                }
            }
            // status is checked first, so a vstatus left true by an earlier vibrate-mode call adds
            // nothing to ringing.
            if (status) {
                runMediaPlayerAndVibrator(context, false);
            } else if (vstatus) {
                runVibrator();
            }
        } catch (Exception e) {
            Logger2.error(e,"Caught:");
        }
    }

    /**
     * runOnUI true starts only the sound; false also vibrates when vibrateWhileRinging is set.
     */
    public void runMediaPlayerAndVibrator(Context context, boolean runOnUI) {
        final DispatchRunnable7 dispatchTask = new DispatchRunnable7(this, 2);
        // On focus loss the looping sound is paused and dispatchTask is posted 30 seconds later;
        // the lambda reads the handler field when it runs, after it is assigned below.
        afChangeListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                        mediaPlayer.pause();
                    }
                    handler.postDelayed(dispatchTask, TimeUnit.SECONDS.toMillis(30));
                    break;
            }
        };
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        mediaPlayer = MediaPlayer.create(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.incoud));
        /* MediaPlayer.create returns null when the sound cannot be loaded */

        if (mediaPlayer != null) {
            // Looping keeps the ringtone going until releaseMediaPlayer or a focus loss stops it.
            mediaPlayer.setLooping(true);
        }

        // Focus callbacks arrive on this main-thread handler, which the loss branch also uses for
        // its delayed task.
        handler = new Handler(Looper.getMainLooper());

        playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        AudioFocusRequest focusRequest = null;
        int result;
        // Accepting delayed gain means the result can be AUDIOFOCUS_REQUEST_DELAYED, and then
        // nothing starts here.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(afChangeListener, handler)
                .build();

        // Covers callers that reach this method without runMediPlayerSound having set
        // audioManager.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        result = audioManager.requestAudioFocus(focusRequest);
        // Saved whether or not focus was granted, so releaseMediaPlayer can abandon it.
        ringFocusRequest = focusRequest;
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            if (runOnUI) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }

            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                if (vibrateWhileRinging) {
                    runVibrator();
                }
            }
        }

    }


    /**
     * Each call starts a new 45-second timer ticking every second and replaces the stored one, so
     * cancelTimeout reaches only the latest.
     */
    public void startTimout(Context context, String callId, DeviceData subscriber, String currentSubscriberId) {
        //after 45 seconds timeout

        countDownTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division floors, e.g. 44500 ms remaining logs 44.
                Logger2.verbose("seconds remaining: " + millisUntilFinished / 1000);
            }

            // Runs when 45 seconds pass without cancelTimeout: the call is reported as timed out
            // and the call state is updated for the subscriber before sound, vibration and the
            // session are released.
            public void onFinish() {
                VideoCallUtils.timoutVideoCall(callId, false, context, currentSubscriberId);
                CallStateManager callStateManager = CallStateManager.Holder.INSTANCE;
                CallStateManager.prepare(context);
                callStateManager.update(context, subscriber);
                releaseMediaPlayer();
                releaseVibration();
                VideoCallSession.getCallSession().release();
                // The static listener may be null when no incoming call screen is registered, and
                // then closing the screen is skipped.
                if (IncomingCallActivity.videoCallActionsListener != null) {
                    Logger2.verbose("finishing incoming call activity");
                    IncomingCallActivity.videoCallActionsListener.finishIncomingCallView();
                }
            }
        }.start();

    }


}
