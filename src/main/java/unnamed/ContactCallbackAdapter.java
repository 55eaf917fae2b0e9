/*
 * Implements about a dozen unrelated callback interfaces on top of one stored target object. Each
 * method casts that target to the single type it works with: a ContactViewModel for item clicks, a
 * SavedLocationsFragment for section changes, a VerifyMdnTask for failures, a
 * DeviceSettingsFragment for observed changes, and so on. So one instance is only valid for the
 * interface whose target type it was built with; calling any other method throws
 * ClassCastException. Most methods delegate in one line, and onItemClick holds the contact-list
 * logic for delete, emergency toggle and edit.
 */
package unnamed;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.BaseActivity;
import com.instabug.library.Instabug;
import com.instabug.library.ReproConfigurations;
import com.instabug.library.apichecker.VoidRunnable;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactCallbackAdapter implements GenericMessageBox.OnFailureListener2, Observer, VoidRunnable,
        CollapsibleSection.OnChangeListener, KidContactAdapter.OnItemClickListener, GenericMessageBox.ResultListener, Supplier,
        OnApplyWindowInsetsListener, ProgressListener {
    /**
     * The one object every callback casts; which type it must be depends on the interface method
     * the caller invokes.
     */
    public final Object target;

    @Override
    public void accept(Object obj) {
        // The target must be a String array here and obj a Boolean; both are passed unchanged to
        // the static helper.
        com.instabug.library.visualusersteps.o.e((String[]) this.target, (Boolean) obj);
    }

    @Override // com.instabug.library.apichecker.VoidRunnable
    public void run() {
        // The target must be the ReproConfigurations handed to Instabug.v.
        Instabug.v((ReproConfigurations) this.target);
    }

    @Override // androidx.core.util.Supplier
    public Object get() {
        // Returns the target ViewConfiguration's density-scaled minimum fling velocity, boxed to
        // Integer because Supplier yields an Object.
        return ((ViewConfiguration) this.target).getScaledMinimumFlingVelocity();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Passes the target view and both listener arguments to the helper and returns its result
        // as the applied insets.
        return (WindowInsetsCompat) com.instabug.featuresrequest.ui.custom.b.g((View) this.target, view, windowInsetsCompat);
    }

    @Override
    public void onChange(CollapsibleSection collapsibleSection, CollapsibleSection.ChangeEvent changeEvent) {
        ((SavedLocationsFragment) this.target).updateTrashVisibility();
        // The trash icon is refreshed on every event, but the expanded state is saved only for
        // real changes, so setting up the section does not write its initial state back to
        // preferences.
        if (changeEvent != CollapsibleSection.ChangeEvent.INITIALIZED) {
            UserPreferences.saveCollapsibleState(UserPreferences.SectionKey.SavedLocations, collapsibleSection.isExpanded());
        }
    }

    /**
     * The permission result z is ignored; the target DrawableTranscoder is only told to notify
     * that its state changed.
     */
    @Override
    public void fireOnPermissionResult(boolean z) {
        ((DrawableTranscoder) this.target).notifyStateChanged();
    }

    /**
     * The clicked view id picks the action: the delete menu, the emergency-contact toggle, or
     * opening the edit screen for any other view. obj is a KidContactItemRow and i is the row position.
     */
    public void onItemClick(View view, int i, Object obj) {
        // Both casts run before any branch, so the target must be a ContactViewModel and obj a
        // KidContactItemRow for every clicked view.
        ContactViewModel contactViewModel = (ContactViewModel) this.target;
        KidContactItemRow contactRow = (KidContactItemRow) obj;
        // Delete branch; position 0 is the protected first contact and only gets the warning box
        // below.
        if (view.getId() == R.id.menu_delete) {
            Context context = contactViewModel.getContext();
            if (i != 0) {
                List<ContactEntity> contactList = null;
                // Without a selected kid contactList stays null, so the null check below also
                // covers a missing kid, and selectedKid is known to be non-null after it.
                KidData selectedKid = GizmoApp.getDataManager().getSelectedKid();
                if (selectedKid != null) {
                    contactList = selectedKid.getContactList();
                }
                if (contactList == null) {
                    Logger2.info("Nothing was done as contacts==null!");
                    return;
                }
                // The row is matched to its entity by phone number within the selected kid's list;
                // if nothing matches, the click does nothing.
                final ContactEntity findContactForPhone = GizmoApp.getDataManager().findContactForPhone(contactList, contactRow.phoneNumber);
                if (findContactForPhone == null) {
                    return;
                }
                // Contacts with a buddy role need confirmation: the message puts the kid's name
                // into %s, and only the primary button runs ContactDeleteAction with the position
                // and entity.
                if (findContactForPhone.getDeviceAccess().hasBuddyRole()) {
                    Object[] objArr = {selectedKid.getKidProfile().getName()};
                    GenericMessageBox genericMessageBox = new GenericMessageBox(context);
                    genericMessageBox.setTitleText("Remove this buddy?");
                    genericMessageBox.messageFormat = "Removing a buddy means %s won\u2019t be able to communicate with them unless they\u2019re added again. It also sends an alert to their guardian to let them know.";
                    genericMessageBox.messageArgs = objArr;
                    genericMessageBox.setPrimaryButton(StringIds.btn_remove, new ContactDeleteAction(contactViewModel, context, i, findContactForPhone));
                    genericMessageBox.tertiaryButtonTextRes = StringIds.btn_cancel;
                    genericMessageBox.show();
                    return;
                }
                // Contacts without a buddy role are removed right away, with no confirmation, as a
                // one-element list.
                FragmentActivity f = contactViewModel.getActivity();
                BuddyRequestRemoveCallback deletionCallback = new BuddyRequestRemoveCallback(contactViewModel, contactViewModel.getActivity(), findContactForPhone, i, false, context);
                ContactTouchResults.removeContacts(f, Collections.singletonList(findContactForPhone), deletionCallback);
                return;
            } else {
                GenericMessageBox genericMessageBox2 = new GenericMessageBox(context);
                genericMessageBox2.setTitleText("Warning");
                genericMessageBox2.messageFormat = "The first contact (you) can't be deleted.";
                genericMessageBox2.show();
                return;
            }
        } else if (view.getId() == R.id.emergencyContact) {
            // In edit mode the emergency toggle is not saved; the adapter and section are just
            // redrawn.
            KidContactAdapter uh = contactViewModel.adapter;
            if (!uh.editMode) {
                FragmentActivity f2 = contactViewModel.getActivity();
                ContactEntity contactEntity = null;
                ContactBook contactBook = contactViewModel.contactBook;
                // The entity is read only when a contact book exists and i is below its size;
                // otherwise DeviceTask3 gets null.
                if (contactBook != null && i < contactBook.size()) {
                    contactEntity = contactBook.get(i);
                }
                EmergencyContactCallback contactCallback = new EmergencyContactCallback(contactViewModel, f2, f2);
                CommonUtils.runAsyncTask(new DeviceTask3(contactEntity, contactCallback));
                return;
            }
            uh.notifyDataSetChanged();
            contactViewModel.updateSectionUi();
            return;
        } else if (!contactViewModel.adapter.editMode) {
            FragmentActivity context2 = contactViewModel.getActivity();
            ContactEntity contactEntity2 = null;
            ContactBook contactBook2 = contactViewModel.contactBook;
            if (contactBook2 != null && i < contactBook2.size()) {
                contactEntity2 = contactBook2.get(i);
            }
            Intent intent = null;
            int defaultCode = AddEditContactActivity.DEFAULT_CODE;
            // With no activity there is nothing to start the screen from, so the click is only
            // logged.
            if (context2 == null) {
                Logger2.warn("\u26a0 context can't be null!");
                return;
            }
            if (contactEntity2 == null) {
                return;
            }
            // If no caregiver matches the contact's caregiver id, intent stays null and nothing is
            // started.
            ProfileEntity findCaregiver = GizmoApp.getDataManager().findCaregiver(contactEntity2.getCaregiverId());
            if (findCaregiver == null) {
                Logger2.warn("\u26a0 Unable to find the caregiver from id " + contactEntity2.getCaregiverId());
            } else {
                ArrayList arrayList = new ArrayList();
                // Collects one child id for each kid whose first linked device's contact book
                // lists this caregiver, skipping repeats. For example, if kids A, B and C are
                // sorted in that order and only A's and C's books list the caregiver, the result
                // is A's child id, then C's.
                for (KidData kidData : GizmoApp.getDataManager().getSortedKids()) {
                    String firstLinkedDeviceId = kidData.getFirstLinkedDeviceId();
                    ContactEntity findEntryByCaregiver = GizmoApp.getDataManager().getContactBookForDevice(firstLinkedDeviceId).findEntryByCaregiver(findCaregiver.getId());
                    if (findEntryByCaregiver != null && !arrayList.contains(findEntryByCaregiver.getChildId())) {
                        arrayList.add(findEntryByCaregiver.getChildId());
                    }
                }
                // Converting to String[] lets the list travel as a string-array extra.
                String[] strArr2 = (String[]) arrayList.toArray(new String[0]);
                Intent intent2 = new Intent(context2, AddEditContactActivity.class);
                intent2.putExtra("startWay", AddEditContactActivity.Mode.EditContact);
                intent2.putExtra("deviceUId", contactEntity2.getDeviceId());
                intent2.putExtra("caregiverUId", findCaregiver.getId());
                intent2.putExtra("kidsUIdArray", strArr2);
                intent = intent2;
            }
            if (intent != null) {
                context2.startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure() {
        // The result must be set before finish so that the activity's caller receives
        // RESULT_FAILURE.
        Activity activity = ((VerifyMdnTask) this.target).activity;
        activity.setResult(BaseActivity.RESULT_FAILURE);
        activity.finish();
    }

    @Override
    public void onChanged(Object obj) {
        DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
        // The observed value is ignored; the toggle is re-read from the stored settings of the
        // fragment's deviceId each time.
        deviceSettingsFragment.binding.toggleSix.setChecked(GizmoApp.getDataManager().findDeviceById(deviceSettingsFragment.deviceId).getDeviceSettings().isVideoCalling());
    }

    public ContactCallbackAdapter(Object obj) {
        this.target = obj;
    }
}
