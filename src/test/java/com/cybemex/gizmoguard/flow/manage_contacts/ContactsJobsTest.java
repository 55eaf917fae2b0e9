package com.cybemex.gizmoguard.flow.manage_contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.cybemex.gizmoguard.widget.LabelledSpinner;
import com.cybemex.gizmopal.R;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import unnamed.ContactRelationship;
import unnamed.TokenSessionManager;

/**
 * The contacts jobs, from the app's start against the backend stand-in: a parent signed in with a
 * kid whose watch is paired.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    Family family;

    @Before
    public void signedInWithAWatch() throws Exception {
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x)) return type.cast(x);
            T inner = find(x.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The app from its start to the contacts tab. */
    static ManageContactsFragment openContacts(AppDriver app) {
        // the start waits for the first sync, which takes longer than one settle
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.selectTab(PageTab.ContactsManager, false);
        app.settle();
        return find(tabs.getSupportFragmentManager(), ManageContactsFragment.class);
    }

    @Test
    public void seesEachWatchsContacts() {
        AppDriver app = family.openApp();
        ManageContactsFragment contacts = openContacts(app);

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Kim"));
        assertTrue(contacts.binding.firstButton.isEnabled());
    }

    /** The role spinner of the n-th device row in the permissions list. */
    static Spinner roleOf(ExpandableListView list, int n) {
        for (int i = 0; i < list.getChildCount(); i++) {
            LabelledSpinner role = list.getChildAt(i).findViewById(R.id.ls_permissionLevel);
            if (role != null && n-- == 0) return role.getSpinner();
        }
        return null;
    }

    /** A second kid (Leo) with a watch on the account, stored as Family stores Kim. */
    String secondWatch() {
        KidProfileEntity kid = new KidProfileEntity(null, "Leo", new CalendarDate(2014, 2, 3), null, ContactRelationship.values()[0], null);
        String kidId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
        return family.backend.addWatch(Family.USER, kidId, "5551230002", "QTAX53");
    }

    /** Types a name and a number into the add form and presses its button. */
    static void enter(AppDriver app, String name, String phone) {
        AddEditContactActivity add = (AddEditContactActivity) app.top();
        ContactOverviewFragment form = (ContactOverviewFragment) add.getSupportFragmentManager().findFragmentById(R.id.contactContainer);
        form.viewBinding.nameInput.setText(name);
        form.viewBinding.phoneInput.setText(phone);
        (add.binding.btnNext.isShown() ? add.binding.btnNext : add.binding.btnSave).performClick();
        app.settle();
    }

    @Test
    @Config(qualifiers = "h2000dp") // the permissions list shows both watches' rows
    public void addsAContactWithARoleOnTwoWatches() {
        String leosWatch = secondWatch();
        AppDriver app = family.openApp();
        openContacts(app).binding.firstButton.performClick();
        app.settle();
        AddEditContactActivity add = (AddEditContactActivity) app.top();
        ContactOverviewFragment form = (ContactOverviewFragment) add.getSupportFragmentManager().findFragmentById(R.id.contactContainer);

        enter(app, "", "5551112222");
        assertNotNull(form.viewBinding.nameInput.getError());
        enter(app, "Grandma", "555111");
        assertNotNull(form.viewBinding.phoneInput.getError());
        assertSame(add, app.top());

        enter(app, "Grandma", "5551112222");
        PermissionsOverDevicesActivity perms = (PermissionsOverDevicesActivity) app.top();
        ExpandableListView list = perms.findViewById(R.id.expandableItems);
        roleOf(list, 0).setSelection(1); // Kim's watch: Caller
        roleOf(list, 1).setSelection(2); // Leo's watch: Caregiver
        app.settle();
        ((TextView) list.findViewById(R.id.btnNext)).performClick();
        app.settle();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("555.111.2222", "Caregiver", "Leo's GP3")));
        find(perms.getSupportFragmentManager(), ContactSummaryFragment.class).binding.addButton.performClick();
        app.settle();

        assertTrue(app.top() instanceof TabsActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("Grandma", "555.111.2222")));
        JsonObject onKims = family.backend.contacts(family.deviceId).get(0).getAsJsonObject("permissions");
        JsonObject onLeos = family.backend.contacts(leosWatch).get(0).getAsJsonObject("permissions");
        assertTrue(onKims.get("call").getAsBoolean());
        assertFalse(onKims.get("locate").getAsBoolean());
        assertTrue(onLeos.get("locate").getAsBoolean());
    }

    /** The contacts list's row of the n-th contact group (0 is the parent's own). */
    static ContactsAdapter.ItemViewHolder row(ManageContactsFragment contacts, int n) {
        return (ContactsAdapter.ItemViewHolder) contacts.binding.recyclerView.findViewHolderForAdapterPosition(n);
    }

    /** From the contacts list, the n-th contact's edit screen and on it the permissions list. */
    static ExpandableListView permissionsOf(AppDriver app, ManageContactsFragment contacts, int n) {
        row(contacts, n).binding.iconImage.performClick();
        app.settle();
        app.top().findViewById(R.id.edit).performClick();
        app.settle();
        return app.top().findViewById(R.id.expandableItems);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void editsAContactsRoleAndPermissionsPerWatch() throws Exception {
        family.backend.invite(family.deviceId, "Grandma", "5551112222", "Aunt", false);
        String leosWatch = secondWatch();
        family.backend.invite(leosWatch, "Zoe", "5551113333", "Nanny", false); // a watch holds its contacts: Leo's has one
        AppDriver app = family.openApp();
        ManageContactsFragment contacts = openContacts(app);
        // Kim's watch installs a firmware with WebRTC video calls: its rows offer video calling
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                family.backend.watchUpdatesFirmware(family.deviceId, "QTAX53_V2.1.105", true))).build();
        PushListenerService fcm = Robolectric.setupService(PushListenerService.class);
        Thread worker = new Thread(() -> fcm.onMessageReceived(push)); // FCM delivers on a worker thread
        worker.start();
        worker.join();
        app.settleUntil(() -> GizmoApp.getRepository().findDeviceById(family.deviceId).getDevice().isSupportedWebRTCCall());
        ExpandableListView list = permissionsOf(app, contacts, 1);
        list.findViewById(R.id.autoAnswerPerm_toggle).performClick(); // Kim's watch: answers her calls itself
        ToggleButton video = list.findViewById(R.id.videoCallingPerm_toggle);
        assertTrue(video.isShown());
        video.performClick(); // and takes her video calls
        roleOf(list, 1).setSelection(1); // Leo's watch: Caller
        app.settle();
        ((TextView) list.findViewById(R.id.btnNext)).performClick();
        app.settle();
        AddEditContactActivity edit = (AddEditContactActivity) app.top();
        edit.binding.btnSave.performClick();
        app.settleUntil(() -> app.top() != edit);
        find(((PermissionsOverDevicesActivity) app.top()).getSupportFragmentManager(), ContactSummaryFragment.class).binding.addButton.performClick();
        app.settleUntil(() -> app.top() instanceof TabsActivity);

        contacts = openContacts(app);
        row(contacts, 1).binding.arrowImage.performClick();
        app.settle();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("Grandma", "Caregiver", "Caller")));
        JsonObject onKims = family.backend.contacts(family.deviceId).get(0);
        JsonObject onLeos = family.backend.contacts(leosWatch).get(1).getAsJsonObject("permissions");
        assertTrue(onKims.getAsJsonObject("permissions").get("auto_answer").getAsBoolean());
        assertTrue(onKims.getAsJsonObject("permissions").get("video_calling").getAsBoolean());
        video = permissionsOf(app, contacts, 1).findViewById(R.id.videoCallingPerm_toggle);
        assertTrue(video.isShown() && video.isChecked());
        assertEquals("Aunt", onKims.get("relationship").getAsString());
        assertTrue(onLeos.get("call").getAsBoolean());
        assertFalse(onLeos.get("sms").getAsBoolean());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void removesAContact() {
        family.backend.invite(family.deviceId, "Grandma", "5551112222", "Aunt", false);
        AppDriver app = family.openApp();
        ManageContactsFragment contacts = openContacts(app);
        assertTrue(app.visibleTexts().contains("Grandma"));
        contacts.binding.secondButton.performClick(); // edit mode: each contact shows its remove actuator
        app.settle();
        ((ActuableItemLayout) row(contacts, 1).itemView).itemLayer.performClick();
        app.settleUntil(() -> family.backend.caregivers(Family.USER).isEmpty());
        app.settle();

        assertTrue(family.backend.contacts(family.deviceId).isEmpty());
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("Grandma"));
        assertTrue(app.visibleTexts().contains("You"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void addsAnotherWatchAsBuddy() {
        secondWatch();
        AppDriver app = family.openApp();
        openContacts(app).binding.firstButton.performClick();
        app.settle();
        enter(app, "Leo", "5551230002"); // the number of Leo's watch
        PermissionsOverDevicesActivity perms = (PermissionsOverDevicesActivity) app.top();
        AddContactAsBuddyFragment buddy = find(perms.getSupportFragmentManager(), AddContactAsBuddyFragment.class);
        buddy.singleBinding.recyclerView.getChildAt(0).findViewById(R.id.selectionToggle).performClick(); // Kim's watch
        buddy.singleBinding.primaryButton.performClick();
        app.settleUntil(() -> find(perms.getSupportFragmentManager(), ContactSummaryFragment.class) != null);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("Buddy", "Kim's GP3")));
        find(perms.getSupportFragmentManager(), ContactSummaryFragment.class).binding.addButton.performClick();
        app.settleUntil(() -> app.top() instanceof TabsActivity);

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("Leo", "555.123.0002")));
        JsonObject onKims = family.backend.contacts(family.deviceId).get(0).getAsJsonObject("permissions");
        assertTrue(onKims.get("sms").getAsBoolean());
        assertFalse(onKims.get("locate").getAsBoolean());
    }
}
