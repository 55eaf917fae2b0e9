/*
 * Runs one of several unrelated actions chosen by an integer code, so a single Runnable class can
 * be posted for many purposes. The constructor stores a target and the code; run switches on the
 * code and casts the target to the type that branch expects, so the two must be chosen together or
 * the cast throws ClassCastException. Branches set up UI, read the database, send analytics events
 * or hand the target to library static methods.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.tracking.C;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.SurveyPlugin;
import com.localytics.androidx.Localytics;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;
import com.cybemex.gizmopal.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DispatchRunnable8 implements Runnable {
    public final int type;
    /**
     * Object the chosen branch works on; its runtime type must match that branch's cast.
     */
    public final Object target;

    public DispatchRunnable8(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0 -> PrivacyEventTracker.submit((ArrayList) target);
            case 2 -> ((BaseActivity) target).displayConnectionAlertDialog();
            case 3 -> C.c((C) target);
            // Code 4 prepares the two candidate lists of ChatGroupCreateSelectActivity: each gets
            // a vertical LinearLayoutManager, a thin divider and its own GroupCandidateAdapter2,
            // then the next button is wired and ActionRunnable2 is passed to
            // AppUtils.executeAsync.
            case 4 -> {
                ChatGroupCreateSelectActivity chatGroupCreateSelectActivity = (ChatGroupCreateSelectActivity) target;
                chatGroupCreateSelectActivity.binding.firstList.setLayoutManager(new LinearLayoutManager(chatGroupCreateSelectActivity));
                // This context, taken from the first list, loads the divider drawable for both
                // lists.
                Context context = chatGroupCreateSelectActivity.binding.firstList.getContext();
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_thin), false, false);
                RecyclerView recyclerView = chatGroupCreateSelectActivity.binding.firstList;
                recyclerView.addItemDecoration(dividerItemDecoration);
                chatGroupCreateSelectActivity.binding.secondList.setLayoutManager(new LinearLayoutManager(chatGroupCreateSelectActivity));
                // Same drawable as the first list's divider, but the first boolean flag is true
                // here.
                DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_thin), true, false);
                chatGroupCreateSelectActivity.binding.secondList.addItemDecoration(dividerItemDecoration2);
                chatGroupCreateSelectActivity.firstAdapter = new GroupCandidateAdapter2(true, null, null);
                chatGroupCreateSelectActivity.binding.firstList.setAdapter(chatGroupCreateSelectActivity.firstAdapter);
                GroupCandidateAdapter2 adapter = new GroupCandidateAdapter2(true, null, null);
                chatGroupCreateSelectActivity.secondAdapter = adapter;
                chatGroupCreateSelectActivity.binding.secondList.setAdapter(adapter);
                // The transcoder is built over the first adapter only; its allIdle result sets the
                // next button's enabled state once, at setup.
                DrawableTranscoder drawableTranscoder = new DrawableTranscoder(new ChannelCallbacks[]{chatGroupCreateSelectActivity.firstAdapter});
                drawableTranscoder.gifTranscoder = new DelegatingCallback3(chatGroupCreateSelectActivity, 0);
                chatGroupCreateSelectActivity.binding.nextButton.setEnabled(drawableTranscoder.allIdle());
                chatGroupCreateSelectActivity.binding.nextButton.setOnClickListener(new ClickDispatcher3(chatGroupCreateSelectActivity, 1));
                AppUtils.executeAsync(new ActionRunnable2(chatGroupCreateSelectActivity, 1));
            }
            case 6 -> {
                FamilyRepository familyRepository = (FamilyRepository) target;
                familyRepository.database.runInTransaction(new DeviceDataTask(familyRepository, 6));
            }
            case 8 -> {
                // Code 8 simulates a tap on the picker item at timeIndex.
                GMapFragment gMapFragment = (GMapFragment) target;
                RecyclerView recyclerView3 = gMapFragment.activityPickerViews.recyclerView;
                // findViewHolderForAdapterPosition returns null when that position is not
                // currently laid out, so the click is skipped instead of throwing; the list itself
                // may also be null.
                if (recyclerView3 != null && recyclerView3.findViewHolderForAdapterPosition(gMapFragment.timeIndex) != null) {
                    gMapFragment.activityPickerViews.recyclerView.findViewHolderForAdapterPosition(gMapFragment.timeIndex).itemView.performClick();
                }
            }
            case 9 -> {
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) target;
                Logger.debug("track(" + analyticsEvent.toString() + ")");
                HashMap<String, String> hashMap = analyticsEvent.extras;
                // Null or empty extras use the tagEvent overload without attributes; otherwise the
                // extras map goes along with the event.
                if (hashMap == null || hashMap.isEmpty()) {
                    Localytics.tagEvent(analyticsEvent.name);
                } else {
                    Localytics.tagEvent(analyticsEvent.name, analyticsEvent.extras);
                }
                // Events flagged internal also call Localytics.upload right after tagging.
                if (analyticsEvent.internal) {
                    Localytics.upload();
                }
            }
            case 10 -> {
                // Code 10 reads all kids synchronously and sets hasParentAccess to true as soon as
                // one kid's first linked device grants the parent role; with no kids, or no such
                // device, it stays false. A kid with no linked device is skipped.
                ChatLauncher chatLauncher = (ChatLauncher) target;
                boolean z = false;
                Iterator<KidData> it = GizmoApp.getInstance().database.kidsDao().getKidsSync().iterator();
                while (true) {
                    if (it.hasNext()) {
                        DeviceEntity deviceEntity = it.next().getFirstLinkedDevice();
                        if (deviceEntity != null && deviceEntity.getUserDeviceAccess().hasParentRole()) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                chatLauncher.hasParentAccess = z;
                // SwitchRunnable5 with code 12 is posted to the main thread only after
                // hasParentAccess has been written.
                AppUtils.postToMainThread(new SwitchRunnable5(chatLauncher, 12));
            }
            case 12 -> {
                PermissionRequester requester = (PermissionRequester) target;
                // The contacts permission was denied: the user is told so.
                GenericMessageBox messageBox = new GenericMessageBox(requester.getContext());
                // Title and message come from string resources with their argument fields set to
                // null, and the single button uses StringIds.ok.
                messageBox.titleTextRes = R.string.no_permission_title;
                messageBox.titleArgs = null;
                messageBox.messageTextRes = R.string.no_permission_contacts;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = StringIds.ok;
                messageBox.primaryButtonArgs = null;
                messageBox.show2();
            }
            case 13 -> PoolProvider.e((Runnable) target);
            case 14 -> {
                // Code 14 takes the RecordActivity from a PreviewListener target and prepares its
                // video preview.
                RecordActivity recordActivity = ((RecordActivity.PreviewListener) target).recordActivity;
                SparseIntArray orientationHints = RecordActivity.INVERSE_ORIENTATIONS;
                recordActivity.prepareVideoPreview();
            }
            case 16 -> SurveyPlugin.a((SurveyPlugin) target);
            case 18 -> com.instabug.early_crash.threading.b.d((Function0) target);
            case 19 -> com.instabug.library.featuresflags.managers.b.f((com.instabug.library.featuresflags.managers.b) target);
            case 20 -> com.instabug.library.diagnostics.customtraces.b.h((com.instabug.library.diagnostics.customtraces.b) target);
            // Any code not matched above, such as 1, 5, 7, 11, 15 or 17, lands here, so the target
            // must then be a com.instabug.apm.fragment.d.
            default -> com.instabug.apm.fragment.d.e((com.instabug.apm.fragment.d) target);
        }
    }
}
