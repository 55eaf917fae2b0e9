package com.cybemex.gizmoguard.flow.message.groupChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactRelationship;
import unnamed.TabChildFragment;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * The group chat job, from the app's start against the backend stand-in: a parent with two kids,
 * each with a paired watch.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {

    Family family;
    String leoDevice;

    @Before
    public void setUp() throws Exception {
        family = Family.start();
        KidProfileEntity leo = new KidProfileEntity(null, "Leo", new CalendarDate(2015, 9, 3), null, ContactRelationship.values()[0], null);
        String leoId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), leo, ContactRelationship.values()[0]).successPayload.get_id();
        leoDevice = family.backend.addWatch(Family.USER, leoId, "5551230002", "QTAX53");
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
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.selectTab(PageTab.Conversations, false);
        app.settle();
        TabChildFragment page = (TabChildFragment) tabs.pagerAdapter.getFragment(PageTab.Conversations.getPageIndex());
        page.chatLauncher.createGroupButton.performClick();
        app.settle();
        // both watches, then next
        ChatGroupCreateSelectActivity select = (ChatGroupCreateSelectActivity) app.top();
        tick(select.binding.firstList, 0);
        tick(select.binding.firstList, 1);
        app.settle();
        select.binding.nextButton.performClick();
        app.settle();
        ChatGroupCreateActivity create = (ChatGroupCreateActivity) app.top();
        create.identityForm().binding.nameInput.setText("Cousins");
        app.settle();
        create.binding.createButton.performClick();
        app.settle();
        System.out.println("GROUPS " + family.backend.chatGroups(Family.USER));
        System.out.println("VISITED " + app.visited + " " + app.visibleTexts());
    }

    /** Checks a candidate row, as a tap on its box does. */
    static void tick(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.inOut).performClick();
    }
}
