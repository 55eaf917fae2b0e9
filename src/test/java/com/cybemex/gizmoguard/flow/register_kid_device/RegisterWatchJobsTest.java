/*
 * Drives the add-a-kid-and-pair flow and the replace-watch flow through their activities' pages.
 * Pushes are built as FCM messages and handed to the app's push service on a worker thread. Each
 * flow waits on `settleUntil` for the backend to report the watch's pairing answer, then relays
 * that answer as a push and checks the screens, the repository and the backend. `preparePage`
 * repeats the first steps of registration so the shorter tests can go back and forth between pages
 * and check that Begin and Next still move forward. Before each test, the setup clears the stored
 * time of the last app-settings load.
 */
package com.cybemex.gizmoguard.flow.register_kid_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.widget.TextView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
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
import unnamed.DeviceModel;
import unnamed.DeviceSettingsFragment;
import unnamed.KidDevicesFragment;
import unnamed.GroupFlowStep;
import unnamed.ReplaceDeviceStep;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * Registers a new kid's watch from the drawer's add-profile row, and replaces a watch, against the
 * backend stand-in; the watch's answer to the pairing comes as the push the backend relays.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterWatchJobsTest {

    Family family;

    @Before
    public void signedIn() throws Exception {
        family = Family.start();
        // the app settings (the pairing's time limit among them) load at this start
        UserPreferences.getPreferences().edit().remove("timeToLoadRemoteAppSetting").commit();
    }

    @After
    public void stop() {
        family.stop();
    }

    static void click(RegisterKidDeviceActivity reg, int id) {
        // Looks up the id only in the current page's root view, so a button with the same id on
        // another page is never clicked.
        reg.currentPage.rootView.findViewById(id).performClick();
    }

    /** The push the backend relays, handed to the app's FirebaseMessagingService as FCM does, on a worker thread. */
    static void push(String message) {
        // A fresh service instance is set up for each push.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        RemoteMessage remote = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message", message)).build();
        Thread worker = new Thread(() -> service.onMessageReceived(remote));
        worker.start();
        try {
            // Joining makes the test wait until the push has been fully handled; an interrupt is
            // turned into a test failure.
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aParentRegistersANewKidsWatchFromTheDrawer() {
        // Ann's number was verified before
        AccountCalls.verifyPhoneNumberRequestBySms(TokenSessionManager.getAccessToken(), "5551239999");
        // The code the backend sent for the number is confirmed, so the account's number is
        // verified before the app opens.
        AccountCalls.verifyPhoneNumberConfirm(TokenSessionManager.getAccessToken(), family.backend.sentCode("5551239999"));
        AppDriver app = family.openApp();
        ((TabsActivity) app.top()).mNavAddProfile.performClick();
        // Waits until the registration activity is on top and its add-kid page has built its
        // wearer details, which the next lines fill in.
        app.settleUntil(() -> app.top() instanceof RegisterKidDeviceActivity
                && ((AddKidPage) ((RegisterKidDeviceActivity) app.top()).currentPage).wearerDetails != null);
        RegisterKidDeviceActivity reg = (RegisterKidDeviceActivity) app.top();
        AddKidPage add = (AddKidPage) reg.currentPage;
        add.wearerDetails.binding.firstNameInput.setText("Leo");
        add.wearerDetails.setBirthDate(new PickerDate(2017, 3, 2));
        click(reg, R.id.btnAdd);
        // Adding the kid is complete once the pager reaches the kidAdded step.
        app.settleUntil(() -> reg.viewPager.getCurrentItem() == GroupFlowStep.kidAdded.ordinal());
        // the watch is prepared, and identified by its typed number
        click(reg, R.id.proceed_to_pairing);
        app.settle();
        click(reg, R.id.btnBegin);
        app.settle();
        click(reg, R.id.btnTypeNumber);
        app.settle();
        ((TextView) reg.currentPage.rootView.findViewById(R.id.deviceMdn)).setText("5551230009");
        click(reg, R.id.btnNext);
        app.settle();
        String[] answer = new String[1];
        // The one-slot array lets the polled lambda hand back the answer; it becomes non-null once
        // the backend has a pairing waiting for that number, answered as model "GP3".
        app.settleUntil(() -> (answer[0] = family.backend.watchAnswersPairing("5551230009", "GP3")) != null);
        // the watch's answer names its maker as well as its model
        JsonObject answered = JsonParser.parseString(answer[0]).getAsJsonObject();
        // The manufacturer is added to the answer's data only, before it is relayed.
        answered.getAsJsonObject("data").addProperty("manufacturer", "Acme");
        push(answered.toString());
        // Leaving the processing step is what shows the pushed answer was handled.
        app.settleUntil(() -> reg.viewPager.getCurrentItem() != GroupFlowStep.deviceProcessing.ordinal());
        assertTrue(app.visibleTexts().contains("Link completed: Leo"));
        // The repository keeps the manufacturer that came in the push, looked up by the answer's
        // device id.
        assertEquals("Acme", GizmoApp.getRepository().getDeviceData(answered.get("device_id").getAsString()).getDevice().getManufacturer());
        // the app's task, as a device lists it (Robolectric lists none): the tabs under the flow
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The fake task reports two activities with the registration flow on top, so the app sees
        // the tabs beneath it.
        task.numActivities = 2;
        task.topActivity = reg.getComponentName();
        shadowOf(reg.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // With that task in place, Next returns to the tabs activity.
        click(reg, R.id.btnNext);
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.mNavManageDevices.performClick();
        app.settle();
        assertTrue(app.visibleTexts().contains("Leo's GP3"));
        // the backend keeps the new kid, whose watch answered the pairing
        String kidId = JsonParser.parseString(answer[0]).getAsJsonObject().getAsJsonObject("data").get("child_id").getAsString();
        assertEquals("Leo", family.backend.kid(Family.USER, kidId).get("name").getAsString());
    }

    /** Adds the kid Leo from the drawer and opens the watch's prepare page. */
    static RegisterKidDeviceActivity preparePage(AppDriver app) {
        ((TabsActivity) app.top()).mNavAddProfile.performClick();
        app.settleUntil(() -> app.top() instanceof RegisterKidDeviceActivity
                && ((AddKidPage) ((RegisterKidDeviceActivity) app.top()).currentPage).wearerDetails != null);
        RegisterKidDeviceActivity reg = (RegisterKidDeviceActivity) app.top();
        AddKidPage add = (AddKidPage) reg.currentPage;
        add.wearerDetails.binding.firstNameInput.setText("Leo");
        add.wearerDetails.setBirthDate(new PickerDate(2017, 3, 2));
        click(reg, R.id.btnAdd);
        app.settleUntil(() -> reg.viewPager.getCurrentItem() == GroupFlowStep.kidAdded.ordinal());
        click(reg, R.id.proceed_to_pairing);
        app.settle();
        // Returns with the pager on the prepare page, where Begin is the next step.
        return reg;
    }

    @Test
    public void beginStillLeadsOnWhenTheParentComesBackToThePreparePage() {
        AppDriver app = family.openApp();
        RegisterKidDeviceActivity reg = preparePage(app);
        click(reg, R.id.btnBegin);
        app.settle();
        // back from the choice of method, and Begin again
        reg.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        // Going back from the method choice lands on the prepare page again.
        assertEquals(GroupFlowStep.devicePrepare.ordinal(), reg.viewPager.getCurrentItem());
        click(reg, R.id.btnBegin);
        app.settle();
        assertEquals(GroupFlowStep.deviceSelectMethod.ordinal(), reg.viewPager.getCurrentItem());
    }

    @Test
    public void nextStillLeadsOnWhenTheParentTypesTheWatchsNumberAgain() {
        // This test verifies the number as the full registration test does; the Begin test skips
        // this step because it never leaves the method choice.
        AccountCalls.verifyPhoneNumberRequestBySms(TokenSessionManager.getAccessToken(), "5551239999");
        AccountCalls.verifyPhoneNumberConfirm(TokenSessionManager.getAccessToken(), family.backend.sentCode("5551239999"));
        AppDriver app = family.openApp();
        RegisterKidDeviceActivity reg = preparePage(app);
        click(reg, R.id.btnBegin);
        app.settle();
        click(reg, R.id.btnTypeNumber);
        app.settle();
        // back to the choice of method, and the number typed again
        reg.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        click(reg, R.id.btnTypeNumber);
        app.settle();
        ((TextView) reg.currentPage.rootView.findViewById(R.id.deviceMdn)).setText("5551230009");
        click(reg, R.id.btnNext);
        app.settle();
        // After going back and typing the number again, Next still reaches the processing step.
        assertEquals(GroupFlowStep.deviceProcessing.ordinal(), reg.viewPager.getCurrentItem());
    }

    @Test
    public void aParentReplacesTheKidsWatchFromItsSettings() {
        AppDriver app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.mNavManageDevices.performClick();
        app.settle();
        // The devices tab's fragment is taken from the pager adapter at that tab's page index.
        KidDevicesFragment devices = (KidDevicesFragment) tabs.pagerAdapter.getFragment(PageTab.Devices.getPageIndex());
        // Tapping the first device row's status view opens that device's settings.
        devices.devicesFragment.views.devicesList.getChildAt(0).findViewById(R.id.deviceStatusView).performClick();
        app.settle();
        ((DeviceSettingsFragment) devices.getChildFragmentManager().findFragmentById(devices.binding.deviceList.getId())).binding.tertiaryButton.performClick();
        app.settleUntil(() -> app.top() instanceof ReplaceDeviceActivity);
        ReplaceDeviceActivity replace = (ReplaceDeviceActivity) app.top();
        replace.currentPage.rootView.findViewById(R.id.btnPair).performClick();
        app.settle();
        // the new watch, on Kim's number, answers
        String[] answer = new String[1];
        // The new watch answers on Kim's number, reported as model "QTAX57".
        app.settleUntil(() -> (answer[0] = family.backend.watchAnswersPairing("5551230001", "QTAX57")) != null);
        // Here the answer is relayed unchanged.
        push(answer[0]);
        app.settleUntil(() -> replace.viewPager.getCurrentItem() == ReplaceDeviceStep.replaceDone.ordinal());
        assertTrue(app.visibleTexts().contains("Done"));
        // the sync after the swap brought the backend's record: Kim's number is now on the new GW3
        assertEquals(DeviceModel.GW3, GizmoApp.getRepository().getDeviceData(family.deviceId).getDevice().getDeviceSpec());
    }
}
