package com.cybemex.gizmoguard.flow.manage_contacts;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
