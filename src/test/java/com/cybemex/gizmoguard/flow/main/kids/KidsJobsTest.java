/*
 * Checks the kids tab's profile jobs: reading the wearer's details, editing and saving them, and
 * refusing a birth date that is too early. The @Before method starts a fresh family and opens the
 * app on the kids tab; the @After method stops it. Tests reach live fragments through shown, which
 * relies on the static find that the to-do tests also use.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.KidAboutFragment;
import unnamed.KidProfileFragment;

/**
 * The kids tab's jobs, from the app's start against the backend stand-in: a signed-in parent with
 * Kim, whose GP3 watch is paired.
 */
@RunWith(RobolectricTestRunner.class)
public class KidsJobsTest {
    Family family;
    AppDriver app;

    @Before
    public void openTheKidsTab() throws Exception {
        // The app opens here, before each test, because no test in this class seeds data first.
        family = Family.start();
        app = family.openApp();
        app.tap(R.id.kids);
        app.settle();
    }

    @After
    public void tearDown() {
        family.stop();
    }

    /** The fragment of this type shown on the screen, searched through the fragments' children. */
    <T extends Fragment> T shown(Class<T> type) {
        T found = find(((TabsActivity) app.top()).getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown; texts: " + app.visibleTexts());
        return found;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // isVisible also needs the fragment to be added, not hidden and with an attached,
            // shown view, so stale fragments still in the manager are passed over.
            if (type.isInstance(f) && f.isVisible()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void seesAndEditsTheKidsProfile() {
        KidAboutFragment page = shown(KidAboutFragment.class);
        assertTrue(app.visibleTexts().contains("Kim"));
        // Kim was created as Mom: the sync reads the backend's number back as Mom
        assertEquals("Mom", page.aboutFragment.binding.kidRelationValue.getText().toString());
        // Tapping the about card opens the profile form.
        page.aboutFragment.binding.container.performClick();
        app.settle();

        KidProfileFragment profile = shown(KidProfileFragment.class);
        profile.wearerDetails.binding.firstNameInput.setText("Kimberly");
        // The header is tapped before and after the date change. It opens the date picker and then
        // closes it, so the form takes the new date.
        profile.wearerDetails.binding.headerLayout.performClick();
        // DatePicker months are zero-based.
        profile.wearerDetails.binding.birthDatePicker.updateDate(2015, 2, 5);
        profile.wearerDetails.binding.headerLayout.performClick();
        assertTrue(profile.saveButton.isEnabled());
        profile.saveButton.performClick();
        app.settle();

        JsonObject stored = family.backend.kid(Family.USER, family.kidId);
        assertEquals("Kimberly", stored.get("name").getAsString());
        assertEquals(2015, stored.getAsJsonObject("birthdate").get("year").getAsInt());
        // The stored relationship code is unchanged by the edit, and the screen still reads it as
        // before.
        assertEquals("1", stored.get("relationship_to_child").getAsString());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Kimberly"));
        assertEquals("Mom", shown(KidAboutFragment.class).aboutFragment.binding.kidRelationValue.getText().toString());
    }

    @Test
    public void aBirthDateBefore1918IsRefused() {
        shown(KidAboutFragment.class).aboutFragment.binding.container.performClick();
        app.settle();
        KidProfileFragment profile = shown(KidProfileFragment.class);
        profile.wearerDetails.binding.headerLayout.performClick();
        // This is the earliest day of that year, month index 0. It lies before the limit the test
        // name gives.
        profile.wearerDetails.binding.birthDatePicker.updateDate(1910, 0, 1);
        profile.wearerDetails.binding.headerLayout.performClick();
        app.settle();

        // the form is not valid: Save can't be pressed
        assertFalse(profile.saveButton.isEnabled());
        // The backend still has the year the family was created with, so nothing was sent.
        assertEquals(2016, family.backend.kid(Family.USER, family.kidId).getAsJsonObject("birthdate").get("year").getAsInt());
        assertTrue(profile.isVisible());
    }
}
