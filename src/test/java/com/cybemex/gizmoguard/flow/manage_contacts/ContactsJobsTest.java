/*
 * Drives the contact flows end to end under Robolectric: each test starts a Family, opens the app,
 * reaches the kid's contacts card through kidsContacts, and clicks real views (the add form, the
 * per-watch permissions list, the summary and the remove actuator). It then checks the card's rows
 * and the JSON contact lists that family.backend keeps per watch. The static helpers search nested
 * fragments, read row texts, pick the n-th role spinner and fill the add form, and all of them
 * expect app.settle to have run so views exist. Index 0 of a watch's contact list is the owner,
 * marked as emergency contact in setUp, so the tests read a newly added contact at index 1.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContactRelationship;
import unnamed.ContactViewModel;
import unnamed.KidAboutFragment;
import unnamed.TokenSessionManager;

/**
 * The contacts jobs, from the app's start against the backend stand-in: a parent signed in with a
 * kid whose watch is paired, working from the kid's contacts card on the Kids tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    /**
     * Built fresh before each test and stopped after it; every helper that reads the backend or
     * adds a watch goes through it.
     */
    Family family;

    @Before
    public void signedInWithAWatch() throws Exception {
        // Gives a signed-in account whose paired watch id is family.deviceId; secondWatch and the
        // push tests rely on that session and id.
        family = Family.start();
        // the watch's owner, its first contact, is its emergency contact
        family.backend.contacts(family.deviceId).get(0).addProperty("is_emergency_contact", true);
    }

    @After
    public void stop() {
        family.stop();
    }

    /**
     * Depth-first search over each fragment and then its child FragmentManager, returning the
     * first match or null, so a fragment nested inside a tab page is still found.
     */
    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment x : fm.getFragments()) {
            // isInstance also matches subclasses of the requested type.
            if (type.isInstance(x)) return type.cast(x);
            T inner = find(x.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The app from its start to the kids tab (the bottom bar's Kids), where the kid's contacts card
     * lists the watch's contacts; its header opens it.
     */
    static ContactViewModel kidsContacts(AppDriver app) {
        // Stops as soon as the tabs activity is on top; the cap of 20 rounds keeps a start that
        // never gets there from looping, and the cast below then fails.
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        app.top().findViewById(R.id.kids).performClick();
        app.settle();
        ContactViewModel card = find(((TabsActivity) app.top()).getSupportFragmentManager(), KidAboutFragment.class).contactsFragment;
        // The header toggles the section, so it is clicked only when collapsed; this way a second
        // kidsContacts call in a row leaves the card open.
        if (!card.section.isExpanded()) card.section.headerBar.performClick();
        app.settle();
        return card;
    }

    /** The card's rows as a user reads them: name, number and role of each. */
    static List<String> rows(ContactViewModel card) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, which are the rows the RecyclerView has laid out; this
        // is why the row-checking tests set a tall h2000dp screen.
        for (int i = 0; i < card.binding.recycler.getChildCount(); i++) {
            View row = card.binding.recycler.getChildAt(i);
            // Three texts per row in a fixed order, so the result is flat: with two rows it is
            // [name0, phone0, role0, name1, phone1, role1], and get(0) is the first row's name.
            for (int id : new int[] {R.id.displayName, R.id.phoneNumber, R.id.role}) texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The role spinner of the n-th device row in the permissions list. */
    static Spinner roleOf(ExpandableListView list, int n) {
        // Only children that hold a permission-level spinner count, and n is decremented on each
        // of them; for n = 1 the first spinner row is skipped and the second is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            LabelledSpinner role = list.getChildAt(i).findViewById(R.id.ls_permissionLevel);
            if (role != null && n-- == 0) return role.getSpinner();
        }
        // Null when fewer than n + 1 spinner rows are attached.
        return null;
    }

    /** A second kid (Leo) with a watch on the account, stored as Family stores Kim. */
    String secondWatch() {
        KidProfileEntity kid = new KidProfileEntity(null, "Leo", new CalendarDate(2014, 2, 3), null, ContactRelationship.values()[0], null);
        // Needs the access token of the session Family.start opened; the created kid's id is then
        // given a watch on the same account.
        String kidId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
        // Returns the new watch's device id; its number is what addsAnotherWatchAsBuddy types in
        // to match this watch.
        return family.backend.addWatch(Family.USER, kidId, "5551230002", "QTAX53");
    }

    /** Types a name and a number into the add form and presses its button. */
    static void enter(AppDriver app, String name, String phone) {
        // The add or edit screen must be on top, otherwise this cast throws.
        AddEditContactActivity add = (AddEditContactActivity) app.top();
        ContactOverviewFragment form = (ContactOverviewFragment) add.getSupportFragmentManager().findFragmentById(R.id.contactContainer);
        form.viewBinding.nameInput.setText(name);
        // The form is submitted with btnNext when that button is shown and with btnSave otherwise,
        // so the same helper works on a screen that has only a save button.
        form.viewBinding.phoneInput.setText(phone);
        (add.binding.btnNext.isShown() ? add.binding.btnNext : add.binding.btnSave).performClick();
        app.settle();
    }

    @Test
    @Config(qualifiers = "h2000dp") // the permissions list shows both watches' rows
    public void addsAContactWithARoleOnTwoWatches() {
        // Added before the app opens, so the app's first sync already sees both watches and the
        // permissions list has a row for each.
        String leosWatch = secondWatch();
        AppDriver app = family.openApp();
        ContactViewModel card = kidsContacts(app);
        assertTrue(card.binding.actionButton.isShown());
        card.binding.actionButton.performClick();
        app.settle();
        AddEditContactActivity add = (AddEditContactActivity) app.top();
        ContactOverviewFragment form = (ContactOverviewFragment) add.getSupportFragmentManager().findFragmentById(R.id.contactContainer);

        // An empty name is refused with an error on the name field, and a six-digit number with an
        // error on the phone field; assertSame confirms that neither attempt left the add screen.
        enter(app, "", "5551112222");
        assertNotNull(form.viewBinding.nameInput.getError());
        enter(app, "Grandma", "555111");
        assertNotNull(form.viewBinding.phoneInput.getError());
        assertSame(add, app.top());

        enter(app, "Grandma", "5551112222");
        // A valid name and number move on to the permissions screen.
        PermissionsOverDevicesActivity perms = (PermissionsOverDevicesActivity) app.top();
        ExpandableListView list = perms.findViewById(R.id.expandableItems);
        roleOf(list, 0).setSelection(1); // Kim's watch: Caller
        roleOf(list, 1).setSelection(2); // Leo's watch: Caregiver
        // Settling lets the spinners' selection handling run before Next reads the chosen roles.
        app.settle();
        ((TextView) list.findViewById(R.id.btnNext)).performClick();
        app.settle();
        // The summary prints the number grouped with dots, so "5551112222" reads "555.111.2222".
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("555.111.2222", "Caregiver", "Leo's GP3",
                "Contacts changes report added: Grandma", "Contact summary send invitation action")));
        find(perms.getSupportFragmentManager(), ContactSummaryFragment.class).binding.addButton.performClick();
        // The summary's add button ends the flow, and the wait lasts until the tabs activity is
        // back on top.
        app.settleUntil(() -> app.top() instanceof TabsActivity);

        assertTrue(rows(kidsContacts(app)).toString(), rows(kidsContacts(app)).containsAll(List.of("Grandma", "555.111.2222")));
        // Index 1 is the contact just added, after the owner; each watch keeps its own permissions
        // object, set from the role chosen for that watch.
        JsonObject onKims = family.backend.contacts(family.deviceId).get(1).getAsJsonObject("permissions");
        JsonObject onLeos = family.backend.contacts(leosWatch).get(1).getAsJsonObject("permissions");
        assertTrue(onKims.get("call").getAsBoolean());
        assertFalse(onKims.get("locate").getAsBoolean());
        assertTrue(onLeos.get("locate").getAsBoolean());
    }

    /** The card's n-th row pressed: the contact's edit screen, and on it the permissions list. */
    static ExpandableListView permissionsOf(AppDriver app, ContactViewModel card, int n) {
        // Clicking an attached row opens the contact's screen, and its edit button opens the
        // permissions list; n = 1 is the first contact after the owner row.
        card.binding.recycler.getChildAt(n).findViewById(R.id.itemContainer).performClick();
        app.settle();
        app.top().findViewById(R.id.edit).performClick();
        app.settle();
        return app.top().findViewById(R.id.expandableItems);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void editsAContactsRoleAndPermissionsPerWatch() throws Exception {
        // Puts a second contact on the family's watch with relationship "Aunt", which the test
        // later expects to survive the edit.
        family.backend.invite(family.deviceId, "Grandma", "5551112222", "Aunt", false);
        String leosWatch = secondWatch();
        family.backend.invite(leosWatch, "Zoe", "5551113333", "Nanny", false); // a watch holds its contacts: Leo's has Ann and Zoe
        AppDriver app = family.openApp();
        ContactViewModel card = kidsContacts(app);
        // Kim's watch installs a firmware with WebRTC video calls: its rows offer video calling
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                family.backend.watchUpdatesFirmware(family.deviceId, "QTAX53_V2.1.105", true))).build();
        // Creates the push service under Robolectric so onMessageReceived can run outside a real
        // FCM delivery.
        PushListenerService fcm = Robolectric.setupService(PushListenerService.class);
        Thread worker = new Thread(() -> fcm.onMessageReceived(push)); // FCM delivers on a worker thread
        worker.start();
        // Joining waits until the worker has handled the push, so the settle loop below only polls
        // for its effects.
        worker.join();
        // Polls the repository's copy of the device; the video toggle is asserted as shown only
        // after this flag is set.
        app.settleUntil(() -> GizmoApp.getRepository().findDeviceById(family.deviceId).getDevice().isSupportedWebRTCCall());
        ExpandableListView list = permissionsOf(app, card, 1);
        list.findViewById(R.id.autoAnswerPerm_toggle).performClick(); // Kim's watch: answers her calls itself
        ToggleButton video = list.findViewById(R.id.videoCallingPerm_toggle);
        assertTrue(video.isShown());
        video.performClick(); // and takes her video calls
        // Spinner 1 is the second watch's row, which does not yet hold this contact.
        roleOf(list, 1).setSelection(1); // Leo's watch: Caller
        app.settle();
        ((TextView) list.findViewById(R.id.btnNext)).performClick();
        app.settle();
        // Next from the permissions list leads to the edit screen, where Save commits the changes.
        AddEditContactActivity edit = (AddEditContactActivity) app.top();
        edit.binding.btnSave.performClick();
        // Waits for the edit screen to leave the top, since the summary follows it.
        app.settleUntil(() -> app.top() != edit);
        find(((PermissionsOverDevicesActivity) app.top()).getSupportFragmentManager(), ContactSummaryFragment.class).binding.addButton.performClick();
        app.settleUntil(() -> app.top() instanceof TabsActivity);

        // The card is fetched again because the test is now on the tabs activity the flow returned
        // to.
        card = kidsContacts(app);
        assertTrue(rows(card).toString(), rows(card).containsAll(List.of("Grandma", "Caregiver")));
        JsonObject onKims = family.backend.contacts(family.deviceId).get(1);
        // Index 2 on the second watch: its owner, the contact invited there, then the edited
        // contact added by choosing a role for it.
        JsonObject onLeos = family.backend.contacts(leosWatch).get(2).getAsJsonObject("permissions");
        assertTrue(onKims.getAsJsonObject("permissions").get("auto_answer").getAsBoolean());
        assertTrue(onKims.getAsJsonObject("permissions").get("video_calling").getAsBoolean());
        // Reopens the edit screen to check that the saved video permission shows as on.
        video = permissionsOf(app, card, 1).findViewById(R.id.videoCallingPerm_toggle);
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
        ContactViewModel card = kidsContacts(app);
        assertTrue(rows(card).contains("Grandma"));
        assertTrue(card.trashToggle.isShown());
        // Opens edit mode on the card.
        card.trashToggle.performClick(); // edit mode: each contact shows its remove actuator
        app.settle();
        // Row 1 is the invited contact, and the row's itemLayer is the view that removes it.
        View remove = ((ActuableItemLayout) card.binding.recycler.getChildAt(1)).itemLayer;
        assertTrue(remove.isShown());
        remove.performClick();
        // Waits until the backend holds only the owner, then settles once more so the card
        // redraws.
        app.settleUntil(() -> family.backend.contacts(family.deviceId).size() == 1);
        app.settle();

        assertFalse(rows(card).toString(), rows(card).contains("Grandma"));
        // After the removal the first row's name is the owner's label.
        assertEquals("You", rows(card).get(0));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void addsAnotherWatchAsBuddy() {
        // Typing this watch's number into the add form makes the flow offer the buddy screen
        // instead of role spinners.
        secondWatch();
        AppDriver app = family.openApp();
        kidsContacts(app).binding.actionButton.performClick();
        app.settle();
        enter(app, "Leo", "5551230002"); // the number of Leo's watch
        PermissionsOverDevicesActivity perms = (PermissionsOverDevicesActivity) app.top();
        AddContactAsBuddyFragment buddy = find(perms.getSupportFragmentManager(), AddContactAsBuddyFragment.class);
        // Row 0 of the buddy list is the family's own watch.
        buddy.singleBinding.recyclerView.getChildAt(0).findViewById(R.id.selectionToggle).performClick(); // Kim's watch
        buddy.singleBinding.primaryButton.performClick();
        app.settleUntil(() -> find(perms.getSupportFragmentManager(), ContactSummaryFragment.class) != null);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(List.of("Buddy", "Kim's GP3")));
        // Back is pressed on the summary instead of its finish button, and the flow still ends on
        // the tabs activity.
        perms.onBackPressed(); // back on the summary closes it as its finish button does
        app.settleUntil(() -> app.top() instanceof TabsActivity);

        assertTrue(rows(kidsContacts(app)).toString(), rows(kidsContacts(app)).containsAll(List.of("Leo", "555.123.0002")));
        JsonObject onKims = family.backend.contacts(family.deviceId).get(1).getAsJsonObject("permissions");
        // A buddy gets SMS but not location on the family's watch.
        assertTrue(onKims.get("sms").getAsBoolean());
        assertFalse(onKims.get("locate").getAsBoolean());
    }

    @Test
    public void keepsATickedBuddyRowTickedWhenTheListScrolls() {
        secondWatch();
        // Adds watches with numbers 5551230003 to 5551230006, so the account has six watches and
        // the buddy list needs scrolling.
        for (String n : new String[] {"3", "4", "5", "6"}) { // more kids' watches than the list shows at once
            KidProfileEntity kid = new KidProfileEntity(null, "Kid" + n, new CalendarDate(2014, 2, 3), null, ContactRelationship.values()[0], null);
            String kidId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
            family.backend.addWatch(Family.USER, kidId, "555123000" + n, "QTAX53");
        }
        AppDriver app = family.openApp();
        kidsContacts(app).binding.actionButton.performClick();
        app.settle();
        enter(app, "Leo", "5551230002");
        AddContactAsBuddyFragment buddy = find(((PermissionsOverDevicesActivity) app.top()).getSupportFragmentManager(), AddContactAsBuddyFragment.class);
        RecyclerView list = buddy.singleBinding.recyclerView;
        list.getChildAt(0).findViewById(R.id.selectionToggle).performClick(); // Kim's watch
        // Scrolling 10000 px down and back moves row 0 off screen and back, so its holder is
        // rebound from the adapter's state rather than kept.
        list.scrollBy(0, 10000); // swiped to the list's end and back
        list.scrollBy(0, -10000);
        CheckBox kims = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectionToggle);
        assertTrue(kims.isChecked());
        // The adapter keys selections by phone number, and only the family's watch's number is
        // selected.
        assertEquals(List.of("5551230001"), buddy.adapter.selectedKeys);
    }

    @Test
    public void anotherFamilysWatchAsksToBeKimsBuddy() throws Exception {
        // Bob adds Kim's watch as a buddy on his kid Max's watch
        family.backend.addAccount("bob@example.com", "Secret-321");
        // A second account with its own kid and watch; addKid returns the kid id that addWatch
        // needs.
        String maxWatch = family.backend.addWatch("bob@example.com", family.backend.addKid("bob@example.com", "Max"), "5551230003", "QTAX53");
        // The second family's watch invites the family's watch number as a buddy.
        family.backend.invite(maxWatch, "Kim", "5551230001", "Buddy", false);
        AppDriver app = family.openApp();
        // the server tells Ann's phone of the request on Kim's watch
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                "{\"type\":\"buddy_invitation_request_from_guardian\",\"device_id\":\"" + family.deviceId + "\",\"time\":"
                        + System.currentTimeMillis() / 1000L + ",\"data\":{\"buddy_id\":\"" + maxWatch + "\",\"buddy_name\":\"Max\"}}")).build();
        // The push data holds one JSON string under "message", whose time field is in epoch
        // seconds.
        PushListenerService fcm = Robolectric.setupService(PushListenerService.class);
        Thread worker = new Thread(() -> fcm.onMessageReceived(push)); // FCM delivers on a worker thread
        worker.start();
        worker.join();
        // Settling lets the app post the notification built from the push.
        app.settle();

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first posted notification is taken; it is expected to be the only one.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Buddy request", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Buddy invitation from guardian: Max, Kim", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
