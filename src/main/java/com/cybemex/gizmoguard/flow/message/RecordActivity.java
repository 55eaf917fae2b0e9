/*
 * Lets the user take a photo or record a video of at most 20 seconds with the camera2 API, review
 * it, and send it either to one device as a multipart message or to a group. onCreate binds the
 * views and sets the initial state enums. The camera opens once the TextureView surface exists;
 * the stateCallback then builds a preview session. onViewClicked, flipCamera and the playback and
 * record tickers act as a state machine over recordState, captureAction, playAction and
 * footerMode. A finished recording is transcoded into a 320x360 copy at compressedVideoPath,
 * previewed in the VideoView, and uploaded by sendMessage or GroupMessageHistory.sendMedia. The
 * camera fields are shared under cameraOpenCloseLock, and capture sessions run on the handler
 * thread that onResume starts and onPause joins.
 */
package com.cybemex.gizmoguard.flow.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewbinding.ViewBindings;

import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.BasicContainer;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.PropertyBoxParserImpl;
import com.coremedia.iso.boxes.Box;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;
import okhttp3.MediaType;

import unnamed.ActivityRecordBinding;
import unnamed.ActivityResultHelper;
import unnamed.ActivityResultRouter;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsHelper;
import unnamed.BackgroundExecutors;
import unnamed.BaseOperation;
import unnamed.CameraSessionCallback;
import unnamed.RecordingSessionCallback;
import unnamed.CaptureSessionCallback;
import unnamed.ClickDispatcher4;
import unnamed.ClickDispatcher6;
import unnamed.CombinedTask;
import unnamed.CallResultCallback;
import unnamed.DispatchRunnable8;
import unnamed.VideoSentEvent;
import unnamed.GroupPictureSentEvent;
import unnamed.MediaBase;
import unnamed.AsyncWork;
import unnamed.RecordToastRunnable;
import unnamed.CommonUtils;
import unnamed.DispatchRunnable3;
import unnamed.ErrorDialogHandler;
import unnamed.FileImageLoader;
import unnamed.FileImageTask;
import unnamed.FitMode;
import unnamed.GroupVideoSentEvent;
import unnamed.GroupMessageHistory;
import unnamed.ImageUtils;
import unnamed.InteractDialogs;
import unnamed.ItemClickListener;
import unnamed.Logger2;
import unnamed.MessageFragment;
import unnamed.MessageIdExtractor;
import unnamed.ModelMessage;
import unnamed.MultiClickListener;
import unnamed.PermissionRequester;
import unnamed.PhotoImageListener;
import unnamed.SendPictureEvent;
import unnamed.RecordCaptureCallback;
import unnamed.RecordCompletionListener;
import unnamed.RecordPreparedListener;
import unnamed.RecordToastRunnable;
import unnamed.ReduceVideoListener;
import unnamed.SendMessageCommand;
import unnamed.SwitchingRunnable;
import unnamed.TokenSessionManager;
import unnamed.VideoContainer;
import unnamed.ViewClickHandler;

public class RecordActivity extends BaseActivity {
    /**
     * Stays null until onCreate has found every required view; every other method reaches its
     * views through it.
     */
    public ActivityRecordBinding binding;

    /**
     * Created in onResume and quit and joined in onPause; camera sessions and the JPEG reader
     * listener post to its handler, so they only work between those two calls.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    /**
     * Opens the gallery picker from the play_record button in PICK mode; the picked item is
     * delivered to CallResultCallback.
     */
    public ActivityResultHelper pickLauncher;
    public ActivityResultHelper permissionLauncher;
    /**
     * Used only on the device path: the device is looked up by this id, and the id is passed to
     * SendMultipartMessage.
     */
    public String deviceId;
    public DeviceData currentDevice;
    /**
     * The picture shown in the crop view; before sending it is replaced by a cropped copy scaled
     * to 320x360.
     */
    public Bitmap capturedBitmap = null;
    /**
     * Read from the "fromGroup" intent extra; true sends through GroupMessageHistory with groupId,
     * false sends through sendMessage with deviceId and currentDevice.
     */
    public boolean fromGroup = false;
    /**
     * Written by sendMessage's background step and read after it finishes for the success flag,
     * message id and preview.
     */
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> sendResponse;
    /**
     * Taken from the "groupId" extra only when fromGroup is true; it defaults to 0 when the extra
     * is missing.
     */
    public long groupId;
    /**
     * Checked together with isVideoMode, so either flag sends the compressed video file.
     */
    public boolean isVideoSelected;
    /**
     * Checked together with isPhotoMode when choosing the dialog title, the picture branch and the
     * analytics event in sendMessage.
     */
    public boolean isImageMode;
    public PermissionRequester permissionRequester;

    /**
     * Chooses what the flip button does: SWITCH swaps between cameras "0" and "1", while RETAKE
     * throws away the shown media and returns to the live preview.
     */
    public enum FooterMode {
        SWITCH,
        RETAKE
    }

    /**
     * Set to SWITCH in onCreate, to RETAKE when media is shown for review, and back to SWITCH by
     * flipCamera.
     */
    public FooterMode footerMode;

    /**
     * Chooses what the play_record button does: PICK launches the gallery picker and PLAYING
     * starts playback of the prepared video.
     */
    public enum PlayMode {
        PICK,
        PLAYING
    }

    /**
     * Starts as PICK. The review screens set it to PLAYING, and a retake sets it back to PICK.
     */
    public PlayMode playAction;

    /**
     * Chooses the capture button's action in video mode. SENDVIDEO sends the compressed file and
     * PAUSEVIDEO stops playback. STARTRECORDING and STOPRECORDING both reach the same branch,
     * where isRecording decides between starting and stopping.
     */
    public enum RecordState {
        SENDVIDEO,
        STOPRECORDING,
        STARTRECORDING,
        PAUSEVIDEO
    }

    /**
     * Only consulted while isVideoMode is true; loadPictureFromGallery also sets it to SENDVIDEO
     * when a picture is shown.
     */
    public RecordState recordState;

    /**
     * Chooses the capture button's action in photo mode: TAKE shoots a still through an
     * ImageReader and SENDPICTURE sends the cropped image.
     */
    public enum CaptureMode {
        TAKE,
        SENDPICTURE
    }

    /**
     * Every switch into a review screen sets this to SENDPICTURE, and starting playback or a
     * retake sets it back to TAKE.
     */
    public CaptureMode captureAction;

    // Orientation hint per display rotation for a sensor mounted at 270 degrees
    public static final SparseIntArray INVERSE_ORIENTATIONS = new SparseIntArray();
    // Orientation hint per display rotation for a sensor mounted at 90 degrees
    public static final SparseIntArray DEFAULT_ORIENTATIONS = new SparseIntArray();

    static {
        // Keys are display rotations and values are degrees for MediaRecorder.setOrientationHint.
        // For a 90-degree sensor held at ROTATION_0, for example, the recording is tagged as
        // needing a 90-degree turn.
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 0);
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90);
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 180);
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 0);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 90);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 180);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 270);
    }

    /**
     * Set in onOpened and cleared on disconnect, error and closeCamera; the preview, recording and
     * still paths all check it before building a session.
     */
    public CameraDevice cameraDevice;
    /**
     * Closed and set to null before each new session is created, and stopped by stopRecording; a
     * camera device runs one capture session at a time.
     */
    public CameraCaptureSession previewSession;
    /**
     * Chosen once in onCreate by trying storage locations one after another; both the raw and the
     * compressed file names are built under it.
     */
    public String videoDir; //folder for recorded videos
    /**
     * Set once in onCreate with a timestamp, so every recording made during this activity's life
     * is written to the same file.
     */
    public String recordedVideoPath; //path of recorded video
    /**
     * Gets a new timestamped name each time transcodeVideo or reduceVideo runs; the preview, the
     * playback reset and both send paths read this file.
     */
    public String compressedVideoPath;
    /**
     * Chosen in openCamera; configureTransform and createPreviewSession return early while it is
     * null, and the recording and still paths read it for buffer sizes.
     */
    public Size previewSize;
    /**
     * Only used to give chooseOptimalPreviewSize the aspect ratio to match; the recorder takes its
     * own size from a CamcorderProfile.
     */
    public Size videoSize;
    public MediaRecorder mediaRecorder;
    /**
     * Read by the capture button in video mode to decide whether to stop a recording or start one;
     * stopRecording sets it to false.
     */
    public boolean isRecording;
    /**
     * Read from the camera characteristics in openCamera; prepareMediaRecorder picks an
     * orientation table only for 90 and 270.
     */
    public Integer sensorOrientation;
    /**
     * Rebuilt for each session: TEMPLATE_PREVIEW with the texture target for the plain preview,
     * TEMPLATE_RECORD with the texture and recorder targets for recording.
     */
    public CaptureRequest.Builder previewRequestBuilder;
    /**
     * onCreate, selectPhoto and selectVideo set this and isVideoMode to opposite values;
     * onViewClicked checks video mode first.
     */
    public boolean isPhotoMode;
    public boolean isVideoMode;
    /**
     * A new reader is made for each still capture; its listener writes the JPEG under the name
     * built just before the capture.
     */
    public ImageReader imageReader;
    /**
     * Set when the gallery picker is launched, so that onUserLeaveHint does not finish the
     * activity while the picker is in front.
     */
    public boolean isPickingMedia;

    /**
     * Only installed by openCameraIfReady when the texture has no surface yet, so the camera opens
     * as soon as the surface appears.
     */
    public final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @SuppressLint("MissingPermission")
        @Override
        public final void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // The surface size is passed on as the minimum size the preview must cover.
            openCamera(width, height);
        }

        @Override
        public final void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            // The matrix depends on the view size, so it is rebuilt whenever the surface size
            // changes.
            configureTransform(width, height);
        }

        @Override
        public final boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public final void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    /**
     * A single permit. openCamera takes it, and the device callbacks or the failure paths give it
     * back. closeCamera must take it too, so closing waits until an open that is still in progress
     * has finished.
     */
    public final Semaphore cameraOpenCloseLock = new Semaphore(1);
    /**
     * Receives the outcome of CameraManager.openCamera. That call gets a null handler, so these
     * callbacks run on the looper of the thread that asked to open the camera.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public final void onOpened(@lombok.NonNull CameraDevice cameraDevice) {
            // Stored before the preview session is requested, because createPreviewSession returns
            // at once while cameraDevice is null.
            RecordActivity.this.cameraDevice = cameraDevice;
            // The preview session request is issued while the lock is still held, so a waiting
            // closeCamera cannot close the device before this point.
            RecordActivity.createPreviewSession(RecordActivity.this);
            cameraOpenCloseLock.release();
            // The transform is applied again with the view's current size, because previewSize is
            // final only once the device is open.
            RecordActivity.this.configureTransform(binding.textureView.getWidth(), binding.textureView.getHeight());
        }

        @Override
        public final void onDisconnected(@lombok.NonNull CameraDevice cameraDevice) {
            // The permit is released first so that a closeCamera blocked on it can go on; the
            // device field is then cleared so later paths skip the closed device.
            cameraOpenCloseLock.release();
            cameraDevice.close();
            RecordActivity.this.cameraDevice = null;
        }

        @Override
        public final void onError(@lombok.NonNull CameraDevice cameraDevice, int error) {
            cameraOpenCloseLock.release();
            cameraDevice.close();
            RecordActivity.this.cameraDevice = null;
            // An open error leaves no camera to work with, so the screen closes instead of showing
            // a dead preview.
            RecordActivity.this.finish();
        }
    };
    /**
     * Whole seconds of the current recording, capped at 20; it is sent with the video and reported
     * to analytics, and reset to 0 after a successful send.
     */
    public int recordedDuration = 0;
    /**
     * Empty until openCamera picks a camera; flipCamera then toggles it, and a non-empty id skips
     * the automatic choice on the next open.
     */
    public String cameraId = "";

    /**
     * Playback clock that runs once per second on the main looper. It removes pending copies of
     * itself first, so repeated posts never leave two tickers counting. The label stops at "00:20"
     * while the progress bar keeps getting the raw count.
     */
    @SuppressLint("SetTextI18n")
    public final Runnable playbackRunnable = new Runnable() {
        @Override
        public final void run() {
            playbackHandler.removeCallbacks(this);

            String sec;
            // The count goes up before it is shown, so the run posted right after a play click
            // already shows "00:01", not the "00:00" set just before.
            sec = String.valueOf(++playbackSeconds);
            // Adds a leading zero below ten, for example 7 becomes "07" and 12 stays "12". The
            // minutes stay "00" because clips are at most 20 seconds long.
            sec = (playbackSeconds < 10 ? "0" : "") + sec;
            String str_playbackTime = "00:" + sec;

            if (playbackSeconds >= 20) {
                binding.tvMessageRecordStart.setText("00:20");
            } else
                binding.tvMessageRecordStart.setText(str_playbackTime);
            binding.recordProgressBar.setProgress(playbackSeconds);
            // Reposts itself until something calls removeCallbacks, for example the PAUSEVIDEO
            // branch of onViewClicked.
            playbackHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Reset to 0 each time playback starts from the play button.
     */
    public int playbackSeconds = 0;
    public final Handler playbackHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds counted by recordRunnable; a retake in flipCamera resets it to 0.
     */
    public int recordSeconds = 0;

    /**
     * Recording clock that runs once per second on the main looper and ends a recording on its own
     * after 20 seconds.
     */
    @SuppressLint("SetTextI18n")
    public final Runnable recordRunnable = new Runnable() {
        @Override
        public final void run() {
            recordHandler.removeCallbacks(this);

            String sec;
            sec = String.valueOf(++recordSeconds);
            sec = (recordSeconds < 10 ? "0" : "") + sec;
            String str_playbackTime = "00:" + sec;
            // Tracks the elapsed whole seconds, so stopping after 7 ticks sends a duration of 7.
            recordedDuration = recordSeconds;
            // The 21st tick is the first run past 20 seconds: the label is clamped to "00:20" and
            // the duration is fixed at 20. The recording is then stopped and sent to review with
            // transcoding.
            if (recordSeconds >= 21) {
                try {
                    binding.tvRecord.setText("00:20");
                    recordedDuration = 20;
                    stopRecording();
                    showRecordedVideo(true);
                } catch (Exception e) {
                    Logger2.error(e, "Caught:");
                }
                // Returns without reposting, so the clock stops after the automatic stop.
                return;
            } else
                binding.tvRecord.setText(str_playbackTime);
            recordHandler.postDelayed(this, 1000);
        }
    };

    public final Handler recordHandler = new Handler(Looper.getMainLooper());

    /**
     * Handles clicks on the capture and play_record buttons. The capture button reads isVideoMode
     * and recordState in video mode, or captureAction in photo mode; play_record reads playAction.
     */
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        if (view.getId() == com.cybemex.gizmopal.R.id.capture_photo) {
            if (isVideoMode) {
                // Send step for a reviewed video. The capture button is disabled so a second tap
                // cannot send twice, and RecordToastRunnable is posted to run 2 s later.
                if (recordState == RecordState.SENDVIDEO) {
                    binding.captureButton.setEnabled(false);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    final Runnable myRunnable = new RecordToastRunnable(this, 1);
                    mainHandler.postDelayed(myRunnable, 2000);
                    // The group path loads the whole compressed file into memory and describes it
                    // in a VideoContainer with type, duration and size;
                    // GroupMessageHistory.sendMedia then uploads it.
                    if (fromGroup) {
                        VideoContainer cntr = new VideoContainer();
                        File file = new File(compressedVideoPath);
                        if (!file.exists()) {
                            Logger2.warn("Video file not found! ::> " + compressedVideoPath);
                        } else {
                            // The buffer size comes from the file length cast to int, and
                            // readFully then fills exactly that many bytes or throws.
                            byte[] bytes = new byte[(int) file.length()];

                            //read file into bytes[]
                            try {
                                FileInputStream moveFileIntoBytesArray = new FileInputStream(file);
                                DataInputStream moveInData = new DataInputStream(moveFileIntoBytesArray);
                                moveInData.readFully(bytes);
                                moveInData.close();
                            } catch (IOException io) {
                                Logger2.error(io, "Caught:");
                            }

                            cntr.data = ByteBuffer.wrap(bytes);
                            cntr.mediaType = MediaType.parse("video/mp4");
                            // The duration is read from the file itself, independent of
                            // recordedDuration, which goes only into the analytics event.
                            cntr.durationMs = MediaBase.readDuration(file);

                            if (!file.exists()) {
                                cntr.size = new Size(0, 0);
                            } else {
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                                // METADATA_KEY_HAS_VIDEO is non-null only when the file has a
                                // video track; without one the size falls back to 0x0.
                                if (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) != null) {
                                    String height = mediaMetadataRetriever
                                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                    String width = mediaMetadataRetriever
                                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

                                    cntr.size = new Size(Integer.parseInt(height), Integer.parseInt(width));
                                } else {
                                    cntr.size = new Size(0, 0);
                                }
                            }
                        }

                        // mediaType is assigned only inside the branch for an existing file, so a
                        // missing file ends at the failure dialog below.
                        if (cntr.mediaType != null) {
                            GroupMessageHistory.sendMedia(this, new SendMessageCommand(groupId, cntr),
                                    false, true, new ErrorDialogHandler(this) {
                                        @Override
                                        public final void onSuccess(Object response) {
                                            // The result is cast to Boolean. Only true logs the
                                            // event and closes the screen; false leaves the screen
                                            // open.
                                            if ((Boolean) response) {
                                                int duration = recordedDuration;
                                                AnalyticsEvent logEvent = new GroupVideoSentEvent();
                                                logEvent.name = "GC Send Video";
                                                logEvent.internal = true;
                                                HashMap<String, String> extras = new HashMap<>();
                                                extras.put("Duration", "" + duration);
                                                logEvent.extras = extras;
                                                AnalyticsHelper.postAnalyticsTask(logEvent);
                                                // Reset so a later recording does not report this
                                                // duration.
                                                recordedDuration = 0;
                                                finish();
                                            }
                                        }
                                    });
                        } else {
                            // Tapping through the failure dialog closes the screen.
                            Logger2.debug("Send video message :: media type is null");
                            InteractDialogs.showSendingMessageFailed(this, new BaseOperation() {

                                @Override
                                public final void execute() {
                                    finish();
                                }
                            });
                        }
                    } else {
                        // For a device, sendMessage fills the empty message and chooses the
                        // picture or video branch from the mode flags.
                        ModelMessage message = new ModelMessage();
                        sendMessage(message);
                    }
                } else if (recordState == RecordState.PAUSEVIDEO) {

                    if (isVideoSelected) {
                        binding.videoView.stopPlayback();
                        binding.captureButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_send_picture);
                        recordState = RecordState.SENDVIDEO;
                        captureAction = CaptureMode.SENDPICTURE;
                        binding.flipButton.setVisibility(View.VISIBLE);
                        binding.videoView.setVideoPath(compressedVideoPath);
                    } else {
                        binding.videoView.stopPlayback();
                        binding.captureButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_send_picture);
                        captureAction = CaptureMode.SENDPICTURE;
                        recordState = RecordState.SENDVIDEO;
                        binding.flipButton.setVisibility(View.VISIBLE);
                        binding.videoView.setVideoPath(compressedVideoPath);
                    }
                    // The playback clock is stopped and the play button comes back in PLAYING
                    // mode, so another tap replays the clip.
                    playbackHandler.removeCallbacks(playbackRunnable);
                    binding.playRecordButton.setVisibility(View.VISIBLE);
                    binding.playRecordButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_play_record);
                    playAction = PlayMode.PLAYING;
                } else {
                    // A recording in progress is stopped and shown with compress set to true,
                    // which starts transcodeVideo; the return skips the setup for a new recording
                    // below.
                    if (isRecording) {
                        try {
                            stopRecording();
                            showRecordedVideo(true);
                        } catch (Exception e) {
                            Logger2.warning(e, "Can't stop recording video???");
                        }
                        return;
                    }
                    // A recording session needs an open device, a texture with a surface, and a
                    // chosen preview size.
                    if (cameraDevice != null && binding.textureView.isAvailable() && previewSize != null) {
                        try {
                            // The preview session is closed first, because a device runs one
                            // session at a time; the new session carries both the preview and the
                            // recorder surfaces.
                            if (previewSession != null) {
                                previewSession.close();
                                previewSession = null;
                            }

                            // The recorder is prepared before its surface is requested, because
                            // MediaRecorder.getSurface is only valid after prepare().
                            prepareMediaRecorder();
                            SurfaceTexture surface = binding.textureView.getSurfaceTexture();

                            // The buffer always gets its shorter side as width, so a 1920x1080
                            // preview size gives a 1080x1920 portrait buffer and a 1080x1920 size
                            // stays as it is.
                            if (previewSize.getWidth() > previewSize.getHeight()) {
                                surface.setDefaultBufferSize(previewSize.getHeight(), previewSize.getWidth());

                            } else {
                                surface.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                            }

                            // TEMPLATE_RECORD tunes the request for video capture, and both
                            // surfaces below are added as targets so every frame reaches the
                            // screen and the file.
                            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                            List<Surface> surfaces = new ArrayList<>();

                            Surface previewSurface = new Surface(surface);
                            surfaces.add(previewSurface);
                            previewRequestBuilder.addTarget(previewSurface);

                            Surface recorderSurface = mediaRecorder.getSurface();
                            surfaces.add(recorderSurface);
                            previewRequestBuilder.addTarget(recorderSurface);

                            // The session's outcome arrives in RecordingSessionCallback on the
                            // camera background thread.
                            cameraDevice.createCaptureSession(surfaces, new RecordingSessionCallback(this), backgroundHandler);
                        } catch (CameraAccessException | IOException exception) {
                            Logger2.debug("exception when prepare media recorder " + exception.getMessage());
                            Logger2.error(exception, "Caught:");
                        }
                    }

                    // Switches the UI to the recording look: the timer label is shown, the stop
                    // icon appears, and the next tap reaches the stop branch through isRecording.
                    binding.photoTextsLayout.setVisibility(View.GONE);
                    binding.tvRecord.setVisibility(View.VISIBLE);
                    binding.captureButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_stop_record);
                    recordState = RecordState.STOPRECORDING;
                    captureAction = CaptureMode.TAKE;
                    // The button is disabled right after starting, and RecordToastRunnable is
                    // posted to run 2 s later.
                    binding.captureButton.setEnabled(false);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new RecordToastRunnable(this, 1);
                    mainHandler.postDelayed(myRunnable, 2000);
                    // Flip and play are hidden so the camera cannot be swapped or the gallery
                    // opened in the middle of a recording.
                    binding.playRecordButton.setVisibility(View.INVISIBLE);
                    binding.flipButton.setVisibility(View.INVISIBLE);
                }

            } else if (isPhotoMode) {

                // Takes one still: it builds an ImageReader and a one-off session whose request
                // only targets the reader. The button stays disabled until other code turns it on
                // again.
                if (captureAction == CaptureMode.TAKE) {
                    int width, height;
                    binding.captureButton.setEnabled(false);
                    if (null == cameraDevice) {
                        Logger2.warn("cameraDevice is null");
                    } else {
                        try {
                            // The reader is always portrait with its shorter side first: a
                            // 1920x1080 preview gives height 1080 and width 1920, and
                            // newInstance(1080, 1920) then makes the reader 1080 wide and 1920
                            // tall.
                            if (previewSize.getWidth() > previewSize.getHeight()) {
                                height = previewSize.getHeight();
                                width = previewSize.getWidth();
                            } else {
                                height = previewSize.getWidth();
                                width = previewSize.getHeight();
                            }

                            // The file name is fixed before the capture and handed to the listener
                            // that receives the JPEG.
                            String str_photoName = RecordActivity.buildPhotoFileName(Bitmap.CompressFormat.JPEG);

                            // maxImages is 1, so the reader holds a single JPEG at a time.
                            imageReader = ImageReader.newInstance(height, width, ImageFormat.JPEG, 1);
                            List<Surface> outputSurfaces = new ArrayList<>(2);
                            outputSurfaces.add(imageReader.getSurface());
                            // The preview surface is listed among the session outputs even though
                            // the still request below only targets the reader.
                            outputSurfaces.add(new Surface(binding.textureView.getSurfaceTexture()));

                            final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                            captureBuilder.addTarget(imageReader.getSurface());
                            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                            // Orientation 0 asks the camera not to rotate the JPEG.
                            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, 0);

                            // The listener runs on the background handler, so the image is handled
                            // off the main thread.
                            ImageReader.OnImageAvailableListener readerListener = new PhotoImageListener(this, str_photoName);
                            imageReader.setOnImageAvailableListener(readerListener, backgroundHandler);

                            // The builder and the capture callback are handed to the session
                            // callback, which receives the configured session.
                            final RecordCaptureCallback captureListener = new RecordCaptureCallback(this);
                            CaptureSessionCallback sessionListener = new CaptureSessionCallback(this, captureBuilder, captureListener);
                            cameraDevice.createCaptureSession(outputSurfaces, sessionListener, backgroundHandler);
                        } catch (CameraAccessException e) {
                            Logger2.debug("photo CameraAccessException : exception " + e.getMessage());
                            Logger2.error(e, "Caught:");
                        }
                    }
                } else if (captureAction == CaptureMode.SENDPICTURE) {
                    // Send step for a picture. The button is disabled against repeated taps, and
                    // SwitchingRunnable is posted to run 2 s later.
                    binding.captureButton.setEnabled(false);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new SwitchingRunnable(this, 10);
                    mainHandler.postDelayed(myRunnable, 2000);

                    if (fromGroup) {
                        // The crop result is scaled to exactly 320x360. For gallery pictures,
                        // loadPictureFromGallery sets crop limits with the same 320:360 ratio.
                        capturedBitmap = binding.imagePreview.getCroppedImage();
                        capturedBitmap = Bitmap.createScaledBitmap(capturedBitmap, 320, 360, true);
                        GroupMessageHistory.sendMedia(this, new SendMessageCommand(groupId, capturedBitmap),
                                true, false, new ErrorDialogHandler(this) {
                                    @Override
                                    public final void onSuccess(Object response) {
                                        // As with video, only a true result logs the event and
                                        // closes the screen.
                                        if ((Boolean) response) {
                                            AnalyticsEvent logEvent = new GroupPictureSentEvent();
                                            logEvent.name = "GC Send Picture";
                                            logEvent.internal = true;
                                            logEvent.extras = null;
                                            AnalyticsHelper.postAnalyticsTask(logEvent);
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        // The device path shares sendMessage with the video send; isPhotoMode
                        // selects its picture branch.
                        ModelMessage message = new ModelMessage();
                        sendMessage(message);
                    }
                }
            }
        }
        else if (view.getId() == com.cybemex.gizmopal.R.id.play_record) {
            // Starts playing the prepared clip. The capture button becomes a pause button
            // (PAUSEVIDEO), and the clock and progress bar restart from zero.
            if (playAction == PlayMode.PLAYING) {
                binding.videoView.start();
                binding.captureButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_pause_button_record);
                recordState = RecordState.PAUSEVIDEO;
                captureAction = CaptureMode.TAKE;
                binding.flipButton.setVisibility(View.INVISIBLE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.recordProgressBar.setProgress(0);
                playbackSeconds = 0;
                binding.tvMessageRecordStart.setText("00:00");
                playbackHandler.post(playbackRunnable);
                binding.playRecordButton.setVisibility(View.INVISIBLE);

            } else if (playAction == PlayMode.PICK) {
                // The button is disabled while the picker is open, and the flag keeps
                // onUserLeaveHint from finishing the activity during the pick.
                binding.playRecordButton.setEnabled(false);
                isPickingMedia = true;
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                // The content URI and MIME filter follow the current mode: images in photo mode,
                // videos otherwise.
                if (isPhotoMode) {
                    galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } else {
                    galleryIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                }
                pickLauncher.launch(galleryIntent);

            }
        }
    }

    /**
     * Releases the session, the device and the recorder in that order, each only when present, and
     * sets each field to null. This waits for the lock, so it cannot overlap an open that is still
     * in progress.
     */
    public final void closeCamera() {
        //Closes the current CameraDevice.
        try {
            // acquire blocks until openCamera's permit has been returned by a device callback or a
            // failure path.
            cameraOpenCloseLock.acquire();
            if (previewSession != null) {
                previewSession.close();
                previewSession = null;
            }
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (null != mediaRecorder) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (InterruptedException e) {
            // An interrupted wait is turned into an unchecked exception; the finally block below
            // still releases the permit.
            throw new RuntimeException("Interrupted while trying to lock camera closing.");
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    /**
     * Builds the matrix that maps the preview buffer onto the TextureView. Only the landscape
     * rotations get a transform; for ROTATION_0 and ROTATION_180 the matrix stays identity, which
     * resets any earlier transform.
     */
    public final void configureTransform(int width, int height) {
        if (null == previewSize) {
            return;
        }

        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height); //mTextureView viewrect
        // The buffer rectangle uses the preview size with width and height swapped, so it has the
        // same orientation as the portrait buffer.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth()); //bufferRect
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            // The buffer rectangle is centred on the view before mapping, so the scale and
            // rotation below pivot on the same centre.
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // The larger of the two ratios is used so the buffer covers the whole view; the
            // overflow is cropped and not letterboxed.
            float scale = Math.max((float) height / previewSize.getHeight(), (float) width / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 has value 1 and gives 90*(1-2) = -90 degrees; ROTATION_270 has value 3
            // and gives +90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        binding.textureView.setTransform(matrix);
    }

    /**
     * Creates a fresh recorder for the next recording. MediaRecorder requires this setter order:
     * sources, then output format, then output file, encoders and encoding parameters, then
     * prepare().
     */
    public final void prepareMediaRecorder() throws IOException, CameraAccessException {
        // A recorder left from an earlier take is released, so only one holds the microphone and
        // the encoder.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Every take writes the same path, so a retake replaces the earlier file.
        mediaRecorder.setOutputFile(recordedVideoPath);

        CamcorderProfile profile;
        // 480p is preferred and QUALITY_HIGH is used when the device has no 480p profile; frame
        // rate, size and bit rates all come from that one profile.
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P))
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        else
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);

        Logger2.info("Video quality set to " + profile.quality);

        mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
        mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
        mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
        // 20000 ms matches the 20-second cap that recordRunnable applies to the clock.
        mediaRecorder.setMaxDuration(20000);

        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // Only 90 and 270 sensors get an orientation hint; any other value leaves the file without
        // one.
        switch (sensorOrientation) {
            case 90:
                mediaRecorder.setOrientationHint(DEFAULT_ORIENTATIONS.get(rotation));
                break;
            case 270:
                mediaRecorder.setOrientationHint(INVERSE_ORIENTATIONS.get(rotation));
                break;
        }
        // Must come after every setter and before getSurface and start.
        mediaRecorder.prepare();
    }

    /**
     * Chooses a camera and the output sizes, then asks CameraManager to open the device. The
     * result arrives in stateCallback, which ends the open by releasing cameraOpenCloseLock.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    public final void openCamera(int width, int height) {

        // Skips opening when the screen is already closing, for example after an open error has
        // called finish.
        if (this.isFinishing()) {
            return;
        }
        final CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        try {
            Logger2.debug("tryAcquire");
            // Waits up to 2.5 s for the lock. If that times out, the open is dropped without a
            // retry; on success the permit stays held until a device callback or a failure path
            // gives it back.
            if (cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
            } else {
                Logger2.debug("cannot start camera");
                return;
            }

            //Initialize cameraId
            //(requires android.permission.CAMERA)
            if (cameraId.isEmpty()) {
                // The first front-facing camera wins. Without one the first listed id is used, and
                // with an empty list the id falls back to "0". This only runs while no id has been
                // chosen yet.
                String[] cameraIds = manager.getCameraIdList();
                if (cameraIds.length > 0) {
                    for (String id : cameraIds) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        // LENS_FACING can be null, so it is checked before unboxing.
                        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                            cameraId = id;
                            break;
                        }
                    }
                    if (cameraId.isEmpty()) {
                        cameraId = cameraIds[0];
                    }
                } else {
                    ///error no cameras
                    cameraId = "0";
                }
            }

            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            //Set sensorOrientation
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            // Without a stream configuration map no sizes can be chosen, so the permit is released
            // before the exception leaves the method.
            if (map == null) {
                cameraOpenCloseLock.release();
                throw new RuntimeException("Cannot get available preview/video sizes");
            }

            //Set videoSize
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            // The preview must match the video's aspect ratio and be at least as large as the view
            // in each dimension.
            previewSize = chooseOptimalPreviewSize(map.getOutputSizes(SurfaceTexture.class), width, height, videoSize);

            int orientation = getResources().getConfiguration().orientation;
            // The transform is applied before the device opens, and again from onOpened with the
            // view's size at that time.
            configureTransform(width, height);

            // A null handler delivers the device callbacks on the current thread's looper.
            manager.openCamera(cameraId, stateCallback, null);


        } catch (CameraAccessException e) {
            // An access failure has no device callback coming, so the permit is handed back here.
            cameraOpenCloseLock.release();
            Logger2.warn("openCamera: Cannot access the camera.");
        } catch (NullPointerException e) {
            Logger2.warn("Camera2API is not supported on the device.");
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        }
    }

    /**
     * Orders sizes by pixel area for Collections.min.
     */
    public static final class AreaComparator implements Comparator<Size> {
        @Override
        public final int compare(Size lhs, Size rhs) {
            // The area is computed in long so large sizes cannot overflow int, and signum reduces
            // the difference to -1, 0 or 1; 1920x1080 (2,073,600) against 1280x720 (921,600) gives
            // 1.
            return Long.signum(((long) lhs.getWidth()) * lhs.getHeight() - ((long) rhs.getWidth()) * rhs.getHeight());
        }
    }

    /**
     * Gives names like "GIZMOPIC_yyyyMMdd_HHmmss.JPEG"; the extension is the enum name in
     * capitals, and two calls within one second give the same name.
     */
    public static String buildPhotoFileName(Bitmap.CompressFormat format) {
        return "GIZMOPIC_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + '.' + format.name();
    }

    public void closeActivity(View v) {
        finish();
    }

    /**
     * In SWITCH mode it toggles the camera between "0" and "1"; other ids leave the click without
     * effect. In RETAKE mode it throws away the shown media, restores the live preview and the
     * capture state, and reopens the camera.
     */
    public void flipCamera(View v) {
        if (footerMode == FooterMode.SWITCH) {
            // The camera must be closed before another id is opened; openCameraIfReady opens at
            // once when the texture already has a surface.
            if (cameraId.equals("1")) {
                cameraId = "0";
                closeCamera();
                openCameraIfReady();
            } else if (cameraId.equals("0")) {
                cameraId = "1";
                closeCamera();
                openCameraIfReady();
            }
        } else if (footerMode == FooterMode.RETAKE) {
            // Puts back the views and states that onCreate sets up, so a new photo or recording
            // starts from the same point.
            binding.photoTextsLayout.setVisibility(View.VISIBLE);
            binding.textureView.setVisibility(View.VISIBLE);
            binding.imagePreview.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.GONE);
            binding.captureButton.setImageDrawable(ContextCompat.getDrawable(binding.captureButton.getContext(), com.cybemex.gizmopal.R.drawable.ic_capture_pic));
            recordState = RecordState.STARTRECORDING;
            captureAction = CaptureMode.TAKE;
            binding.flipButton.setImageDrawable(ContextCompat.getDrawable(binding.captureButton.getContext(), com.cybemex.gizmopal.R.drawable.ic_flip_camera));
            footerMode = FooterMode.SWITCH;
            binding.photoTextView.setVisibility(View.VISIBLE);
            binding.videoTextView.setVisibility(View.VISIBLE);
            binding.progressLayout.setVisibility(View.INVISIBLE);
            recordSeconds = 0;
            // Stops a record clock that may still be pending, so a new recording starts counting
            // from zero.
            recordHandler.removeCallbacks(recordRunnable);

            binding.playRecordButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_select_from_galery);
            playAction = PlayMode.PICK;
            // The device is closed and reopened, which also runs createPreviewSession again
            // through onOpened.
            closeCamera();
            openCameraIfReady();
        }
    }

    /**
     * Binds the views by hand, sets up launchers and permissions, picks the video folder and the
     * file name, reads the group or device target, and sets the initial photo mode.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(com.cybemex.gizmopal.R.layout.activity_record, null, false);
        // missingId always holds the id being checked, so the error below names the first required
        // view that is absent.
        int missingId = com.cybemex.gizmopal.R.id.capture_photo;
        ActivityRecordBinding viewBinding = null;
        // Leaving the labelled block with break skips the binding constructor, which leaves
        // viewBinding null.
        bind:
        {
            ImageView captureButton = ViewBindings.findChildViewById(rootView, missingId);
            if (captureButton == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.closeCamera;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, missingId);
            if (closeButton == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.flip_camera;
            ImageView flipButton = ViewBindings.findChildViewById(rootView, missingId);
            if (flipButton == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.headerBar;
            // The header bar and the rlVideos layout are only checked for presence; the binding
            // does not keep them.
            if (ViewBindings.<HeaderActionBar>findChildViewById(rootView, missingId) == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.imagePreviw;
            CropImageView imagePreview = ViewBindings.findChildViewById(rootView, missingId);
            if (imagePreview == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.llFooter;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, missingId);
            if (footerLayout == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.mTextureView;
            TextureView textureView = ViewBindings.findChildViewById(rootView, missingId);
            if (textureView == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.mVideoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, missingId);
            if (videoView == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.pbMessageRecord;
            ProgressBar recordProgressBar = ViewBindings.findChildViewById(rootView, missingId);
            if (recordProgressBar == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.photo_texts;
            LinearLayout photoTextsLayout = ViewBindings.findChildViewById(rootView, missingId);
            if (photoTextsLayout == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.photo_tv;
            TextView photoTextView = ViewBindings.findChildViewById(rootView, missingId);
            if (photoTextView == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.play_record;
            ImageView playRecordButton = ViewBindings.findChildViewById(rootView, missingId);
            if (playRecordButton == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.rlMessageRecordProgressBar;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, missingId);
            if (progressLayout == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.rlVideos;
            if (ViewBindings.<RelativeLayout>findChildViewById(rootView, missingId) == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.tvMessageRecordEnd;
            TextView tvMessageRecordEnd = ViewBindings.findChildViewById(rootView, missingId);
            if (tvMessageRecordEnd == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.tvMessageRecordStart;
            TextView tvMessageRecordStart = ViewBindings.findChildViewById(rootView, missingId);
            if (tvMessageRecordStart == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.tvRecord;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, missingId);
            if (tvRecord == null) break bind;
            missingId = com.cybemex.gizmopal.R.id.video_tv;
            TextView videoTextView = ViewBindings.findChildViewById(rootView, missingId);
            if (videoTextView == null) break bind;
            viewBinding = new ActivityRecordBinding((RelativeLayout) rootView, captureButton, closeButton, flipButton,
                    imagePreview, footerLayout, textureView, videoView, recordProgressBar, photoTextsLayout,
                    photoTextView, playRecordButton, progressLayout, tvMessageRecordEnd, tvMessageRecordStart,
                    tvRecord, videoTextView);
        }
        if (viewBinding == null) {
            // The resource name of the first missing id is put into the exception message.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(rootView);
        int screenWidth;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        // The camera view is 1.07 times as tall as the screen is wide, so a 1080 px wide screen
        // gives 1155 px; adjustVideoLayout gives the VideoView the same height.
        binding.textureView.getLayoutParams().height = (int) (screenWidth * 1.07);
        binding.textureView.requestLayout();

        pickLauncher = ActivityResultHelper.createForActivity(this, new CallResultCallback(this, 3));
        permissionLauncher = ActivityResultHelper.createForActivity(this, new ActivityResultRouter(this, 2));


        // From API 33 media read access is split into separate image and video permissions; older
        // systems use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequester = PermissionRequester.createForActivity(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                    , Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissionRequester = PermissionRequester.createForActivity(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                    , Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // The folder is chosen from the app's own external Movies folder, then the public Movies
        // folder when storage is mounted, then an internal "movies" folder, and finally the
        // internal files folder itself.
        File moviesDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (moviesDir != null && moviesDir.exists()) {
            this.videoDir = moviesDir.getAbsolutePath();
        } else {
            //public field
            File pr;
            // The public folder is only tried when external storage reports MEDIA_MOUNTED.
            Boolean hasAccessPublicStorage = Boolean.valueOf(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));

            if (hasAccessPublicStorage) {
                pr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (pr != null) {
                    if (!pr.exists()) {
                        if (!pr.mkdirs()) {
                            Logger2.debug("Unable to create the public folder " + Environment.DIRECTORY_MOVIES);
                        }
                    }
                    if (pr.exists()) {
                        this.videoDir = pr.getAbsolutePath();
                    }
                }
            }

            // Reached when neither external folder could be used.
            if (this.videoDir == null) { // internal folder
                pr = new File(getFilesDir(), "movies");
                if (!pr.exists()) {
                    if (!pr.mkdirs()) {
                        Logger2.debug("Failed to create internal folder 'movies'");
                    }
                }
                // Falls back to the files folder when the "movies" subfolder could not be created,
                // so videoDir is always set after this block.
                this.videoDir = pr.exists() ? pr.getAbsolutePath() : getFilesDir().getAbsolutePath();
            }
        }

        // Computed once here, so all takes share this file; compressed copies get their own names
        // later.
        this.recordedVideoPath = this.videoDir + File.separator + "GIZMOVID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
        // A group send needs only groupId; a device send looks up the device so sendMessage can
        // read its MDN and id.
        fromGroup = getIntent().getBooleanExtra("fromGroup", false);
        if (fromGroup)
            groupId = getIntent().getLongExtra("groupId", 0);
        else {
            deviceId = getIntent().getStringExtra("deviceId");
            currentDevice = GizmoApp.getRepository().findDevice(deviceId);
        }

        // The screen opens in photo mode: flip switches cameras, play picks from the gallery, and
        // capture takes a picture.
        this.footerMode = RecordActivity.FooterMode.SWITCH;
        this.playAction = RecordActivity.PlayMode.PICK;
        this.recordState = RecordActivity.RecordState.STARTRECORDING;
        this.captureAction = RecordActivity.CaptureMode.TAKE;
        binding.photoTextView.setTypeface(Typeface.DEFAULT_BOLD);
        binding.videoTextView.setTypeface(Typeface.DEFAULT);
        isPhotoMode = true;
        isVideoMode = false;
        binding.progressLayout.setVisibility(View.INVISIBLE);
        binding.tvRecord.setVisibility(View.INVISIBLE);
        // margin text check device
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are in pixels; selectPhoto and selectVideo replace this one with 160 and
        // -260 to shift the mode labels.
        layoutParams.setMargins(140, 0, 0, 0);
        binding.photoTextView.setLayoutParams(layoutParams);

        // Both buttons share a dispatcher built with the same code, and the two mode labels and
        // the close and flip buttons get their own.
        binding.captureButton.setOnClickListener(new ClickDispatcher4(this, 18));
        binding.playRecordButton.setOnClickListener(new ClickDispatcher4(this, 18));
        binding.photoTextView.setOnClickListener(new MultiClickListener(this, 12));
        binding.videoTextView.setOnClickListener(new ClickDispatcher6(this, 12));
        binding.closeButton.setOnClickListener(new ItemClickListener(this, 16));
        binding.flipButton.setOnClickListener(new ViewClickHandler(this, 16));
    }

    /**
     * Releases the camera and stops the background thread, so nothing holds the camera while the
     * screen is paused.
     */
    @Override
    public final void onPause() {
        // The camera is closed before the thread stops, so no session callback is posted to a
        // looper that has already quit.
        closeCamera();
        // quitSafely lets the messages already due run, and join waits until the thread has ended.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            Logger2.error(e, "Caught:");
        }
        super.onPause();
    }

    /**
     * Each resume starts a new camera thread, because onPause ends the previous one; sessions
     * created before this point would have no handler.
     */
    @Override
    public final void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // DispatchRunnable3 runs on a new single-thread executor each time the screen starts.
        Executors.newSingleThreadExecutor().execute(new DispatchRunnable3(this, 12));
    }

    /**
     * Leaving the app, for example with the home button, closes this screen unless the gallery
     * picker is the reason for leaving.
     */
    @Override
    public final void onUserLeaveHint() {
        if (!isPickingMedia) finish();
        super.onUserLeaveHint();
    }

    /**
     * Opens the camera now if the texture already has a surface; otherwise surfaceTextureListener
     * opens it once the surface appears.
     */
    @SuppressLint("MissingPermission")
    public final void openCameraIfReady() {
        if (binding.textureView.isAvailable()) {
            openCamera(binding.textureView.getWidth(), binding.textureView.getHeight());
        } else {
            binding.textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Switches the labels and flags to photo mode, hides the timer views, and moves the photo
     * label with a 160 px margin.
     */
    public void selectPhoto(View view) {
        binding.photoTextView.setTypeface(Typeface.DEFAULT_BOLD);
        binding.videoTextView.setTypeface(Typeface.DEFAULT);
        isPhotoMode = true;
        isVideoMode = false;
        binding.progressLayout.setVisibility(View.INVISIBLE);
        binding.tvRecord.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(160, 0, 0, 0);
        binding.photoTextView.setLayoutParams(layoutParams);
    }

    /**
     * Switches to video mode; the -260 px margin moves the photo label left so the video label
     * takes its place.
     */
    public void selectVideo(View view) {
        binding.videoTextView.setTypeface(Typeface.DEFAULT_BOLD);
        binding.photoTextView.setTypeface(Typeface.DEFAULT);
        isPhotoMode = false;
        isVideoMode = true;
        binding.progressLayout.setVisibility(View.INVISIBLE);
        binding.tvRecord.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(-260, 0, 0, 0);
        binding.photoTextView.setLayoutParams(layoutParams);
    }

    /**
     * Parses the recorded MP4 with mp4parser, then starts an asynchronous conversion into a
     * 320x360 copy under a new compressedVideoPath. A processing dialog is shown, and
     * PreviewListener gets the result. The method returns before the conversion ends.
     */
    public final void transcodeVideo() throws IOException {
        String selectedVideoPath = recordedVideoPath;

        File file = new File(selectedVideoPath);
        FileInputStream fileInputStream = new FileInputStream(file);
        // The data source reads through the stream's file channel.
        FileDataSourceImpl dataSource = new FileDataSourceImpl(fileInputStream.getChannel(), file.getName());

        PropertyBoxParserImpl parserConfig = new PropertyBoxParserImpl();

        BasicContainer multiBoxIsoFile = new IsoFile(dataSource, parserConfig);
        MovieBox movieBox = null;
        // Takes the first MovieBox among the top-level boxes.
        for (Box box : multiBoxIsoFile.getBoxes()) {
            if (box instanceof MovieBox) {
                movieBox = (MovieBox) box;
                break;
            }
        }

        List<TrackBox> trackBoxes = movieBox.getBoxes(TrackBox.class);
        for (TrackBox box : trackBoxes) {
            // Only the first time-to-sample entry of each track is checked; a delta of 12000 is
            // changed to 3000 in the parsed box tree, while 9000 is left alone.
            TimeToSampleBox.Entry entry = box.getMediaBox().getMediaInformationBox().getSampleTableBox().getTimeToSampleBox().getEntries().get(0);
            if (entry.getDelta() > 10000) {
                entry.setDelta(3000);
            }
        }

        // A new timestamped name is used for each conversion; it is the file the preview and the
        // send read later.
        compressedVideoPath = videoDir + File.separator + "GIZMOVID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";

        int width = 320;
        int height = 360;

        final ProcessingDialog dialog = new ProcessingDialog(this);
        dialog.setTitleTextRes(com.cybemex.gizmopal.R.string.preparing_video);
        dialog.setMessageTextRes(com.cybemex.gizmopal.R.string.account_registration_message);
        dialog.show();

        final FileImageLoader loader = new FileImageLoader(recordedVideoPath, compressedVideoPath);
        loader.targetSize = new Size(width, height);
        // PRESERVE_ASPECT_CROP fits the frames into 320x360 by cropping instead of stretching.
        loader.fitMode = FitMode.PRESERVE_ASPECT_CROP;
        loader.listener = new PreviewListener(dialog);

        // The task only starts when the loader has no frame source; the executor is created when
        // none is set, and FileImageTask runs the conversion on it.
        if (loader.frameSource == null) {
            if (loader.executor == null) {
                loader.executor = Executors.newSingleThreadExecutor();
            }
            loader.executor.execute(new FileImageTask(loader));
        }
    }

    /**
     * Follows the transcoding of a recorded video: when the copy is written its preview is shown.
     */
    public final class PreviewListener implements FileImageLoader.Listener {
        /**
         * Same object as the outer activity; it lets the posted task reach the activity through
         * this listener.
         */
        public final RecordActivity recordActivity = RecordActivity.this;
        public final ProcessingDialog dialog;

        public PreviewListener(ProcessingDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Progress is only logged; the dialog text stays the same.
         */
        @Override
        public final void onProgress(double progress) {
            Logger2.debug("onProgress = " + progress);
        }

        /**
         * On failure the dialog closes and the review screen stays without a prepared preview.
         */
        @Override
        public final void onError(Exception exception) {
            Logger2.failure("onFailed()", exception);
            dialog.dismiss();
        }

        /**
         * The dialog closes, and DispatchRunnable8 is posted to the UI thread with this listener.
         */
        @Override
        public final void onComplete() {
            Logger2.debug("onCompleted()");
            dialog.dismiss();
            DispatchRunnable8 task = new DispatchRunnable8(this, 14);
            RecordActivity.this.runOnUiThread(task);
        }
    }

    /**
     * Checks a video file and, when it has a duration, converts it into a 320x360 copy of at most
     * 20 s under a new compressedVideoPath. ReduceVideoListener gets the result. A zero duration
     * only posts RecordToastRunnable.
     */
    public final void reduceVideo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // The parsed width, height and rotation are not kept. parseInt throws
        // NumberFormatException on a missing value, so a file without these keys ends the method
        // before any dialog is shown.
        Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException e) {
            Logger2.error(e, "Caught:");
        }
        // A duration of 0 ms means there is nothing to convert, so no dialog is shown and no
        // loader is started.
        if (duration == 0) {
            Logger2.debug("duration is zero, nothing to reduce!");
            runOnUiThread(new RecordToastRunnable(this, 0));
        } else {
            ProcessingDialog dialog = new ProcessingDialog(this);
            dialog.setTitleTextRes(com.cybemex.gizmopal.R.string.preparing_video);
            dialog.setMessageTextRes(com.cybemex.gizmopal.R.string.account_registration_message);
            // MediaMetadataRetriever can be used in try-with-resources, so this second retriever
            // is released when the block ends.
            try (MediaMetadataRetriever rotationRetriever = new MediaMetadataRetriever()) {
                rotationRetriever.setDataSource(path);
                Integer.parseInt(rotationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                // The output name is built inside the try block, after the rotation key has been
                // read.
                compressedVideoPath = videoDir + File.separator + "GIZMOVID_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            dialog.show();
            FileImageLoader loader = new FileImageLoader(path, compressedVideoPath);
            loader.targetSize = new Size(320, 360);
            loader.fitMode = FitMode.PRESERVE_ASPECT_CROP;
            // 20000 ms is the same limit the recorder's maximum duration uses.
            loader.durationLimitMs = 20000L;
            loader.listener = new ReduceVideoListener(this, dialog);
            // Started the same way as in transcodeVideo: only without a frame source, on a
            // single-thread executor created when none is set.
            if (loader.frameSource == null) {
                if (loader.executor == null) {
                    loader.executor = Executors.newSingleThreadExecutor();
                }
                loader.executor.execute(new FileImageTask(loader));
            }
        }
    }

    /**
     * Loads the compressed clip into the VideoView for review without playing it; play_record
     * starts it later.
     */
    public final void prepareVideoPreview() {
        // No media controller is attached, because play and pause go through the screen's own
        // buttons.
        binding.videoView.setMediaController(null);
        binding.videoView.requestFocus();
        binding.videoView.setVideoPath(compressedVideoPath);
        // Seeks to 100 ms after setting the path, before the view is started.
        binding.videoView.seekTo(100);
        binding.videoView.setOnCompletionListener(new RecordCompletionListener(this));
        // Margins and height are set from the clip's metadata before the prepared listener is
        // installed.
        adjustVideoLayout(compressedVideoPath);
        binding.videoView.setOnPreparedListener(new RecordPreparedListener(this));
    }

    /**
     * Places the VideoView from the clip's metadata and sets its height to 1.07 times the screen
     * width. A missing width, height, rotation or duration falls back to 320, 360, 0 or 20000.
     */
    public final void adjustVideoLayout(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        int width = 0;
        if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) != null)
            width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        else
            width = 320;

        int height = 0;
        if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) != null)
            height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        else
            height = 360;

        int rotation = 0;
        if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) != null)
            rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        else
            rotation = 0;

        int duration = 0;
        if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) != null)
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        else
            duration = 20000;
        // The values are logged after the defaults have been applied.
        Logger2.debug("Video parameters width : " + width + " height : " + height + " rotation : " + rotation + " duration : " + duration);

        try {
            retriever.release();
        } catch (IOException e) {
            Logger2.error(e, "Caught:");
        }
        // A rotated clip stored wider than tall gets a 70 px top margin; for example 1920x1080 at
        // 90 degrees gives 70, while 1080x1920 at 90 degrees gives 250.
        if (rotation == 90 || rotation == 270) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
            if (width > height) {
                layoutParams.setMargins(layoutParams.leftMargin, 70, layoutParams.rightMargin, layoutParams.bottomMargin);
                binding.videoView.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 250, layoutParams.rightMargin, layoutParams.bottomMargin);
                binding.videoView.setLayoutParams(layoutParams);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 250, layoutParams.rightMargin, layoutParams.bottomMargin);
            binding.videoView.setLayoutParams(layoutParams);
        }

        // A clip in the converter's 320x360 shape of up to 21 s always gets the 70 px margin;
        // integer division makes 21999 ms count as 21 and still qualify.
        if (height == 360 && width == 320 && duration / 1000 <= 21) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 70, layoutParams.rightMargin, layoutParams.bottomMargin);
            binding.videoView.setLayoutParams(layoutParams);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        ViewGroup.LayoutParams params = binding.videoView.getLayoutParams();
        // The same 1.07 factor as the camera view in onCreate, so the review and the live view
        // have the same height.
        params.height = (int) (screenWidth * 1.07);
        binding.videoView.requestLayout();
    }

    /**
     * Switches from the camera to video review. compress true converts the raw file first, and the
     * conversion's listener shows the preview. false prepares the preview of compressedVideoPath
     * straight away.
     */
    public final void showRecordedVideo(boolean compress) {
        binding.photoTextView.setVisibility(View.INVISIBLE);
        binding.videoTextView.setVisibility(View.INVISIBLE);
        binding.playRecordButton.setVisibility(View.VISIBLE);
        // Only acts while the VideoView is hidden, so a second call during one review does not
        // start another conversion.
        if (binding.videoView.getVisibility() == View.GONE) {
            binding.videoView.setVisibility(View.VISIBLE);
            binding.textureView.setVisibility(View.GONE);
            binding.flipButton.setVisibility(View.VISIBLE);
            binding.flipButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_retake_picture);
            footerMode = FooterMode.RETAKE;
            binding.captureButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_send_picture);
            recordState = RecordState.SENDVIDEO;
            captureAction = CaptureMode.SENDPICTURE;
            binding.playRecordButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_play_record);
            playAction = PlayMode.PLAYING;
            // The automatic stop in recordRunnable and the manual stop in onViewClicked both pass
            // true.
            if (compress) {
                try {
                    transcodeVideo();
                } catch (IOException e) {
                    Logger2.error(e, "Unable to parse VideoView!");
                }
            } else {
                prepareVideoPreview();
            }
        }
    }

    /**
     * Like showRecordedVideo but without the visibility check or conversion: it switches to review
     * and loads compressedVideoPath as it is, so that path must already name a finished file.
     */
    public final void showSelectedVideo() {
        binding.videoView.setVisibility(View.VISIBLE);
        binding.textureView.setVisibility(View.GONE);
        binding.flipButton.setVisibility(View.VISIBLE);
        binding.flipButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_retake_picture);
        footerMode = FooterMode.RETAKE;
        binding.captureButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_send_picture);
        recordState = RecordState.SENDVIDEO;
        captureAction = CaptureMode.SENDPICTURE;
        binding.playRecordButton.setImageResource(com.cybemex.gizmopal.R.drawable.ic_play_record);
        playAction = PlayMode.PLAYING;
        // The IOException in the signature is only logged here, leaving the review UI in place.
        try {
            playVideoPreview();
        } catch (IOException e) {
            Logger2.error(e, "Caught:");
        }
    }

    /**
     * The same preparation as prepareVideoPreview, except that the layout is adjusted before the
     * completion listener is set.
     */
    public final void playVideoPreview() throws IOException {
        binding.videoView.setMediaController(null);
        binding.videoView.requestFocus();
        binding.videoView.setVideoPath(compressedVideoPath);
        binding.videoView.seekTo(100);
        adjustVideoLayout(compressedVideoPath);
        binding.videoView.setOnCompletionListener(new RecordCompletionListener(this));
        binding.videoView.setOnPreparedListener(new RecordPreparedListener(this));
    }

    /**
     * Ends a recording. The timer is hidden and the progress area shown, the record clock is
     * cancelled, the camera stops feeding frames, and then the recorder is stopped and reset.
     * Callers catch Exception because MediaRecorder.stop throws when no valid data was recorded.
     */
    public final void stopRecording() throws Exception {
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.tvRecord.setVisibility(View.INVISIBLE);
        // The clock is cancelled first, so it cannot call stopRecording a second time.
        recordHandler.removeCallbacks(recordRunnable);
        isRecording = false;
        if (null != previewSession) {
            try {
                // The repeating request is stopped and pending captures aborted before the
                // recorder stops, so no frames reach its surface while it finalises the file.
                previewSession.stopRepeating();
                previewSession.abortCaptures();
            } catch (CameraAccessException e) {
                Logger2.warning(e, "CameraAccessException");
            }
        } else {
            Logger2.debug("mPreviewSession is null ");
        }
        if (null != mediaRecorder) {
            mediaRecorder.stop();
            // reset returns the recorder to its idle state; it is released in closeCamera or
            // replaced in prepareMediaRecorder.
            mediaRecorder.reset();
        }

    }

    /**
     * Loads a gallery picture into the crop view, sets crop limits that keep a 320:360 ratio, and
     * switches the screen to picture review.
     */
    public final void loadPictureFromGallery(String picturePath) {
        try {
            Logger2.debug("received picture path " + picturePath);
            if (picturePath != null) {
                capturedBitmap = BitmapFactory.decodeFile(picturePath);
                // A file that cannot be decoded ends the method with no UI change.
                if (capturedBitmap == null) {
                    return;
                }

                int rotation = 0;
                try {
                    ExifInterface exif = new ExifInterface(picturePath);
                    // TAG_ORIENTATION gives an EXIF orientation code, not degrees, with
                    // ORIENTATION_NORMAL as default; ImageUtils applies the code to the bitmap.
                    rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                } catch (IOException exception) {
                    Logger2.error(exception, "Caught:");
                }
                // An unreadable EXIF block leaves the code at 0, and the bitmap is passed on with
                // that value.
                capturedBitmap = ImageUtils.applyExifOrientation(capturedBitmap, rotation);
            }

            if (capturedBitmap != null) {
                Logger2.debug("Selected Image width " + capturedBitmap.getWidth());
                Logger2.debug("Selected Image height " + capturedBitmap.getHeight());

                // The crop width is the picture width rounded down to a multiple of 320; the scale
                // is how many times 320 fits into it.
                int goodWidth = 320;
                int newWidth = capturedBitmap.getWidth();
                int scalableWidth, scale;

                // A picture narrower than 320 gets scale 1, so the crop is 320x360 even for a 200
                // px wide picture.
                if (newWidth < goodWidth) {
                    scalableWidth = goodWidth;
                    scale = 1;
                } else {
                    // Rounds up to the next multiple and then steps back once, which rounds down:
                    // 1000 gives 1280 and then 960, while 640 stays 640 with scale 2.
                    int remainder = newWidth % goodWidth;
                    if (remainder == 0)
                        scalableWidth = newWidth;
                    else
                        scalableWidth = newWidth + (goodWidth - remainder);
                    if (scalableWidth > newWidth)
                        scalableWidth -= goodWidth;
                    scale = scalableWidth / goodWidth;
                }

                Pair<Integer, Integer> integerPair = new Pair<>(scalableWidth, scale);
                // Scales above 8 are capped: a 3000 px wide picture gives 2880 and scale 9, so the
                // bitmap is resized to exactly 2560x2880 and the crop uses 2560 by 2880.
                if (integerPair.second > 8) {
                    integerPair = new Pair<>(2560, 8);
                    capturedBitmap = Bitmap.createScaledBitmap(capturedBitmap, integerPair.first, 2880, true);
                }
                // Width is first and height is 360 times the same scale, so the pair keeps the
                // 320:360 proportion used for sending. Scale 3 gives 960x1080. The smallest and the
                // largest crop result both get these values, so the crop window has that size.
                binding.imagePreview.setMinCropResultSize(integerPair.first, 360 * integerPair.second);
                binding.imagePreview.setMaxCropResultSize(integerPair.first, 360 * integerPair.second);
            }

            // Hides the camera and video views, shows the crop view, and moves the buttons to
            // their send and retake roles.
            binding.videoView.setVisibility(View.GONE);
            binding.textureView.setVisibility(View.GONE);
            binding.imagePreview.setVisibility(View.VISIBLE);
            binding.imagePreview.setImageBitmap(capturedBitmap);
            binding.captureButton.setImageDrawable(ContextCompat.getDrawable(binding.captureButton.getContext(), com.cybemex.gizmopal.R.drawable.ic_send_picture));
            // recordState becomes SENDVIDEO here too, but photo mode only reads captureAction, so
            // the next capture tap sends the crop.
            recordState = RecordActivity.RecordState.SENDVIDEO;
            captureAction = RecordActivity.CaptureMode.SENDPICTURE;
            binding.flipButton.setVisibility(View.VISIBLE);
            binding.flipButton.setImageDrawable(ContextCompat.getDrawable(binding.flipButton.getContext(), com.cybemex.gizmopal.R.drawable.ic_retake_picture));
            footerMode = FooterMode.RETAKE;
            binding.photoTextView.setVisibility(View.INVISIBLE);
            binding.videoTextView.setVisibility(View.INVISIBLE);

        } catch (Exception exception) {
            // Any failure is only logged; the screen keeps whatever state it had reached.
            Logger2.debug("cannot get photo from gallery " + exception.getMessage());
        }
    }

    /**
     * Picks the smallest size that has the same aspect ratio as aspectRatio and covers w by h;
     * with none, the first size in the array is used.
     */
    public static Size chooseOptimalPreviewSize(Size[] sizes, int w, int h, Size aspectRatio) {
        ArrayList<Size> arr = new ArrayList<>();

        int w2 = aspectRatio.getWidth();
        int h2 = aspectRatio.getHeight();

        for (Size option : sizes) {
            // The ratio test uses integer division. With video 1920x1080 and a 720x770 view,
            // 1280x720 fails on its 720 height, while 1920x1080 passes.
            if (option.getHeight() == option.getWidth() * h2 / w2 &&
                    option.getWidth() >= w && option.getHeight() >= h) {
                arr.add(option);
            }
        }
        if (arr.size() > 0) {
            // Of all matching sizes, the one with the smallest pixel area wins.
            return Collections.min(arr, new AreaComparator());
        } else {
            Logger2.warn("Couldn't find any suitable preview size");
            return sizes[0];
        }
    }

    /**
     * Prefers exactly 1920x1080, then the first 4:3 size no wider than 1080, and otherwise the
     * last size in the array.
     */
    public static Size chooseVideoSize(Size[] sizes) {
        for (Size size : sizes) {
            if (1920 == size.getWidth() && 1080 == size.getHeight()) {
                return size;
            }
        }

        for (Size size : sizes) {
            // Integer division accepts 1024x768 (4*768/3 = 1024) and 640x480.
            if (size.getWidth() == 4 * size.getHeight() / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }

        Logger2.warn("Couldn't find any suitable video size");
        return sizes[sizes.length - 1];
    }

    /**
     * Builds the plain preview session with one texture target; its outcome goes to
     * CameraSessionCallback on the background handler. onOpened calls it after the device is
     * stored.
     */
    public static void createPreviewSession(final RecordActivity activity) {
        // Returns without action until the device, the texture surface and the preview size are
        // all present.
        if (null == activity.cameraDevice || !activity.binding.textureView.isAvailable() || null == activity.previewSize) {
            return;
        }
        try {
            // An earlier session is closed first, because the device runs only one.
            if (null != activity.previewSession) {
                activity.previewSession.close();
                activity.previewSession = null;
            }
            SurfaceTexture mSurfaceTexture = activity.binding.textureView.getSurfaceTexture();

            // The buffer is kept in portrait with its shorter side first, the same rule the
            // recording setup uses.
            if (activity.previewSize.getWidth() > activity.previewSize.getHeight()) {
                mSurfaceTexture.setDefaultBufferSize(activity.previewSize.getHeight(), activity.previewSize.getWidth());
            } else {
                mSurfaceTexture.setDefaultBufferSize(activity.previewSize.getWidth(), activity.previewSize.getHeight());
            }

            // Creating a CameraCaptureSession for camera preview
            activity.previewRequestBuilder = activity.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            final Surface previewSurface = new Surface(mSurfaceTexture);
            activity.previewRequestBuilder.addTarget(previewSurface);
            // A single-element list because this session has only the texture output.
            activity.cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraSessionCallback(activity), activity.backgroundHandler);
        } catch (CameraAccessException e) {
            Logger2.error(e, "Caught:");
        }
    }

    /**
     * Starts the endless preview request on the current session with automatic 3A control. It
     * returns early without a device, and a closed session's IllegalStateException is only logged.
     */
    public static void startPreviewRepeating(final RecordActivity activity) {
        if (null == activity.cameraDevice) {
            return;
        }
        try {
            // CONTROL_MODE_AUTO lets the camera run auto-exposure, auto-focus and white balance
            // for the preview frames.
            activity.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            HandlerThread thread = new HandlerThread("CameraPreview");
            thread.start();
            // The request is built from the shared builder, so it has whichever targets the last
            // session setup added.
            activity.previewSession.setRepeatingRequest(activity.previewRequestBuilder.build(), null, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            Logger2.error(e, "Failed to start camera preview because it couldn't access camera");
        } catch (IllegalStateException e) {
            Logger2.error(e, "Failed to start camera preview.");
        }

    }

    /**
     * Uploads the cropped picture or the compressed video to the current device behind a
     * processing dialog. On success it adds the message to the open message list and logs
     * analytics before closing; on failure it shows a dialog that closes the screen.
     */
    public final void sendMessage(final ModelMessage message) {
        ProcessingDialog dialog = new ProcessingDialog(this);
        // The title says image when either picture flag is set, and video otherwise.
        dialog.setTitleTextRes(isPhotoMode || isImageMode ? com.cybemex.gizmopal.R.string.sending_image : com.cybemex.gizmopal.R.string.sending_video);
        dialog.setMessageTextRes(com.cybemex.gizmopal.R.string.account_registration_message);
        // doInBackground builds and uploads the message, and onPostExecute receives what it
        // returns.
        CommonUtils.runTaskWithDialog(dialog, new AsyncWork() {
            @SneakyThrows
            @Override
            public final Object doInBackground() {
                // Without a token nothing is sent, and the null result is treated as a failure
                // below.
                GizmoSimpleToken simpleToken = TokenSessionManager.getGpalsToken();
                if (simpleToken == null) {
                    return null;
                }
                // The device's MDN digits are passed to the upload together with deviceId.
                String str_MDN = currentDevice.getDevice().getMdn().getDigits();
                String photoName = buildPhotoFileName(Bitmap.CompressFormat.JPEG);
                // The time is stored in milliseconds here and converted to seconds after a
                // successful send.
                long time = Calendar.getInstance().getTimeInMillis();
                message.setTime(time);
                message.setDeviceId(currentDevice.getDevice().getId());
                message.setSender("2");

                // Picture branch: the crop is scaled to 320x360, compressed as JPEG at quality
                // 100, and the bitmap is recycled once its bytes are taken.
                if (isPhotoMode || isImageMode) {
                    message.setAttachmentType("picture");
                    message.setAttachmentUrl(photoName);
                    capturedBitmap = binding.imagePreview.getCroppedImage();
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(capturedBitmap, 320, 360, true);
                    capturedBitmap = scaledBitmap;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    scaledBitmap.recycle();

                    sendResponse = GPALS_LIB.SendMultipartMessage(deviceId, str_MDN, null, "picture", simpleToken, 0, byteArray, false, null, photoName);

                } else if (isVideoMode || isVideoSelected) {
                    // Video branch: the whole compressed file is loaded into memory and sent with
                    // the video flag set, recordedDuration, and the file name as the attachment
                    // name.
                    message.setAttachmentType("video");
                    File ff = new File(compressedVideoPath);
                    message.setAttachmentUrl(new File(compressedVideoPath).getName());
                    byte[] bytes = new byte[(int) ff.length()];

                    //read file into bytes[]
                    FileInputStream moveFileIntoBytesArray = null;
                    try {
                        moveFileIntoBytesArray = new FileInputStream(ff);
                        moveFileIntoBytesArray.read(bytes);
                        moveFileIntoBytesArray.close();
                    } catch (IOException io) {
                        Logger2.errorFormat(io, "Can't read the file '%s'!", ff.getName());
                    } finally {
                        if (moveFileIntoBytesArray != null) {
                            try {
                                moveFileIntoBytesArray.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    // The name sent matches the attachment URL set on the message above.
                    sendResponse = GPALS_LIB.SendMultipartMessage(deviceId, str_MDN, null, "video", simpleToken, 0, bytes, true,
                            recordedDuration, new File(compressedVideoPath).getName());
                }

                // The upload's success flag becomes the background result.
                return sendResponse.isSuccess();
            }

            @Override
            public final void onPostExecute(Object result) {
                // The result is null when there was no token, and null or false both lead to the
                // failure dialog.
                Boolean success = (Boolean) result;
                if (success != null && success) {
                    // The footer is hidden so no button can be used while the screen closes.
                    binding.footerLayout.setVisibility(View.INVISIBLE);

                    // update UI
                    long time = message.getTime();
                    // A 13-digit millisecond value is longer than 7 digits and is divided down to
                    // 10-digit seconds; values of 7 digits or fewer stay as they are.
                    if (String.valueOf(time).length() > 7) {
                        time = time / 1000;
                    }
                    message.setTime(time);
                    message.setMessage(message.getText());
                    // The server's message id and preview are copied onto the local message, so
                    // the list sorts and shows it like received ones.
                    long msgID = sendResponse.successPayload.getResponseData().getMessageId();
                    message.setMessageId(msgID);
                    message.setPreview(sendResponse.successPayload.getResponseData().getPreview());

                    // Updates the last created MessageFragment directly: the entity is added and
                    // sorted by message id, the adapter refreshed, and the list scrolled to the
                    // end.
                    MessageFragment frag = MessageFragment.lastInstance;
                    MessageEntity entity = new MessageEntity(message, currentDevice.getDevice().getId());
                    frag.messages.add(entity);
                    frag.messages.sort(Comparator.comparingLong(new MessageIdExtractor()));
                    frag.adapter.updateMessages(frag.getContext(), frag.messages);
                    frag.layoutManager.scrollToPosition(frag.adapter.items.size() - 1);
                    // The new id becomes the fragment's last read marker, so the message just sent
                    // does not count as unread.
                    frag.lastReadTime = entity.getMessageId();
                    // The unread count is set to 0 and saved with the new entity on a background
                    // executor, so the main thread does not wait on storage.
                    if (frag.device != null && frag.device.getDeviceData() != null) {
                        DeviceDataEntity deviceData = frag.device.getDeviceData();
                        deviceData.setNbrMessageUnread(0);
                        BackgroundExecutors.getExecutor().execute(new CombinedTask(8, entity,
                                deviceData));
                    }
                    frag.refreshUnread();

                    // The event follows the same flags as the upload: a picture event, or a video
                    // event with the duration in seconds.
                    if (isPhotoMode || isImageMode) {
                        AnalyticsEvent logEvent = new SendPictureEvent();
                        logEvent.name = "Send Picture";
                        logEvent.internal = true;
                        logEvent.extras = null;
                        AnalyticsHelper.postAnalyticsTask(logEvent);
                    } else if (isVideoMode || isVideoSelected) {
                        int duration = recordedDuration;
                        AnalyticsEvent logEvent = new VideoSentEvent();
                        logEvent.name = "Send Video";
                        logEvent.internal = true;
                        HashMap<String, String> extras = new HashMap<>();
                        extras.put("Duration", "" + duration);
                        logEvent.extras = extras;
                        AnalyticsHelper.postAnalyticsTask(logEvent);
                        recordedDuration = 0;
                    }
                    // The screen closes after a successful send.
                    finish();
                } else {
                    // Tapping through the failure dialog closes the screen; the recorded files
                    // stay in videoDir.
                    InteractDialogs.showSendingMessageFailed(RecordActivity.this, new BaseOperation() {

                        @Override
                        public final void execute() {
                            finish();
                        }
                    });
                }
            }
        });

    }

}
