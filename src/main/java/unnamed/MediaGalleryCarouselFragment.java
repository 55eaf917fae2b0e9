/*
 * Displays one media item on a carousel page, either as a still image or as a video with a
 * countdown label and a play button. onCreateView binds the child views, onAttach keeps a weak
 * reference to the hosting MGCarouselActivity, and onViewCreated reads the item from the arguments
 * and wires playback listeners only when it is a GalleryItem. onStart loads content: a cached
 * videoPath or imageBitmap is used directly; otherwise the item's URI goes to ImageLoader with a
 * callback, or a MediaInfoTask fetches the missing information in the background. The started
 * flag, set in onStart and cleared in onStop, makes loadVideoPath do nothing while the fragment is
 * stopped. onResume and onPause start and stop playback, and onDestroy deletes the cached video
 * file.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.manage_media_backup.MGCarouselActivity;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Shows a single media gallery item, either as an image or as a playable video.
 */
public class MediaGalleryCarouselFragment extends NavigableFragment {

  /**
   * Created in onCreateView; every other method that touches views needs it, so they may only run
   * once the view exists.
   */
  public VideoMessageBinding binding;
  public BaseMediaItem referrer;
  /**
   * Video length in seconds, used by startPlayback and pausePlayback; a value of 0 gives a
   * zero-length countdown and a 00:00 label.
   */
  public int durationSeconds;

  /**
   * Held weakly so the fragment does not keep the activity reachable; onDetach sets it to null.
   */
  public WeakReference<MGCarouselActivity> hostActivity;

  public AppToast toast;
  public ValueAnimator progressAnimator;
  /**
   * Local file of the cached video; when non-null, onStart plays it without reloading, onResume
   * starts playback, and onDestroy deletes the file.
   */
  public String videoPath;
  /**
   * When set, onStart shows this bitmap instead of loading the item's URI again.
   */
  public Bitmap imageBitmap;
  public boolean started;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View fragmentView = getLayoutInflater().inflate(R.layout.fragment_media_gallery_carousel,
        null, false);

    // Look up every required child view, remembering the current one so a missing view can be
    // reported by name.
    int missingId = R.id.duration;
    final TextView duration = ViewBindings.findChildViewById(fragmentView, R.id.duration);
    if (duration != null) {
      missingId = R.id.idx;
      final TextView index = ViewBindings.findChildViewById(fragmentView, R.id.idx);
      if (index != null) {
        missingId = R.id.image;
        final ImageView image = ViewBindings.findChildViewById(fragmentView, R.id.image);
        if (image != null) {
          missingId = R.id.loadingMore;
          final ProgressBar loadingMore = ViewBindings.findChildViewById(fragmentView,
              R.id.loadingMore);
          if (loadingMore != null) {
            missingId = R.id.loadingVideo;
            final ProgressBar loadingVideo = ViewBindings.findChildViewById(fragmentView,
                R.id.loadingVideo);
            if (loadingVideo != null) {
              missingId = R.id.play;
              final ImageView play = ViewBindings.findChildViewById(fragmentView, R.id.play);
              if (play != null) {
                missingId = R.id.video;
                final VideoView video = ViewBindings.findChildViewById(fragmentView, R.id.video);
                if (video != null) {
                  missingId = R.id.videoInfo;
                  final RelativeLayout videoInfo = ViewBindings.findChildViewById(fragmentView,
                      R.id.videoInfo);
                  if (videoInfo != null) {
                    missingId = R.id.videoPanel;
                    final FrameLayout videoPanel = ViewBindings.findChildViewById(fragmentView,
                        R.id.videoPanel);
                    if (videoPanel != null) {
                      // The layout's root must be a RelativeLayout, or this cast throws.
                      final RelativeLayout root = (RelativeLayout) fragmentView;
                      binding = new VideoMessageBinding(root, duration, index, image, loadingMore,
                          loadingVideo, play, video, videoPanel);
                      return root;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; missingId then names that view, for example
    // R.id.image when the image view is absent.
    final String resourceName = fragmentView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // Attaching to any other kind of context throws ClassCastException here.
    hostActivity = new WeakReference<>((MGCarouselActivity) context);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Bundle args = getArgumentsOrEmpty();
    // A missing argument leaves referrer null, which counts as unsupported below, so only the
    // thumbnail is shown.
    referrer = (BaseMediaItem) args.getParcelable(Intent.EXTRA_REFERRER);

    // A toast is created and shown each time the view is created; onPause dismisses it.
    toast = AppToast.create(view.getContext(), ToastStyle.Yellow);
    toast.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    toast.show();

    // instanceof is false for null, so a null item and any non-GalleryItem hide the container and
    // show the thumbnail.
    final boolean isSupported = referrer instanceof GalleryItem;
    binding.container.setVisibility(isSupported ? View.VISIBLE : View.GONE);
    binding.thumbnail.setVisibility(isSupported ? View.GONE : View.VISIBLE);

    // Without these listeners, unsupported items get no play handling at all.
    if (null != referrer && isSupported) {
      binding.playButton.setOnClickListener(new ClickDispatcher2(this, 16));
      binding.container.setOnClickListener(new ClickDispatcher4(this, 12));
      binding.videoView.setOnCompletionListener(new CarouselVideoCompletionListener(this));
      binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this));
      binding.videoView.setOnErrorListener(new VideoErrorListener(this));
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Must be set before loadVideoPath is called just below, because that method returns early
    // while started is false.
    started = true;

    if (referrer instanceof MediaGalleryItem) {
      final MediaGalleryItem item = ((MediaGalleryItem) referrer);
      final Uri msgUri = item.payload;
      if (item.mediaType == GalleryMediaType.VIDEO) {
        // Use our locally cached video path if possible.
        if (videoPath != null) {
          loadVideoPath();
        }
        else if (msgUri != null) {
          // The grey colour is resolved here and handed to the load callback.
          final int color = getResources().getColor(R.color.coolGrey3, null);
          ImageLoader.loadImage(GizmoApp.state.signInRequest, msgUri,
              new VideoLoadCallback(this, msgUri, color));
        }
      }
      else {
        // Use our locally produced image if possible.
        if (imageBitmap != null) {
          binding.thumbnail.setImageBitmap(imageBitmap);
        }
        else if (msgUri != null) {
          final int color = getResources().getColor(R.color.coolGrey3, null);
          ImageLoader.loadImage(GizmoApp.state.signInRequest, msgUri,
              new ImageLoadCallback(this, msgUri, color));
        }
      }
    }
    else if (referrer instanceof NeedMoreMediaInfo) {
      final NeedMoreMediaInfo item = ((NeedMoreMediaInfo) referrer);
      // Clear the image, paint it white and show the progress bar while MediaInfoTask runs.
      binding.thumbnail.setImageBitmap(null);
      binding.thumbnail.setBackgroundColor(Color.WHITE);
      binding.progress.setVisibility(View.VISIBLE);

      // Fetch media information for our item in the background.
      AppUtils.executeAsync(new MediaInfoTask(4, this, item));
    }
  }

  @Override
  public void onStop() {
    // Cleared before super so that a late load callback calling loadVideoPath after the stop
    // returns early.
    started = false;
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();

    // A cached video starts playing automatically each time the fragment resumes.
    if (referrer instanceof GalleryItem && videoPath != null) {
      startPlayback();
    }
  }

  @Override
  public void onPause() {
    toast.dismissDialog();

    if (referrer instanceof GalleryItem) {
      pausePlayback();
    }

    super.onPause();
  }

  @Override
  public void onDetach() {
    hostActivity = null;
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    // Remove the local file we cached to.
    if (videoPath != null) {
      final File file = new File(videoPath);
      if (file.exists()) {
        // The result of delete is ignored, so a file that cannot be removed stays on disk.
        file.delete();
      }
    }

    super.onDestroy();
  }

  @UiThread
  public final void loadVideoPath() {
    if (!started) {
      return;
    }

    binding.videoView.setBackgroundColor(Color.TRANSPARENT);
    try {
      binding.videoView.setVideoPath(videoPath);
    }
    catch (RuntimeException ex) {
      // A failure to set the path is logged and does not reach the caller.
      Logger2.error(ex, "Unable to use the video path!");
    }
  }

  public final void showTime(int time) {
    // Splits whole seconds into minutes and seconds, e.g. 125 gives 2 and 5, shown as "02:05".
    int seconds = time % 60;
    int minutes = time / 60;
    binding.label.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
  }

  public final void startPlayback() {
    showTime(0);
    binding.playButton.setVisibility(View.INVISIBLE);

    // Ending the old animator first keeps two animators from updating the label at once.
    if (progressAnimator != null) {
      progressAnimator.end();
      progressAnimator = null;
    }

    // Counts down from durationSeconds to 0 over the same number of seconds, e.g. 30 runs from 30
    // to 0 over 30000 ms; 1000L keeps the multiplication in long.
    progressAnimator = ValueAnimator.ofInt(durationSeconds, 0);
    progressAnimator.setDuration(durationSeconds * 1000L);
    progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
    progressAnimator.start();

    // VideoView reports -1 when it has no prepared player, as after stopPlayback in pausePlayback;
    // in that case resume is used to reopen the video.
    if (binding.videoView.getDuration() != -1) {
      binding.videoView.start();
    }
    else {
      binding.videoView.resume();
    }
  }

  /**
   * The video reached its end: the player is released and the label and play button come back as
   * when paused.
   */
  public final void onPlaybackCompleted() {
    pausePlayback();
  }

  public final void pausePlayback() {
    binding.videoView.stopPlayback();

    if (progressAnimator != null) {
      progressAnimator.end();
      progressAnimator = null;
    }

    // The label goes back to the full length and the play button reappears.
    showTime(durationSeconds);
    binding.playButton.setVisibility(View.VISIBLE);
  }

  @NonNull @Override
  public String toString() {
    String result = "MGCarouselFragment{";
    return null == referrer
        ? result + "no item}"
        : result + referrer + '}';
  }
}
