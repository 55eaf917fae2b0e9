package com.cybemex.gizmoguard.flow.register_kid_device;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.norveno.shared.helpers.Date_Time.PickerDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;

import unnamed.AddKidPage;
import unnamed.TokenSessionManager;
import unnamed.DatabaseHolder;
import unnamed.FamilyRepository;
import unnamed.GroupFlowStep;

/**
 * Registers a new kid's watch from the drawer's add-profile row, and replaces a watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterWatchJobsTest {

    Family family;

    @Before
    public void signedIn() throws Exception {
        DatabaseHolder.instance = null;
        FamilyRepository.instance = null;
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    /** Runs the app until done holds: on a busy machine the backend answers slower than settle waits. */
    static void settleUntil(AppDriver app, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        do {
            app.settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    static void dump(AppDriver app, String at) {
        String page = app.top() instanceof RegisterKidDeviceActivity ? String.valueOf(((RegisterKidDeviceActivity) app.top()).viewPager.getCurrentItem()) : "";
        System.out.println("DBG " + at + " " + app.visited + " page " + page + " " + app.visibleTexts());
    }

    static void click(RegisterKidDeviceActivity reg, int id) {
        reg.currentPage.rootView.findViewById(id).performClick();
    }

    @Test
    public void aParentRegistersANewKidsWatchFromTheDrawer() {
        // Ann's number was verified before
        AccountCalls.verifyPhoneNumberRequestBySms(TokenSessionManager.getAccessToken(), "5551239999");
        AccountCalls.verifyPhoneNumberConfirm(TokenSessionManager.getAccessToken(), family.backend.sentCode("5551239999"));
        AppDriver app = family.openApp();
        settleUntil(app, () -> app.top() instanceof TabsActivity);
        ((TabsActivity) app.top()).mNavAddProfile.performClick();
        settleUntil(app, () -> app.top() instanceof RegisterKidDeviceActivity
                && ((AddKidPage) ((RegisterKidDeviceActivity) app.top()).currentPage).wearerDetails != null);
        dump(app, "open");
        RegisterKidDeviceActivity reg = (RegisterKidDeviceActivity) app.top();
        AddKidPage add = (AddKidPage) reg.currentPage;
        add.wearerDetails.binding.firstNameInput.setText("Leo");
        add.wearerDetails.setBirthDate(new PickerDate(2017, 3, 2));
        click(reg, R.id.btnAdd);
        settleUntil(app, () -> reg.viewPager.getCurrentItem() != GroupFlowStep.kidAdd.ordinal());
        dump(app, "kid added");
        click(reg, R.id.proceed_to_pairing);
        app.settle();
        dump(app, "proceed");
        click(reg, R.id.btnBegin);
        app.settle();
        dump(app, "begin");
        ((TextView) reg.currentPage.rootView.findViewById(R.id.deviceMdn)).setText("5551230009");
        click(reg, R.id.btnNext);
        app.settle();
        dump(app, "next");
        settleUntil(app, () -> reg.viewPager.getCurrentItem() != GroupFlowStep.deviceProcessing.ordinal());
        dump(app, "processed");
    }
}
