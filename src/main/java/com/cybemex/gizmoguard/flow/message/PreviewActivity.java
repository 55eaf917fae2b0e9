/*
 * Fetches one message's media bytes in a background task, then showMedia picks one of three
 * results: an error box, an image decoded from the bytes, or a video written to a cache file and
 * handed to the VideoView by path. Playback runs through playVideo, stopVideo and
 * onPlaybackCompleted. These share playbackPosition and playState and keep the play button's icon
 * in step with them. All click listeners are set in onCreate before the fetch starts, while the
 * preview views get their content and listeners only once showMedia has bytes.
 */
package com.cybemex.gizmoguard.flow.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.db.task.FetchBinaryMessageWT;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ClickDispatcher2;
import unnamed.ClickRouter;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.InteractBoxAction;
import unnamed.Logger2;
import unnamed.MultiClickListener;
import unnamed.PreviewCompletionListener;
import unnamed.PreviewPreparedListener;
import unnamed.AsyncWork;

/**
 * Full-screen view of a picture or video message: the media is fetched from the backend (a watch's
 * message by device, a group chat's by group), shown, and can be played, saved or shared. A tap on
 * the media hides or shows the bars.
 */
public class PreviewActivity extends BaseActivity {

    /**
     * Names the action the play button offers next: PLAY while paused or finished, STOP while the
     * video runs.
     */
    public enum PlayState {
        PLAY, STOP
    }

    /**
     * The views the screen works with; videoView is the video preview ButterKnife binds.
     */
    public static final class Binding {
        public final View previewContainer;
        public final View topBar;
        public final View bottomBar;
        public final ImageView backButton;
        public final ImageView moreButton;
        public final ImageView playButton;
        public final VideoView videoView;
        public final TextView titleText;
        public final TextView durationLabel;
        public final ProgressBar progressBar;

        public Binding(View root) {
            this.previewContainer = root.findViewById(R.id.previewContainer);
            this.topBar = root.findViewById(R.id.previewTopBar);
            this.bottomBar = root.findViewById(R.id.previewBottomBar);
            this.backButton = root.findViewById(R.id.previewBack);
            this.moreButton = root.findViewById(R.id.previewMore);
            this.playButton = root.findViewById(R.id.previewPlay);
            this.videoView = root.findViewById(R.id.videoPreview);
            this.titleText = root.findViewById(R.id.previewTitle);
            this.durationLabel = root.findViewById(R.id.previewDuration);
            this.progressBar = root.findViewById(R.id.previewProgress);
        }
    }

    /** Where the video was when it was last paused. */
    public static int playbackPosition;

    public VideoView videoPreview;
    public ImageView imagePreview;
    public Binding binding;
    public Unbinder unbinder;
    /**
     * Starts as PLAY because nothing runs until the user taps play.
     */
    public PlayState playState = PlayState.PLAY;
    public boolean isVideo;
    /** True for a one-to-one message with a watch, false for a group chat message. */
    public boolean videoFlow;
    public String origin;
    public String videoPath;
    /**
     * The bytes last shown; stays null when the fetch gave nothing, because showMedia returns
     * before assigning it.
     */
    public byte[] mediaBytes;
    public boolean durationTracked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start resets the static position; a screen recreated from saved state, for
        // example after rotation, keeps where the video was paused.
        if (savedInstanceState == null) {
            playbackPosition = 0;
        }
        setContentView(R.layout.activity_preview);
        unbinder = ButterKnife.bind(this);
        binding = new Binding(findViewById(android.R.id.content));

        isVideo = getIntent().getBooleanExtra("isVideo", false);
        // Defaults to true, so an intent without this extra is treated as a watch message and
        // fetched by deviceId.
        videoFlow = getIntent().getBooleanExtra("fromNormalMessage", true);
        origin = getIntent().getStringExtra("origin");
        binding.titleText.setText(getIntent().getStringExtra("name"));
        // Play button, duration and progress only matter for videos; for a picture they are GONE
        // and take no space.
        binding.playButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.durationLabel.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        binding.backButton.setOnClickListener(v -> finish());
        binding.moreButton.setOnClickListener(new ClickRouter(this, 15));
        binding.playButton.setOnClickListener(new ClickDispatcher2(this, 19));
        binding.previewContainer.setOnClickListener(new MultiClickListener(this, 11));

        String deviceId = getIntent().getStringExtra("deviceId");
        long messageId = getIntent().getLongExtra("messageId", 0);
        long groupId = getIntent().getLongExtra("groupId", 0);
        // The watch flow fetches by deviceId and messageId, the group flow by groupId and
        // messageId; a missing id arrives as 0, or null for deviceId.
        FetchBinaryMessageWT fetch = videoFlow ? new FetchBinaryMessageWT(deviceId, messageId) : new FetchBinaryMessageWT(groupId, messageId);
        CommonUtils.showProgressDialogAndRun(this, 0, 0, new AsyncWork<byte[]>() {
            @Override
            public byte[] doInBackground() {
                FetchBinaryMessageWT.Response response = fetch.processCommand();
                // No multipart content means nothing to show; the null result sends showMedia to
                // its error box.
                if (response.multipartContent == null) {
                    return null;
                }
                return isVideo ? response.getContentAsVideo() : response.getContentAsImage();
            }

            @Override
            public void onPostExecute(byte[] bytes) {
                showMedia(bytes);
            }
        });
    }

    /** Shows the fetched media; without it, a box says so and closes the screen. */
    public final void showMedia(byte[] bytes) {
        // An empty array is treated like a missing one, so a zero-length response also shows the
        // box instead of a blank preview.
        if (bytes == null || bytes.length == 0) {
            GenericMessageBox box = new GenericMessageBox(this);
            box.titleTextRes = R.string.preview_not_available_title;
            box.messageTextRes = R.string.preview_not_available;
            box.primaryAction = new InteractBoxAction(this, 3);
            // The escape action reuses the primary one, so dismissing the box behaves like
            // pressing its button.
            box.escapeAction = box.primaryAction;
            box.show2();
            return;
        }
        mediaBytes = bytes;
        if (isVideo) {
            // VideoView plays from a path, so the bytes go to one fixed cache file that each video
            // preview overwrites.
            File file = new File(getCacheDir(), "preview_video.mp4");
            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                Logger2.error(e, "Cannot keep the video to play it");
            }
            videoPath = file.getAbsolutePath();
            imagePreview.setVisibility(View.GONE);
            videoPreview.setVisibility(View.VISIBLE);
            // Registered before setVideoPath starts preparing the file, so the prepared and
            // completion events reach these listeners.
            videoPreview.setOnPreparedListener(new PreviewPreparedListener(this));
            videoPreview.setOnCompletionListener(new PreviewCompletionListener(this));
            videoPreview.setVideoPath(videoPath);
        } else {
            Bitmap bitmap = ImageUtils.bitmapFromBytes(bytes);
            videoPreview.setVisibility(View.GONE);
            imagePreview.setVisibility(View.VISIBLE);
            imagePreview.setImageBitmap(bitmap);
        }
    }

    public final void playVideo() {
        // Resumes from the saved position: paused at 4200 ms, the video restarts at 4200 ms; after
        // onPlaybackCompleted it starts over at 0.
        videoPreview.seekTo(playbackPosition);
        videoPreview.start();
        playState = PlayState.STOP;
        binding.playButton.setImageResource(R.drawable.ic_pause_button_record);
    }

    public final void stopVideo() {
        // Reads the position before pausing, so the next playVideo seeks back to this point.
        playbackPosition = videoPreview.getCurrentPosition();
        videoPreview.pause();
        playState = PlayState.PLAY;
        binding.playButton.setImageResource(R.drawable.ic_play_record);
    }

    public final void onPlaybackCompleted() {
        // Resets to 0 so the next play starts from the beginning instead of seeking to the end.
        playbackPosition = 0;
        playState = PlayState.PLAY;
        binding.playButton.setImageResource(R.drawable.ic_play_record);
    }

    /** A shared video leaves the screen as it is; its position is kept for when it comes back. */
    public final void onVideoShared() {
        // Checks isPlaying so an idle video is left alone and its state and icon stay as they are.
        if (videoPreview.isPlaying()) {
            stopVideo();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
