/*
 * Holds the seventeen views of the camera screen as final fields: the capture, close, flip and
 * play controls, a CropImageView preview, a TextureView and a VideoView, the record progress bar
 * and its layout, and the message and label texts. There is no inflate or bind method, so whoever
 * builds it must pass every view, already found, in the constructor's order.
 */
package unnamed;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * View binding for activity_record, the camera screen: RecordActivity looks the views up and
 * builds it.
 */
public final class ActivityRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView captureButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView flipButton;
    /**
     * imagePreview is the image cropper library's CropImageView, so its element in the layout must
     * be that class.
     */
    @NonNull
    public final CropImageView imagePreview;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ProgressBar recordProgressBar;
    @NonNull
    public final LinearLayout photoTextsLayout;
    @NonNull
    public final TextView photoTextView;
    @NonNull
    public final ImageView playRecordButton;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView tvMessageRecordEnd;
    @NonNull
    public final TextView tvMessageRecordStart;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView videoTextView;

    /**
     * The parameters are positional and several share a type (five TextViews, four ImageViews, two
     * LinearLayouts), so swapping two of the same type compiles but wires the wrong view.
     */
    public ActivityRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView captureButton,
                                 @NonNull ImageView closeButton, @NonNull ImageView flipButton,
                                 @NonNull CropImageView imagePreview, @NonNull LinearLayout footerLayout,
                                 @NonNull TextureView textureView, @NonNull VideoView videoView,
                                 @NonNull ProgressBar recordProgressBar, @NonNull LinearLayout photoTextsLayout,
                                 @NonNull TextView photoTextView, @NonNull ImageView playRecordButton,
                                 @NonNull RelativeLayout progressLayout, @NonNull TextView tvMessageRecordEnd,
                                 @NonNull TextView tvMessageRecordStart, @NonNull TextView tvRecord,
                                 @NonNull TextView videoTextView) {
        this.rootView = rootView;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.flipButton = flipButton;
        this.imagePreview = imagePreview;
        this.footerLayout = footerLayout;
        this.textureView = textureView;
        this.videoView = videoView;
        this.recordProgressBar = recordProgressBar;
        this.photoTextsLayout = photoTextsLayout;
        this.photoTextView = photoTextView;
        this.playRecordButton = playRecordButton;
        this.progressLayout = progressLayout;
        this.tvMessageRecordEnd = tvMessageRecordEnd;
        this.tvMessageRecordStart = tvMessageRecordStart;
        this.tvRecord = tvRecord;
        this.videoTextView = videoTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // getRoot narrows the return type to RelativeLayout, so callers need no cast.
        return rootView;
    }
}
