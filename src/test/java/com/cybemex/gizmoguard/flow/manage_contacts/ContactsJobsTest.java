package com.cybemex.gizmoguard.flow.manage_contacts;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    static <T> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (androidx.fragment.app.Fragment x : fm.getFragments()) {
            if (type.isInstance(x)) return type.cast(x);
            T inner = find(x.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        AppDriver app = family.openApp();
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        System.out.println("VISITED " + app.visited + " TEXTS " + app.visibleTexts());
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.selectTab(PageTab.ContactsManager, false);
        app.settle();
        System.out.println("CONTACTS TEXTS " + app.visibleTexts());
        ManageContactsFragment f = find(tabs.getSupportFragmentManager(), ManageContactsFragment.class);
        System.out.println("FRAG " + f + " items " + (f == null ? null : f.adapter.items.size()) + " enabled " + (f == null ? null : f.binding.firstButton.isEnabled()));
        f.binding.firstButton.performClick();
        app.settle();
        System.out.println("VISITED " + app.visited + " TEXTS " + app.visibleTexts());
    }
}
