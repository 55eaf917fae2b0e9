/*
 * Holds the thirteen views of the video call screen as final fields: two WebRTC
 * SurfaceViewRenderer surfaces for the local and remote renderers, the call controls, and the name
 * and duration texts. There is no inflate or bind method; the constructor takes views that were
 * already found, in a fixed positional order.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.webrtc.SurfaceViewRenderer;

/**
 * View binding for activity_video_call, the call screen: VideoCallActivity looks the views up and
 * builds it. The root is also the layout the screen's taps land on (rootLayout).
 */
public final class ActivityVideoCallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView callingDurationTv;
    @NonNull
    public final ImageView declineCall;
    @NonNull
    public final ImageView flipCamera;
    @NonNull
    public final LinearLayout llDuration;
    @NonNull
    public final SurfaceViewRenderer localView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView muteUnmute;
    @NonNull
    public final SurfaceViewRenderer remoteView;
    @NonNull
    public final RelativeLayout rlStartCall;
    @NonNull
    public final RelativeLayout rlVideoActions;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;

    /**
     * Several parameters share a type: four RelativeLayouts including rootView and rootLayout,
     * three ImageViews, three TextViews and two SurfaceViewRenderers. Swapping two of the same
     * kind compiles but wires the wrong view; for example, passing remoteView in localView's slot
     * would swap the renderers.
     */
    public ActivityVideoCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView callingDurationTv,
                                    @NonNull ImageView declineCall, @NonNull ImageView flipCamera,
                                    @NonNull LinearLayout llDuration, @NonNull SurfaceViewRenderer localView,
                                    @NonNull RelativeLayout rootLayout, @NonNull ImageView muteUnmute,
                                    @NonNull SurfaceViewRenderer remoteView, @NonNull RelativeLayout rlStartCall,
                                    @NonNull RelativeLayout rlVideoActions, @NonNull TextView tvDuration,
                                    @NonNull TextView tvName) {
        this.rootView = rootView;
        this.callingDurationTv = callingDurationTv;
        this.declineCall = declineCall;
        this.flipCamera = flipCamera;
        this.llDuration = llDuration;
        this.localView = localView;
        this.rootLayout = rootLayout;
        this.muteUnmute = muteUnmute;
        this.remoteView = remoteView;
        this.rlStartCall = rlStartCall;
        this.rlVideoActions = rlVideoActions;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // getRoot narrows the return type to RelativeLayout, so callers get the layout type
        // without casting.
        return rootView;
    }
}
