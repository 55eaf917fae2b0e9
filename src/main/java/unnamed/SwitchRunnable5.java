/*
 * Packs many unrelated deferred tasks into one Runnable. The constructor stores a target object
 * and a type code, and run casts the target to the class that code expects before acting on it.
 * Some cases only forward the target to a static helper in a library. Others act on app screens:
 * opening the tabs or replace-device screen, starting a recording, scrolling a map view or saving
 * a message through the repository. Each code must be paired with a target of the matching class,
 * since a mismatch shows up only as a ClassCastException when run executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;


import com.instabug.apm.model.ExecutionTrace;
import com.instabug.library.apichecker.APIChecker;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.SurveyPlugin;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;

import org.webrtc.EglBase10Impl;

// Runs one of several actions on the target, chosen by type.
public final class SwitchRunnable5 implements Runnable {
    /**
     * Selects which case run() takes. Any value outside 0 to 22 (or 2, 7, 9, 10, 13, 17), including
     * negatives, falls to the default case.
     */
    public final int type;
    public final Object target;

    public SwitchRunnable5(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                APIChecker.b((VoidRunnable) obj);
                return;
            case 1:
                PrivacyEventTracker.log(ContactUpdateFactory.buildContactUpdateWithPhone((String) obj));
                return;
            case 3:
                ReplaceDoneStep replaceDoneStep = (ReplaceDoneStep) obj;
                // Opens the tabs screen from the replace step's host, then posts a
                // DispatchRunnable7 with code 8 for the same host to the main thread.
                BackPressActivity backPressActivity = replaceDoneStep.host;
                TabsActivity.launch(backPressActivity);
                AppUtils.postToMainThread(new DispatchRunnable7(backPressActivity, 8));
                return;
            case 4:
                ((DeviceSettingsFragment) obj).refreshQuietTimeList();
                return;
            case 5:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) obj);
                return;
            case 6:
                ExecutionTrace.a((ExecutionTrace) obj);
                return;
            case 8:
                // Opens ReplaceDeviceActivity from the fragment's activity, passing the currently
                // selected kid's profile id as the kid_id extra.
                Activity activity = ((Fragment) obj).getActivity();
                String kidId = GizmoApp.getRepository().getSelectedKid().getKidProfile().getId();
                Intent intent = new Intent(activity, ReplaceDeviceActivity.class);
                intent.putExtra("kid_id", kidId);
                activity.startActivity(intent);
                return;
            case 11:
                LocationAlertBinding locationAlertBinding = ((LocationAlertFragment) obj).binding;
                // Scrolls the map's scroll view vertically to the anchor view's top offset; the
                // horizontal position is 0.
                locationAlertBinding.mapScrollView.smoothScrollTo(0, locationAlertBinding.anchorView.getTop());
                return;
            case 12:
                ((ChatLauncher) obj).launch();
                return;
            case 14:
                AudioPlayTask audioPlayTask = (AudioPlayTask) obj;
                FamilyRepository repository = GizmoApp.getRepository();
                MessageEntity message = audioPlayTask.message;
                // Saves the audio task's current message entity through the devices DAO of the
                // repository's database.
                repository.database.devicesDao().update(message);
                return;
            case 15:
                PoolProvider.c((Runnable) obj);
                return;
            case 16:
                RecordActivity recordActivity = ((RecordingSessionCallback) obj).activity;
                // isRecording is set before start() is called, so it already reads true if start
                // throws; the record runnable is posted only after start returns.
                recordActivity.isRecording = true;
                recordActivity.mediaRecorder.start();
                recordActivity.recordHandler.post(recordActivity.recordRunnable);
                return;
            case 18:
                SurveyPlugin.f((SurveyPlugin) obj);
                return;
            case 19:
                TabsActivity tabsActivity = (TabsActivity) obj;
                // Calling getClass throws NullPointerException for a null target before any
                // broadcast is sent.
                tabsActivity.getClass();
                FeedbackReceiver.sendFeedbackBroadcast(tabsActivity);
                return;
            case 20:
                ((com.instabug.apm.handler.networklog.a) obj).d();
                return;
            case 21:
                com.instabug.crash.b.b((com.instabug.crash.b) obj);
                return;
            case 22:
                com.instabug.apm.uitrace.manager.b.d((com.instabug.apm.uitrace.manager.b) obj);
                return;
            // Every unmatched code lands here, so its target must be castable to
            // com.instabug.library.h.
            default:
                ((com.instabug.library.h) obj).b();
                return;
        }
    }
}
