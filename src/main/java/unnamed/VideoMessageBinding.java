/*
 * Holds references to the views of a video message layout, with the RelativeLayout as the root
 * that getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoMessageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final VideoView videoView;

    /**
     * The two ProgressBar arguments and the two ImageView arguments are told apart only by
     * position. The first ProgressBar becomes progress and the second loadingIndicator, and the
     * first ImageView becomes thumbnail and the second playButton. Swapping arguments of the same
     * type still compiles but binds the wrong views.
     */
    public VideoMessageBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2, @NonNull ImageView imageView2, @NonNull VideoView videoView2, @NonNull FrameLayout frameLayout) {
        this.root = relativeLayout;
        this.label = textView;
        this.thumbnail = imageView;
        this.progress = progressBar;
        this.loadingIndicator = progressBar2;
        this.playButton = imageView2;
        this.videoView = videoView2;
        this.container = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
