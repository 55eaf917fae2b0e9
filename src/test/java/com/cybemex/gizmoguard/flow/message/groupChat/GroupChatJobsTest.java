/*
 * Drives the whole group-chat job through the app's screens and checks the result both on screen
 * and in the backend. setUp starts a Family, gives it two more kids with watches, and clears one
 * preference so the app loads its remote settings on start. The single test then creates a group,
 * renames it, cancels a leave, adds Max, removes Leo and sends a message, and it checks the
 * backend's group JSON or texts after each step. The static helpers lay out a RecyclerView at a
 * fixed size so that view holders exist, then find and tap rows. Most taps are followed by
 * app.settle() so the next activity is on top before it is cast.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.widget.ActuableItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChatLauncher;
import unnamed.ContactRelationship;
import unnamed.GroupCandidateAdapter2;
import unnamed.ResourceIds;
import unnamed.TabChildFragment;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * The group chat job, from the app's start against the backend stand-in: a parent whose three
 * kids (Kim, Leo, Max) each have a paired watch.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {

    /**
     * Created fresh in setUp and stopped in tearDown; its backend holds the groups and texts that
     * the assertions read.
     */
    Family family;
    /**
     * Device ids returned by addWatch, compared in order against the device_id entries of the
     * backend's group JSON.
     */
    String leoDevice, maxDevice;

    /** Another kid of the family, with a paired watch, as Family adds Kim. */
    String addKidWithWatch(String name, String mdn) {
        // Both extra kids share this birth date and the first ContactRelationship constant; only
        // the name differs.
        KidProfileEntity kid = new KidProfileEntity(null, name, new CalendarDate(2015, 9, 3), null, ContactRelationship.values()[0], null);
        // Goes through the API with the current access token, so it only works after Family.start
        // has signed in; the returned id binds the watch to this kid.
        String kidId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
        // The device id returned here is what the group's member lists are compared against.
        return family.backend.addWatch(Family.USER, kidId, mdn, "QTAX53");
    }

    @Before
    public void setUp() throws Exception {
        // Must run first: addKidWithWatch needs the signed-in token and family.backend.
        family = Family.start();
        // Each kid gets a distinct number for its watch.
        leoDevice = addKidWithWatch("Leo", "5551230002");
        maxDevice = addKidWithWatch("Max", "5551230003");
        // the group screens read the app settings (the group size): the app loads them on this start
        UserPreferences.getPreferences().edit().remove("timeToLoadRemoteAppSetting").commit();
    }

    @After
    public void tearDown() {
        family.stop();
    }

    @Test
    public void createsRenamesEditsAndChatsInAGroup() {
        AppDriver app = family.openApp();
        // Assumes openApp lands directly on the tabs screen.
        TabsActivity tabs = (TabsActivity) app.top();
        app.tap(R.id.messages);
        app.settle();
        // The launcher is read from the Conversations tab's fragment after the messages tap has
        // shown that tab.
        ChatLauncher conversations = ((TabChildFragment) tabs.pagerAdapter.getFragment(PageTab.Conversations.getPageIndex())).chatLauncher;

        // create: Kim's and Leo's watches, a name
        conversations.createGroupButton.performClick();
        app.settle();
        // Each screen is taken from the top of the app after settling; a wrong screen shows up as
        // a ClassCastException.
        ChatGroupCreateSelectActivity select = (ChatGroupCreateSelectActivity) app.top();
        // Tapping inOut toggles a candidate; Kim is the kid Family.start adds, whose watch is
        // family.deviceId.
        row(select.binding.firstList, "Kim").binding.inOut.performClick();
        row(select.binding.firstList, "Leo").binding.inOut.performClick();
        select.binding.nextButton.performClick();
        app.settle();
        ChatGroupCreateActivity create = (ChatGroupCreateActivity) app.top();
        create.identityForm().binding.nameInput.setText("Cousins");
        app.settle();
        create.binding.createButton.performClick();
        app.settle();
        // Takes the first group the backend holds for the user.
        JsonObject group = family.backend.chatGroups(Family.USER).get(0);
        // The list is compared in order, so the devices array must list Kim's watch before Leo's.
        assertEquals(Arrays.asList(family.deviceId, leoDevice), memberIds(group));
        // Kept for the final groupTexts check, which reads the texts by this id.
        long groupId = group.get("chat_group_id").getAsLong();
        // An incoming line from Kim's watch, so the opened chat has a message from another member.
        family.backend.watchSaysInGroup(groupId, family.deviceId, "Hi all");

        // the new group's row opens its chat, which tells who created it
        GroupChatMessageTabActivity chat = openGroup(app, conversations);
        // Visible texts are joined with '|' so that a sender and its message can be matched as the
        // neighbouring pair "Kim|Hi all".
        String shown = String.join("|", app.visibleTexts());
        // The joined texts are also the failure message, so a failed run prints what the screen
        // showed.
        assertTrue(shown, shown.contains("You created the group chat") && shown.contains("Kim|Hi all"));

        // rename: the header opens the details, edit, a new name, save
        chat.binding.toolbar.performClick();
        app.settle();
        ChatGroupDetailsActivity details = (ChatGroupDetailsActivity) app.top();
        details.binding.editIdentityButton.performClick();
        app.settle();
        ChatGroupEditIdentityActivity rename = (ChatGroupEditIdentityActivity) app.top();
        rename.identityForm().binding.nameInput.setText("Cousins club");
        app.settle();
        rename.binding.actionButton.performClick();
        app.settle();
        // The details screen must show the new name once the edit screen has closed.
        assertTrue(app.visibleTexts().contains("Cousins club"));

        // leave: the owner is offered to delete the group; cancel
        details.binding.leaveButton.performClick();
        app.settle();
        assertTrue(app.visibleTexts().contains("Exit delete."));
        // The tertiary button cancels, so the group survives for the member steps below.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenericTertiary).performClick();
        app.settle();

        // add Max: manage members, add, check Max, add, confirm
        details.binding.manageButton.performClick();
        app.settle();
        ChatGroupEditMembersActivity members = (ChatGroupEditMembersActivity) app.top();
        members.binding.addButton.performClick();
        app.settle();
        ChatGroupEditAddMembersActivity add = (ChatGroupEditAddMembersActivity) app.top();
        row(add.binding.membersList, "Max").binding.inOut.performClick();
        app.settle();
        add.binding.addButton.performClick();
        // The confirm dialog is read right after the tap, without a settle in between.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        // Max's watch is appended after the two original members.
        assertEquals(Arrays.asList(family.deviceId, leoDevice, maxDevice), memberIds(family.backend.chatGroups(Family.USER).get(0)));

        // remove Leo: show the remove actions, Leo's, confirm
        members.binding.actionButton.performClick();
        ((ActuableItemLayout) row(members.binding.membersList, "Leo").itemView).itemLayer.performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        group = family.backend.chatGroups(Family.USER).get(0);
        assertEquals(Arrays.asList(family.deviceId, maxDevice), memberIds(group));
        // The rename reached the backend too, not only the details screen.
        assertEquals("Cousins club", group.get("name").getAsString());

        // chat: back to the conversations and into the group again, where the changes show, and write
        members.binding.backButton.performClick();
        app.settle();
        details.binding.backButton.performClick();
        app.settle();
        // The chat's back press is called directly, ending on the conversations list.
        chat.onBackPressed();
        app.settle();
        // Reopening builds the chat anew, so the membership change and the new name are loaded
        // again.
        chat = openGroup(app, conversations);
        chat.binding.messageInput.setText("Pizza tonight?");
        chat.binding.sendButton.performClick();
        app.settle();
        // The group's texts hold the watch's line and then the one sent from the app, in that
        // order.
        assertEquals(Arrays.asList("Hi all", "Pizza tonight?"), family.backend.groupTexts(groupId));
        shown = String.join("|", app.visibleTexts());
        // The membership change shows as a line in the chat, and the user's own message is
        // labelled "You".
        assertTrue(shown, shown.contains("You added Max") && shown.contains("You|Pizza tonight?"));
    }

    /** Taps the group's row in the conversations: its chat opens. */
    static GroupChatMessageTabActivity openGroup(AppDriver app, ChatLauncher conversations) {
        // This list lives in the launcher's view, so the Conversations tab must have been shown
        // already.
        RecyclerView list = conversations.getView().findViewById(R.id.conversationsList);
        list.measure(0, 0);
        // Without a layout pass, findViewHolderForAdapterPosition has no holders to return.
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < conversations.adapter.getItemCount(); i++) {
            // Clicks every row whose view type is 1; if several match, all are clicked and the
            // activity on top afterwards is returned.
            if (conversations.adapter.getItemViewType(i) == 1) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        app.settle();
        return (GroupChatMessageTabActivity) app.top();
    }

    /**
     * Returns the device_id of each entry in the group's devices array, in array order; an empty
     * array gives an empty list.
     */
    static List<String> memberIds(JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement device : group.getAsJsonArray("devices")) ids.add(device.getAsJsonObject().get("device_id").getAsString());
        return ids;
    }

    /** The candidate row that shows this name. */
    static GroupCandidateAdapter2.CandidateViewHolder row(RecyclerView list, String name) {
        list.measure(0, 0);
        // A 1080×1920 layout creates holders only for the rows that fit, so a name further down
        // would not be found.
        list.layout(0, 0, 1080, 1920);
        GroupCandidateAdapter2 adapter = (GroupCandidateAdapter2) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The label must match exactly; the first matching row wins.
            if (name.equals(adapter.getItemAt(i).label)) return (GroupCandidateAdapter2.CandidateViewHolder) list.findViewHolderForAdapterPosition(i);
        }
        // Fails the test with the missing name when no row shows it.
        throw new AssertionError(name + " is not listed");
    }
}
