/*
 * Routes many unrelated callback interfaces through one object that holds a target and an integer
 * kind, both fixed at construction. Every handler casts the target to the type it needs, and
 * onAction, receive and run also switch on kind, so whoever creates an instance must pair each
 * target with the kind and the callback that will use it. Several handlers act on the target's
 * screen: they toggle inputs, scroll a chat list, check a member selection and re-enable buttons.
 * The Task continuation is separate: it turns a registration Bundle into a returned string or an
 * IOException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.instabug.apm.APM;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallSession;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

/**
 * Shared callback implementation; {@code kind} selects the action for callbacks that have several.
 */
public final class CallbackAdapter4 implements VoidRunnable, GenericMessageBox.OnActionListener, PermissionListener, Sink, Continuation, KeyboardVisibilityDetector.VisibilityListener, WearerDetailsFragment.OnDataChangedListener, CollapsibleSection.OnChangeListener, Supplier, StyleLoadedCallback, RTCStatsCollectorCallback {
    /**
     * Selects the branch inside onAction, receive and run; the other handlers never read it.
     */
    public final int kind;
    /**
     * Each handler casts this to its own expected type, so a target that does not match the
     * callback that fires fails with ClassCastException.
     */
    public final Object target;

    public CallbackAdapter4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The blood type section is refreshed on every change event. Saving is turned on only when the
     * section goes from expanded to collapsed, because any other event returns before that step.
     */
    @Override
    public void onChange(CollapsibleSection collapsibleSection, CollapsibleSection.ChangeEvent changeEvent) {
        MedicalIdFragment medicalIdFragment = (MedicalIdFragment) this.target;
        medicalIdFragment.updateBloodTypeSection();
        if (changeEvent != CollapsibleSection.ChangeEvent.FROM_EXPANDED_TO_COLLAPSED) {
            return;
        }
        medicalIdFragment.setSaveEnabled(true);
    }

    /**
     * Only the showing branch scrolls the message list; hiding just turns the input cursor off.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        GroupChatMessageTabActivity groupChatMessageTabActivity = (GroupChatMessageTabActivity) this.target;
        if (visible) {
            groupChatMessageTabActivity.binding.messageInput.setCursorVisible(true);
            LinearLayoutManager linearLayoutManager = groupChatMessageTabActivity.layoutManager;
            GroupChatAdapter messageAdapter = groupChatMessageTabActivity.adapter;
            int unreadCount = messageAdapter.unreadCount;
            int itemCount = messageAdapter.getItemCount();
            // With 10 items and 3 unread this scrolls to 7. It scrolls to the last item (9) when
            // none are unread or all are unread.
            linearLayoutManager.scrollToPosition(unreadCount != 0 ? unreadCount != itemCount ? itemCount - unreadCount : itemCount - 1 : itemCount - 1);
        } else {
            groupChatMessageTabActivity.binding.messageInput.setCursorVisible(false);
        }
    }

    /**
     * Kinds 1, 3 and 10 have their own actions. Every other kind, 0 included, treats the target as
     * a KidTaskFragment and re-enables its action button.
     */
    @Override
    public void onAction() {
        switch (this.kind) {
            case 1:
                TokenSessionManager.signOut((Context) this.target);
                break;
            case 3:
                ((NewDeviceConfirmTask) this.target).activity.backRequested();
                break;
            case 10:
                ResultListener resultCallback = (ResultListener) this.target;
                if (resultCallback != null) {
                    resultCallback.onSuccess(Boolean.FALSE);
                }
                break;
            default:
                ((KidTaskFragment) this.target).getActionButton().setEnabled(true);
                break;
        }
    }

    /**
     * Ignores this adapter's kind: the target is handed on with the fixed kind 11, and that work
     * goes to AppUtils.runOnMainThread.
     */
    @Override
    public void onDataChanged() {
        AppUtils.runOnMainThread(new DispatchRunnable7(this.target, 11));
    }

    @Override
    public void receive(Object obj) {
        // Kind 4 still casts obj, so a payload that is not a SettingChangeResult fails there. In the
        // default branch only ContainerFragment targets react.
        switch (this.kind) {
            case 4:
                DashboardTabFragment dashboardTabFragment = (DashboardTabFragment) this.target;
                SettingChangeResult quietModeResult = (SettingChangeResult) obj;
                dashboardTabFragment.updateQuietModeToast();
                break;
            default:
                Fragment fragment = (Fragment) this.target;
                SettingChangeResult result = (SettingChangeResult) obj;
                if (fragment instanceof ContainerFragment) {
                    ((ContainerFragment) fragment).attachContentFragment();
                    break;
                }
                break;
        }
    }

    /**
     * Validates the pending selection. Nothing added gives the first message; a total of
     * memberCount plus added items below 3 or above lastActionIndex gives the range message;
     * otherwise the value is TextConstants.EMPTY. The add button follows that value's unset field.
     * With 2 existing members, 2 added and a limit of 5, the total of 4 passes; with 0 existing
     * and 2 added, the total of 2 fails.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        ChatGroupEditAddMembersActivity chatGroupEditAddMembersActivity = (ChatGroupEditAddMembersActivity) this.target;
        int maxMembers = chatGroupEditAddMembersActivity.membersAdapter.lastActionIndex;
        int memberCount = chatGroupEditAddMembersActivity.memberCount;
        ArrayList arrayList = chatGroupEditAddMembersActivity.membersAdapter.addedItems;
        TextConstants.TextValue textValue = arrayList.isEmpty() ? new TextConstants.TextValue("Select at least one partner to add!") : (memberCount + arrayList.size() < 3 || arrayList.size() + memberCount > maxMembers) ? new TextConstants.TextValue("Partners count must be in [3.." + maxMembers + "]!") : TextConstants.EMPTY;
        chatGroupEditAddMembersActivity.binding.addButton.setEnabled(textValue.unset);
        chatGroupEditAddMembersActivity.refreshState();
    }

    /**
     * Returns the review text length boxed as an Integer, so an empty review gives 0.
     */
    @Override
    public Object get() {
        return Integer.valueOf(((RatingProductActivity) this.target).binding.reviewInput.getText().toString().length());
    }

    @Override
    public void onStatsDelivered(RTCStatsReport rTCStatsReport) {
        VideoCallSession.handleCallStatsReport((VideoCallSession) this.target, rTCStatsReport);
    }

    /**
     * Kind 0 hands the target to APM.h as a NetworkLogListener and kind 8 hands it to Instabug.j
     * as a NetworkDiagnosticsCallback. Any other kind requires the target to be a String, which is
     * passed to InstabugLog.a.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                APM.h((NetworkLogListener) this.target);
                break;
            case 8:
                Instabug.j((NetworkDiagnosticsCallback) this.target);
                break;
            default:
                InstabugLog.a((String) this.target);
                break;
        }
    }

    /**
     * A failed task rethrows its IOException through getResult, and a null Bundle becomes
     * SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(Task task) throws Exception {
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order, so a Bundle holding both registration_id and error still
        // yields the registration_id value.
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // The error value RST maps to INSTANCE_ID_RESET; any other non-null error string becomes
        // the exception message as it is.
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        // Reached only when none of the three keys is present; the Throwable adds a stack trace to
        // the warning.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * The target must be a WeakReference here; it is passed along with the loaded style.
     */
    @Override
    public void run(StyleLoaded styleLoaded) {
        Snapshotter.h((WeakReference) this.target, styleLoaded);
    }
}
