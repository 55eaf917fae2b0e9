/*
 * Connects RecordActivity to its camera screen. It stores the texture, video and image views and
 * the other widgets in the activity's fields, and wires seven clickable views to activity methods
 * through DebouncedClickListener. Each clickable view is also kept in a field of this binding, so
 * that unbind can detach its listener. The play and capture views share onViewClicked, which
 * receives the clicked view. Unbind nulls the activity fields first, then removes every listener,
 * and may run only once.
 */
package com.cybemex.gizmoguard.flow.message;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RecordActivity_ViewBinding implements Unbinder {
  public RecordActivity target;

  /**
   * These seven fields hold the views that were given click listeners. Only unbind reads them, to
   * set each listener back to null.
   */
  public View flipCameraView;

  public View playRecordView;

  public View selectPhotoView;

  public View selectVideoView;

  public View selectLibraryView;

  public View takePictureView;

  public View closeCameraView;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    target.mTextureView = ViewFinder.findRequiredViewAsType(source, R.id.mTextureView, "field 'mTextureView'", TextureView.class);
    target.mVideoView = ViewFinder.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
    target.imagePreview = ViewFinder.findRequiredViewAsType(source, R.id.imagePreviw, "field 'imagePreview'", ImageView.class);
    // One local is reused for each clickable view: it is found, cast into the activity field,
    // remembered here, and then given its listener.
    View view;
    // The quoted text names both the field and the click method bound to this id.
    view = ViewFinder.findRequiredView(source, R.id.flip_camera, "field 'flipCamera' and method 'flipCamera'");
    target.flipCamera = ViewFinder.castView(view, R.id.flip_camera, "field 'flipCamera'", ImageView.class);
    flipCameraView = view;
    // The listener captures the final target parameter, so it keeps calling that activity even
    // after this.target is cleared. Unbind removes the listener to end that.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.flipCamera(view);
      }
    });
    // This view shares onViewClicked with the capture button below, so the view passed in is the
    // only thing that distinguishes the two calls.
    view = ViewFinder.findRequiredView(source, R.id.play_record, "field 'playrecord' and method 'onViewClicked'");
    target.playrecord = ViewFinder.castView(view, R.id.play_record, "field 'playrecord'", ImageView.class);
    playRecordView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.onViewClicked(view);
      }
    });
    // selectPhoto and selectLibrary take no argument. The other handlers receive the clicked view.
    view = ViewFinder.findRequiredView(source, R.id.photo_tv, "field 'photoTv' and method 'selectPhoto'");
    target.photoTv = ViewFinder.castView(view, R.id.photo_tv, "field 'photoTv'", TextView.class);
    selectPhotoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.selectPhoto();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.video_tv, "field 'videoTv' and method 'selectVideo'");
    target.videoTv = ViewFinder.castView(view, R.id.video_tv, "field 'videoTv'", TextView.class);
    selectVideoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.selectVideo(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.library_tv, "field 'libraryTv' and method 'selectLibrary'");
    target.libraryTv = ViewFinder.castView(view, R.id.library_tv, "field 'libraryTv'", TextView.class);
    selectLibraryView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.selectLibrary();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.capture_photo, "field 'takePictureButton' and method 'onViewClicked'");
    target.takePictureButton = ViewFinder.castView(view, R.id.capture_photo, "field 'takePictureButton'", ImageView.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Plain lookups with no listener: the recording progress row, its start and end labels and its
    // bar, the record label, and two layouts.
    target.rlMessageRecordProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.rlMessageRecordProgressBar, "field 'rlMessageRecordProgressBar'", RelativeLayout.class);
    target.tvMessageRecordStart = ViewFinder.findRequiredViewAsType(source, R.id.tvMessageRecordStart, "field 'tvMessageRecordStart'", TextView.class);
    target.pbMessageRecord = ViewFinder.findRequiredViewAsType(source, R.id.pbMessageRecord, "field 'pbMessageRecord'", ProgressBar.class);
    target.tvMessageRecordEnd = ViewFinder.findRequiredViewAsType(source, R.id.tvMessageRecordEnd, "field 'tvMessageRecordEnd'", TextView.class);
    target.tvRecord = ViewFinder.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.llTexts = ViewFinder.findRequiredViewAsType(source, R.id.photo_texts, "field 'llTexts'", LinearLayout.class);
    target.llFooter = ViewFinder.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    // closeCamera gets only a listener. No activity field holds this view, so in unbind it appears
    // only as a listener to remove.
    view = ViewFinder.findRequiredView(source, R.id.closeCamera, "method 'closeActivity'");
    closeCameraView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.closeActivity(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mVideoView = null;
    target.imagePreview = null;
    target.flipCamera = null;
    target.playrecord = null;
    target.photoTv = null;
    target.videoTv = null;
    target.libraryTv = null;
    target.takePictureButton = null;
    target.rlMessageRecordProgressBar = null;
    target.tvMessageRecordStart = null;
    target.pbMessageRecord = null;
    target.tvMessageRecordEnd = null;
    target.tvRecord = null;
    target.llTexts = null;
    target.llFooter = null;

    // The listeners are removed after the activity fields are nulled. This works because the views
    // come from this binding's own fields, which are cleared only here, each right after its
    // listener is removed.
    flipCameraView.setOnClickListener(null);
    flipCameraView = null;
    playRecordView.setOnClickListener(null);
    playRecordView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    selectLibraryView.setOnClickListener(null);
    selectLibraryView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    closeCameraView.setOnClickListener(null);
    closeCameraView = null;
  }
}
