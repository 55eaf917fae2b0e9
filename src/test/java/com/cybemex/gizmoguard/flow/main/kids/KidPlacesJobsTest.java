/*
 * Robolectric tests that drive the kids tab from app start: adding, renaming and deleting a saved
 * place, refusing an unchosen or repeated place, filling in and reopening a medical ID, and
 * listing a kid's contacts. Each test begins from the setup, which registers two searchable
 * addresses, adds Max with a watch, gives Kim's watch a grandma contact, then opens the app on the
 * kids tab. The helpers find fragments in the activity's fragment manager, and settleUntil waits
 * for backend writes before the stored JSON is checked.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.google.gson.JsonObject;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddLocationFragment;
import unnamed.ContactRelationship;
import unnamed.ContactViewModel;
import unnamed.KidAboutFragment;
import unnamed.KidMedicalFragment;
import unnamed.KidSelectorFragment;
import unnamed.MedicalIdFragment;
import unnamed.ResourceIds;
import unnamed.LocationsAdapter;
import unnamed.SavedLocationsFragment;
import unnamed.TokenSessionManager;

/**
 * The kids tab's saved places, medical ID and kid contacts, from the app's start against the
 * backend stand-in: a signed-in parent with Kim, whose GP3 watch is paired.
 */
@RunWith(RobolectricTestRunner.class)
public class KidPlacesJobsTest {
    Family family;
    AppDriver app;
    String maxId, maxWatch;

    @Before
    public void openTheKidsTab() throws Exception {
        family = Family.start();
        // Only these registered addresses can come back from the place search, each with its own
        // coordinates.
        family.backend.knowAddress("Elm School", "12 Elm Street, Springfield, IL 62701", 39.80, -89.65);
        family.backend.knowAddress("Oak Park", "40 Oak Avenue, Springfield, IL 62702", 39.78, -89.62);
        // a second kid, Max, wears a GW3 watch (the medical ID is a GW3 family card)
        KidProfileEntity max = new KidProfileEntity(null, "Max", new CalendarDate(2014, 9, 3), null, ContactRelationship.values()[0], null);
        // Max is created through the API with the signed-in token before the app opens, so the
        // kids tab loads both kids.
        maxId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), max, ContactRelationship.values()[0]).successPayload.get_id();
        // The returned watch id is kept because the medical ID is stored and read back per watch,
        // not per kid.
        maxWatch = family.backend.addWatch(Family.USER, maxId, "5551230002", "QTAX57");
        // Kim's watch holds its parent (its owner) and grandma as contacts
        family.backend.invite(family.deviceId, "Grandma", "5551234567", "Grandparent", false);
        app = family.openApp();
        app.tap(R.id.kids);
        app.settle();
    }

    @After
    public void tearDown() {
        // Stops the family started in setup so the next test starts fresh.
        family.stop();
    }

    <T extends Fragment> T shown(Class<T> type) {
        // A null result means the fragment isn't attached; the error lists the visible texts to
        // show what screen is up instead.
        T found = KidsJobsTest.find(((TabsActivity) app.top()).getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown; texts: " + app.visibleTexts());
        return found;
    }

    /** Whether the kid's page is back, listing this many saved places. */
    boolean placesListing(int count) {
        SavedLocationsFragment places = KidsJobsTest.find(((TabsActivity) app.top()).getSupportFragmentManager(), SavedLocationsFragment.class);
        // Returns false while the list fragment is absent, so it works as a settleUntil condition
        // while the form is still closing.
        return places != null && places.adapter.getItemCount() == count;
    }

    /** The add place form, searched for this address; its one result is not chosen yet. */
    AddLocationFragment searchPlace(String address) {
        shown(SavedLocationsFragment.class).binding.addLocation.performClick();
        app.settle();
        AddLocationFragment form = shown(AddLocationFragment.class);
        form.binding.searchInput.setText(address);
        // Search results arrive asynchronously, so this waits until at least one row exists before
        // asserting there is exactly one.
        app.settleUntil(() -> form.resultsAdapter.getItemCount() > 0);
        assertEquals(1, form.resultsAdapter.getItemCount());
        return form;
    }

    @Test
    public void addsEditsAndDeletesASavedPlace() {
        AddLocationFragment form = searchPlace("12 Elm");
        // Choosing the result row is what gives the form a place; save is pressed once to go on
        // with it and again after the name is typed.
        form.binding.searchResults.findViewHolderForAdapterPosition(0).itemView.performClick();
        form.binding.saveButton.performClick();
        form.binding.nameInput.setText("School");
        form.binding.saveButton.performClick();
        // Waits for the backend save and the return to a list showing one row.
        app.settleUntil(() -> placesListing(1));
        SavedLocationsFragment places = shown(SavedLocationsFragment.class);

        JsonObject stored = family.backend.places(Family.USER).get(0);
        assertEquals("School", stored.get("name").getAsString());
        assertEquals("12 Elm Street, Springfield, IL 62701", stored.get("address").getAsString());
        // The stored latitude must match the address registered in setup, with a tolerance of 1e-9
        // for the double.
        assertEquals(39.80, stored.get("gps_latitude").getAsDouble(), 1e-9);
        // The saved place's name and address are only visible once the section header expands it.
        places.collapsibleSection.headerBar.performClick();
        app.settle();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList("School", "12 Elm Street, Springfield, IL 62701")));

        // edit: the row opens the place, renamed it is stored under its id
        places.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.locationItem).performClick();
        app.settle();
        AddLocationFragment edit = shown(AddLocationFragment.class);
        edit.binding.saveButton.performClick();
        edit.binding.nameInput.setText("Elm School");
        edit.binding.saveButton.performClick();
        // Both conditions are needed: the row count stays 1 during an edit, so only the new name
        // shows the save is done.
        app.settleUntil(() -> placesListing(1) && "Elm School".equals(shown(SavedLocationsFragment.class).adapter.places.get(0).getName()));
        places = shown(SavedLocationsFragment.class);
        assertEquals(1, family.backend.places(Family.USER).size());
        assertEquals("Elm School", family.backend.places(Family.USER).get(0).get("name").getAsString());
        // The place_id is unchanged, so renaming updated the stored place instead of adding a
        // second one.
        assertEquals(stored.get("place_id"), family.backend.places(Family.USER).get(0).get("place_id"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Elm School"));

        // delete: the trash shows each row's delete actuator
        places.trashActuator.performClick();
        app.settle();
        ((LocationsAdapter.LocationViewHolder) places.binding.list.findViewHolderForAdapterPosition(0)).binding.itemLayout.itemLayer.performClick();
        // Waits until the list is empty after the backend removes the place.
        app.settleUntil(() -> placesListing(0));
        assertTrue(family.backend.places(Family.USER).isEmpty());
        assertFalse(app.visibleTexts().contains("Elm School"));
    }

    @Test
    public void aPlaceMustBeChosenAndNotAlreadySaved() {
        AddLocationFragment form = searchPlace("12 Elm");
        // typed, not chosen: no place to go on with
        form.binding.saveButton.performClick();
        app.settle();
        assertEquals(app.top().getString(R.string.location_none_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isVisible());
        form.binding.searchResults.findViewHolderForAdapterPosition(0).itemView.performClick();
        form.binding.saveButton.performClick();
        form.binding.nameInput.setText("School");
        form.binding.saveButton.performClick();
        app.settleUntil(() -> placesListing(1));

        // the same address again: the replace box, nothing added
        AddLocationFragment again = searchPlace("Elm School");
        again.binding.searchResults.findViewHolderForAdapterPosition(0).itemView.performClick();
        again.binding.saveButton.performClick();
        again.binding.nameInput.setText("Elm");
        again.binding.saveButton.performClick();
        app.settle();
        // Saving it again shows the already-exists message, and the backend still has one place.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(app.top().getString(R.string.saved_location_already_exist)));
        assertEquals(1, family.backend.places(Family.USER).size());
    }

    @Test
    public void fillsInTheMedicalIdAndReadsItBack() {
        // The kid pages live in the selector's pager, reached as the parent of the visible page.
        KidSelectorFragment kids = (KidSelectorFragment) shown(KidAboutFragment.class).getParentFragment();
        // One swipe left moves from Kim's page to Max's, whose medical card is used below.
        app.swipeLeft(kids.binding.pager);
        app.settle();
        KidMedicalFragment card = page(kids, maxId).medicalFragment;
        // Kim's page does not show this second section.
        assertFalse(page(kids, family.kidId).binding.secondFragment.isShown());
        card.section.headerBar.performClick();
        // The header is expanded first so the add button can be tapped.
        card.binding.btnAdd.performClick();
        app.settle();

        MedicalIdFragment form = shown(MedicalIdFragment.class);
        assertEquals("Max", form.binding.childFirstName.getText().toString());
        form.binding.childLastName.setText("Miller");
        // The weight picker is opened, set to 60 and closed again by its section header.
        form.binding.collapsibleSectionWeight.headerBar.performClick();
        form.binding.rollPickerWeight.selectByLabel("60");
        form.binding.collapsibleSectionWeight.headerBar.performClick();
        form.binding.childMedicalNotes.setText("Peanut allergy");
        // back asks whether to discard; cancel keeps the form and its save button
        app.top().onBackPressed();
        app.settle();
        // Cancelling the discard dialog must leave the form with its entered values and an enabled
        // save button.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgcancel).performClick();
        app.settle();
        assertTrue(form.binding.saveButton.isEnabled());
        form.binding.saveButton.performClick();
        // Waits until the backend holds a medical ID for Max's watch; until then it reads as JSON
        // null.
        app.settleUntil(() -> !family.backend.medicalId(maxWatch).isJsonNull());
        app.settle();

        JsonObject stored = family.backend.medicalId(maxWatch).getAsJsonObject();
        assertEquals("Miller", stored.get("last_name").getAsString());
        assertEquals(60, stored.get("weight").getAsInt());
        assertEquals("Peanut allergy", stored.get("notes").getAsString());
        // The card shows the weight with its unit as "60 lb", while the backend stores the bare
        // number.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList("Max", "Miller", "60 lb", "Peanut allergy")));

        // reopened, the form holds what was saved
        page(kids, maxId).medicalFragment.headerBinding.editActuator.performClick();
        app.settle();
        MedicalIdFragment again = shown(MedicalIdFragment.class);
        assertEquals("Miller", again.binding.childLastName.getText().toString());
        assertEquals("60", again.binding.rollPickerWeight.getSelectedValue());
        assertEquals("Peanut allergy", again.binding.childMedicalNotes.getText().toString());
    }

    @Test
    public void seesTheKidsContacts() {
        // The contacts belong to Kim's page, the one shown on opening.
        ContactViewModel contacts = shown(KidAboutFragment.class).contactsFragment;
        contacts.section.headerBar.performClick();
        app.settle();

        // The adapter lists as many rows as the backend holds for Kim's watch.
        assertEquals(family.backend.contacts(family.deviceId).size(), contacts.adapter.getItemCount());
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Kid contacts area (2/10)"));
        int grandma = texts.indexOf("Grandma");
        // Each contact shows name, phone in dotted form and role as three consecutive texts; the
        // owner shows as "You" with role "Guardian".
        assertEquals(Arrays.asList("You", "555.123.9999", "Guardian"), texts.subList(texts.indexOf("You"), texts.indexOf("You") + 3));
        // Grandma, invited as "Grandparent", is expected to be shown with the role "Caregiver".
        assertEquals(Arrays.asList("Grandma", "555.123.4567", "Caregiver"), texts.subList(grandma, grandma + 3));
    }

    /** The kids tab's page of this kid. */
    static KidAboutFragment page(KidSelectorFragment kids, String kidId) {
        for (Fragment f : kids.getChildFragmentManager().getFragments()) {
            // Pages are matched by the kid id in their "wearerRef" argument, not by their position
            // in the pager.
            if (f instanceof KidAboutFragment && kidId.equals(f.requireArguments().getString("wearerRef"))) return (KidAboutFragment) f;
        }
        // Failing here points to the wrong kid id instead of a null error later on.
        throw new AssertionError("no page for " + kidId);
    }
}
