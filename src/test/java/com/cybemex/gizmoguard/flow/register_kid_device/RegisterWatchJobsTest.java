package com.cybemex.gizmoguard.flow.register_kid_device;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.norveno.shared.helpers.Date_Time.PickerDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.AddKidPage;
import unnamed.GroupFlowStep;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * Registers a new kid's watch from the drawer's add-profile row, and replaces a watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterWatchJobsTest {

    Family family;

    @Before
    public void signedIn() throws Exception {
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    static void dump(AppDriver app, String at) {
        String page = app.top() instanceof RegisterKidDeviceActivity ? String.valueOf(((RegisterKidDeviceActivity) app.top()).viewPager.getCurrentItem()) : "";
        System.out.println("DBG " + at + " " + app.visited + " page " + page + " " + app.visibleTexts());
    }

    static void click(RegisterKidDeviceActivity reg, int id) {
        reg.currentPage.rootView.findViewById(id).performClick();
    }

    /** The push the backend relays, handed to the app's FirebaseMessagingService as FCM does, on a worker thread. */
    static void push(String message) {
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        RemoteMessage remote = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message", message)).build();
        Thread worker = new Thread(() -> service.onMessageReceived(remote));
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aParentRegistersANewKidsWatchFromTheDrawer() {
        // Ann's number was verified before
        AccountCalls.verifyPhoneNumberRequestBySms(TokenSessionManager.getAccessToken(), "5551239999");
        AccountCalls.verifyPhoneNumberConfirm(TokenSessionManager.getAccessToken(), family.backend.sentCode("5551239999"));
        // the app settings (the pairing's time limit among them) load at this start
        UserPreferences.getPreferences().edit().remove("timeToLoadRemoteAppSetting").commit();
        AppDriver app = family.openApp();
        ((TabsActivity) app.top()).mNavAddProfile.performClick();
        app.settleUntil(() -> app.top() instanceof RegisterKidDeviceActivity
                && ((AddKidPage) ((RegisterKidDeviceActivity) app.top()).currentPage).wearerDetails != null);
        RegisterKidDeviceActivity reg = (RegisterKidDeviceActivity) app.top();
        AddKidPage add = (AddKidPage) reg.currentPage;
        add.wearerDetails.binding.firstNameInput.setText("Leo");
        add.wearerDetails.setBirthDate(new PickerDate(2017, 3, 2));
        click(reg, R.id.btnAdd);
        app.settleUntil(() -> reg.viewPager.getCurrentItem() == GroupFlowStep.kidAdded.ordinal());
        dump(app, "kid added");
        click(reg, R.id.proceed_to_pairing);
        app.settle();
        dump(app, "proceed");
        click(reg, R.id.btnBegin);
        app.settle();
        dump(app, "begin");
        click(reg, R.id.btnTypeNumber);
        app.settle();
        dump(app, "type");
        ((TextView) reg.currentPage.rootView.findViewById(R.id.deviceMdn)).setText("5551230009");
        click(reg, R.id.btnNext);
        app.settle();
        dump(app, "next");
        String[] answer = new String[1];
        app.settleUntil(() -> (answer[0] = family.backend.watchAnswersPairing("5551230009", "GP3")) != null);
        push(answer[0]);
        app.settleUntil(() -> reg.viewPager.getCurrentItem() != GroupFlowStep.deviceProcessing.ordinal());
        dump(app, "processed");
    }
}
