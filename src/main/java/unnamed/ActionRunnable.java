/*
 * Runs one of ten deferred calls, chosen by action, and casts target and argument to the types
 * that branch needs only when run executes. Cases 0, 4, 6, 7, 8 and the default branch pass both
 * objects unchanged to static library helpers. Cases 1, 2, 3 and 5 work on app objects directly:
 * they open a link from a string resource, save device settings, toggle a no-connection banner, or
 * send a signaling message. Nothing checks types at construction, so a mismatch shows up as a
 * ClassCastException inside run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.instabug.chat.annotation.AnnotationView;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleState;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.message.videoCalling.Message;
import com.cybemex.gizmoguard.flow.message.videoCalling.SignalingServiceWebSocketClient;
import com.cybemex.gizmopal.R;

import java.util.List;
import java.util.Map;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class ActionRunnable implements Runnable {
    /**
     * Values 0 to 8 each select their own case; every other value, including negatives, runs the
     * default branch.
     */
    public final int action;
    /**
     * Receiver or first parameter of the chosen call; its type depends on the action, for example
     * FamilyRepository for 2.
     */
    public final Object target;
    /**
     * Second value of the call, for example the DeviceSettingsEntity saved by action 2 or the
     * Message sent by action 5.
     */
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                AnnotationView.d((AnnotationView) this.target, (com.instabug.chat.annotation.c) this.argument);
                return;
            case 1: {
                // Action 1 takes the link text from the target fragment's resources and opens it
                // with the argument, which must be an Activity.
                Fragment fragment = (DashboardTabFragment) this.target;
                LinkOpener.open((Activity) this.argument, fragment.getString(R.string.retiring_link));
                return;
            }
            case 2:
                ((FamilyRepository) this.target).saveDeviceSettings((DeviceSettingsEntity) this.argument);
                return;
            case 3: {
                KidHeaderBarFragment fragment = (KidHeaderBarFragment) this.target;
                // The banner is VISIBLE only when the state reports no connectivity, and INVISIBLE
                // otherwise.
                ConnectivityState state = (ConnectivityState) this.argument;
                // A hidden icon still keeps its space in the layout.
                fragment.binding.noConnectionBanner.setVisibility(state.hasConnectivity() ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            case 4:
                LifecycleMonitorAndroid.b((Map.Entry) this.target, (LifecycleState) this.argument);
                return;
            case 5:
                ((SignalingServiceWebSocketClient) this.target).sendMessage((Message) this.argument);
                return;
            case 6:
                VideoSource.b((VideoSource) this.target, (VideoFrame) this.argument);
                return;
            case 7:
                com.instabug.library.diagnostics.customtraces.b.j((com.instabug.library.diagnostics.customtraces.b) this.target,
                        (List) this.argument);
                return;
            case 8:
                com.instabug.survey.announcements.ui.activity.d.a((com.instabug.survey.announcements.ui.activity.d) this.target,
                        (com.instabug.survey.announcements.models.a) this.argument);
                return;
            default:
                com.instabug.library.util.i.b((com.instabug.library.util.i) this.target, (com.instabug.library.util.g) this.argument);
                return;
        }
    }

    /**
     * Arguments come in the order (action, target, argument) and are not checked, so the caller
     * must pair each action code with matching types.
     */
    public ActionRunnable(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }
}
