/*
 * Shows the contacts of the wearer of the selected device in a list, and lets the user add, edit
 * and delete contacts and choose an emergency contact. onDeviceChanged is the entry point. It
 * swaps LiveData observers so that each device-info update sets the wearer profile and calls
 * setContacts, which also subscribes to contact photo entries. Both paths end in
 * updateAdapterItems, which sorts the list, fills the adapter and calls refreshViews. refreshViews
 * and updateTrashVisibility decide which containers and buttons are shown and leave edit mode when
 * the trash button is hidden.
 */
package com.cybemex.gizmoguard.flow.main.kids.contacts;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.core.DeviceAccess;
import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AlertDialogBuilder;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.Account;
import unnamed.Contact;
import unnamed.ContactDetails;
import unnamed.ContactEntry;
import unnamed.ContactList;
import unnamed.ContactsAdapter;
import unnamed.ContactsApi;
import unnamed.DeviceInfo;
import unnamed.DeviceModel;
import unnamed.DividerItemDecoration;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.AppFlags;
import unnamed.UserPreferences;
import unnamed.WearerDevice;

public class KidContactsFragment extends Fragment {
  @BindView(R.id.tasksLayer)
  public RecyclerView _recyclerViewTasks;
  @BindView(R.id.tasksEmpty)
  public View _viewContainerEmpty;
  @BindView(R.id.tasksContainer)
  public View _viewContainerData;
  @BindView(R.id.addContact)
  public Button _btnAddContact;
  @BindView(R.id.noDevice)
  public View _viewContainerNoDevice;
  @BindView(R.id.cardContainer)
  public View _contactsLayer;
  /**
   * Kept across onCreateView calls so inflation and binding happen once; onDeviceChanged also
   * checks it to know a view exists before clearing contacts.
   */
  private View rootView;

  /**
   * Replaced by setContacts and sorted in place by updateAdapterItems; click positions from the
   * adapter are used as indices into it.
   */
  private ContactList contactsList;
  /**
   * First wearer of the observed device, or null; null hides the add button and skips the capacity
   * and emergency-editable setup.
   */
  private WearerDevice kidProfile;

  private ContactsAdapter contactsAdapter;
  @Nullable
  private CollapsibleSection sectionView;
  @Nullable
  private View trashButtonView;
  private DeviceInfo currentDevice;
  @Nullable
  private LiveData<DeviceInfo> deviceLiveData;
  @Nullable
  private LiveData<List<ContactEntry>> contactsLiveData;
  /**
   * Refilled by observeContactUris each time, with duplicates skipped, before being passed to the
   * repository observer.
   */
  private final List<Uri> contactUris = new ArrayList<>();

  public KidContactsFragment() {
  }

  private boolean hasDevice() {
    return this.currentDevice!=null;
  }
  /**
   * Needs both a current device and the repository reporting it enabled; false whenever there is
   * no device.
   */
  private boolean isDeviceEnabled() {
    return this.currentDevice!=null && GizmoApp.getRepository().isDeviceEnabled(this.currentDevice.getDevice());
  }

  /**
   * Warns only when the adapter holds more items than its capacity: with capacity 10, 11 items
   * show the warning while 10 still open the add screen.
   */
  public void onAddContactClick() {
    final int contactsCapacity = contactsAdapter.getCapacity();
    if (contactsAdapter.getItemCount() > contactsCapacity) {
      String message = String.format(Locale.getDefault(), getString(R.string.contacts_address_book_oversize), contactsCapacity);
      final AlertDialogBuilder builder = new AlertDialogBuilder(getLifecycleActivity());
      builder.setTitle("Warning");
      builder.setMessage(message);
      builder.setPositiveButton(R.string.btn_ok);
      builder.show();
    }
    else {
      AddEditContactActivity.startAdd(getLifecycleActivity(), kidProfile.getId());
    }
  }

  /**
   * Rebinding all rows shows or hides the per-row edit controls, and refreshViews disables the add
   * button while edit mode is on.
   */
  public void onTrashClick() {
    contactsAdapter.toggleEditMode();
    contactsAdapter.notifyDataSetChanged();
    refreshViews();
  }

  /**
   * Position 0 is refused because the sort in updateAdapterItems puts the signed-in user's own
   * contact first. Otherwise the contact is looked up by id in a list built fresh from the
   * repository's current device info, then deleted through the API.
   */
  private void deleteContact(ContactsAdapter.Item item, int position) {
    final Context context=getContext();
    if(position==0) {
      final SpannableString message=new SpannableString("The first contact (you) can't be deleted.");
      Dialogs.showWarning(context, message, null);
    }
    else {
      DeviceInfo deviceInfo=GizmoApp.getRepository().getCurrentDeviceInfo();
      List<Contact> items = deviceInfo==null?null:deviceInfo.getContacts();
      ContactList contactsList=items!=null?new ContactList(items):null;
      // Without device info or contacts there is nothing to look up, so no API call is made.
      if(contactsList==null) {
        Logger.warn("KidContactsFrag", "Nothing was done as contacts==null!");
        return;
      }
      final Contact contact = contactsList.findById(item.getId());
      ContactsApi.deleteContact(getLifecycleActivity(), contact, new ContactsApi.ContactsCallback(getLifecycleActivity()) {
        @Override public void onSuccess(@Nullable Response response) {
          // A null response leaves the list and views unchanged.
          if(response == null) {
            return;
          }
          if(response.isSuccess()) {
            // Deleting the emergency contact would leave none, so the default contact of the field
            // list is made the emergency contact.
            if(contact!=null && contact.isEmergencyContact()) {
              ContactsApi.setEmergencyContact(KidContactsFragment.this.contactsList.getDefaultContact(), null);
            }
            contactsAdapter.removeItem(position);
            contactsAdapter.notifyDataSetChanged();
            refreshViews();
          }
          else {
            // On failure the first Result carries the notification response; it is logged unless
            // it reports a timeout, and the loading dialog is dismissed either way.
            Result result = (Result) response.get(0);
            GPALSNotificationResponse alsResponse = (GPALSNotificationResponse)result.second;
            if (alsResponse!=null && alsResponse.hasTimeoutFailure()) {
              LoadingDialog.create(context).dismiss();
            }
            else {
              ApiCallback.logError(alsResponse);
              LoadingDialog.create(context).dismiss();
            }
          }
        }
      });
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Setup runs only on the first call; later calls return the same view, adapter and listeners.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_kid_contacts, container, false);

      ButterKnife.bind(this, rootView);

      _recyclerViewTasks.setLayoutManager(new LinearLayoutManager(getContext()));

      if (AppFlags.useAlternateDividers()) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rootView.getContext(), null, false, false);
        _recyclerViewTasks.addItemDecoration(itemDecoration);
      }
      else {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(inflater.getContext(), null);
        _recyclerViewTasks.addItemDecoration(itemDecoration);
      }
      _recyclerViewTasks.setItemAnimator(new DefaultItemAnimator());
      contactsAdapter = new ContactsAdapter(new ArrayList<>());
      _recyclerViewTasks.setAdapter(contactsAdapter);
      // Disabled so the list scrolls with its parent instead of on its own.
      _recyclerViewTasks.setNestedScrollingEnabled(false);

      // A single listener dispatches by the id of the clicked child view: the delete menu, the
      // emergency control, or otherwise the row itself, which opens the editor.
      contactsAdapter.setOnItemClickListener((item, view, position) -> {
        if(view.getId() == R.id.menu_delete) {
          deleteContact(item, position);
        }
        else if(view.getId() == R.id.emergencyContact) {
          setEmergencyContact(position);
        }
        else {
          openContactEditor(position);
        }
      });
    }

    return rootView;
  }

  /**
   * Runs on each view creation, so listeners are attached again here. The trash button is found by
   * tag anywhere under the root and may be absent; every later trash update then skips it.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    _btnAddContact.setOnClickListener(v -> onAddContactClick());

    View viewRoot = getView();
    trashButtonView = AppFlags.findViewByTag((ViewGroup) viewRoot, "trashActuator");
    if(trashButtonView!=null)
      trashButtonView.setOnClickListener(v->onTrashClick());

    // The change listener is set before the saved state is restored, so it is in place during the
    // restore. Each change recomputes trash visibility, and only changes other than INITIALIZED
    // save the expanded state.
    if(getView() instanceof CollapsibleSection) {
      sectionView = (CollapsibleSection)getView();
      if(sectionView!=null) {
        sectionView.setOnChange((CollapsibleSection section, CollapsibleSection.ChangeType reason)->{
          updateTrashVisibility();
          if(reason != CollapsibleSection.ChangeType.INITIALIZED) {
            GizmoApp.sectionStates.saveCollapsibleState(UserPreferences.SectionKey.Contacts, section.isExpanded());
          }
        });
        GizmoApp.sectionStates.restoreCollapsibleState(sectionView, UserPreferences.SectionKey.Contacts);
      }
    }
  }

  /**
   * Row taps are ignored in edit mode; otherwise the position indexes contactsList directly.
   */
  private void openContactEditor(final int position) {
    if(!contactsAdapter.isEditMode())
      AddEditContactActivity.startEdit(getLifecycleActivity(), contactsList.get(position));
  }

  /**
   * In edit mode the tap only rebinds rows and refreshes views, without an API call. Otherwise the
   * API call runs, and both outcomes rebind and refresh so the emergency marker matches the
   * result.
   */
  private void setEmergencyContact(final int position) {
    if(contactsAdapter.isEditMode()) {
      contactsAdapter.notifyDataSetChanged();
      refreshViews();
    }
    else {
      final Activity activity = getLifecycleActivity();
      ContactsApi.setEmergencyContact(contactsList.get(position), new ApiCallback<Void>(activity) {
        @Override public void onFailure(ApiResponse e) {
          ApiCallback.logError(e);
          final AlertDialogBuilder builder=AlertDialogBuilder.from(activity);
          builder.setTitle("Warning");
          builder.setMessage("An unexpected error occurred when trying to set emergency contact.\nPlease retry...");
          builder.setPositiveButton(0);
          builder.show();
          contactsAdapter.notifyDataSetChanged();
          refreshViews();
        }

        @Override public void onSuccess(Void aVoid) {
          contactsAdapter.notifyDataSetChanged();
          refreshViews();
        }
      });
    }
  }

  /**
   * Trash is eligible when the list is non-empty, the device is enabled, and at least one contact
   * besides the first is deletable. For example, with two items where the second is read-only,
   * nothing can be deleted (index 0 is refused in deleteContact), so it stays hidden. Inside a
   * collapsible section it also needs the section expanded and a device. The result feeds
   * refreshViews.
   */
  private boolean updateTrashVisibility() {
    final boolean isVisible;
    final boolean a=contactsAdapter.getItemCount()>0;
    final boolean b=isDeviceEnabled();
    final boolean c=contactsAdapter.getItemCount()>2 || (contactsAdapter.getItemCount()==2 && !contactsList.get(1).isReadOnly());
    isVisible=a && b && c;
    if(sectionView!=null) {
      final boolean trashVisible=(sectionView.isExpanded() && hasDevice() && isVisible);
      if(trashButtonView!=null)
        trashButtonView.setVisibility(trashVisible ? View.VISIBLE : View.INVISIBLE);
      return trashVisible;
    }
    return isVisible;
  }

  /**
   * With a device, the empty or data container is chosen by whether any items exist. Edit mode is
   * switched off when trash is not shown, for example after deleting down to the user's own
   * contact. Without a device, only the no-device view shows and trash is hidden.
   */
  private void refreshViews() {
    final boolean hasKid = kidProfile!=null;
    final boolean isDeviceEnabled = isDeviceEnabled();
    final boolean hasContacts = hasKid && contactsAdapter.getItemCount()>0;

    if(hasDevice()) {
      _viewContainerNoDevice.setVisibility(View.GONE);
      _contactsLayer.setVisibility(View.VISIBLE);
      _viewContainerEmpty.setVisibility(hasContacts ? View.GONE : View.VISIBLE);
      _viewContainerData.setVisibility(hasContacts ? View.VISIBLE : View.GONE);
      final boolean isTrashVisible=updateTrashVisibility();

      if(contactsAdapter.isEditMode() && !isTrashVisible) {
        contactsAdapter.toggleEditMode();
        contactsAdapter.notifyDataSetChanged();
      }
      _btnAddContact.setVisibility((hasKid && isDeviceEnabled) ? View.VISIBLE : View.GONE);
      // Equivalent to hasKid && isDeviceEnabled && not in edit mode.
      _btnAddContact.setEnabled(!hasKid || !isDeviceEnabled || contactsAdapter.isEditMode() ? false : true);
    }
    else {
      _viewContainerNoDevice.setVisibility(View.VISIBLE);
      _contactsLayer.setVisibility(View.GONE);
      if(trashButtonView!=null)
        trashButtonView.setVisibility(View.INVISIBLE);
    }
  }

  private void setContacts(@Nullable List<Contact> items) {
    // A null list becomes an empty ContactList, so updateAdapterItems clears the adapter rather
    // than skipping.
    this.contactsList = items==null ? new ContactList() : new ContactList(items);
    observeContactUris();
    updateAdapterItems();
  }

  /**
   * An empty list yields an empty adapter. With no signed-in account the method returns early and
   * leaves the adapter and views unchanged.
   */
  private void updateAdapterItems() {
    final List<ContactsAdapter.Item> adapterItems=new ArrayList<>();
    if(this.contactsList!=null && !this.contactsList.isEmpty()) {
      final Account account;
      account = GizmoApp.getAccount();
      if(account==null) {
        return;
      }
      final Contact meContact = contactsList.findById(account.getProfile().getId());
      GizmoApp.assertTrue(meContact!=null, "ME as contact not FOUND!");
      final String meId = meContact==null ? null : meContact.getKey();

      // place me first, then order by role and then by key, both descending
      Collections.sort(this.contactsList, (Contact a, Contact b) -> {
        if(a==null && b==null)
          return 0;
        if(b==null)
          return -1;
        if(a==null)
          return 1;
        if(a.hasKey(meId))
          return -1;
        if(b.hasKey(meId))
          return 1;
        final DeviceAccess.Role roleA = a.getAccess().get_role();
        int result = b.getAccess().get_role().compareTo(roleA);
        if(result == 0)
          result = b.getKey().compareTo(a.getKey());
        return result;
      });
      if(this.kidProfile != null) {
        // Capacity comes from the wearer's capabilities. Emergency contacts are editable only on
        // the three listed models, and only when the user's own contact has the parent role.
        contactsAdapter.setCapacity(this.kidProfile.getCapabilities().getAddressBookCapacity());
        contactsAdapter.setEmergencyEditable(!this.kidProfile.isModelOneOf(DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW) ? false : meContact!=null && meContact.getAccess().hasParentRole());
      }

      // Contacts for which Item.from returns null get no row.
      for (final Contact contact : this.contactsList) {
        final ContactsAdapter.Item aItem = ContactsAdapter.Item.from(contact);
        if (aItem != null)
          adapterItems.add(aItem);
      }
    }
    contactsAdapter.setItems(adapterItems);
    contactsAdapter.notifyDataSetChanged();
    refreshViews();
  }

  /**
   * A device counts as changed when none was set or it differs by equals. On a change, or with no
   * device, both observers are removed, and a missing device clears the list once the view exists.
   * A changed device that has a nested device object is then observed by id. Each emission
   * replaces currentDevice, takes the first wearer as kidProfile and resets contacts.
   */
  public void onDeviceChanged(DeviceInfo device) {
    final boolean deviceInfoWasChanged = (currentDevice == null || !currentDevice.equals(device));
    if(deviceInfoWasChanged)
      this.currentDevice = device;
    if (currentDevice == null || deviceInfoWasChanged) {
      if (contactsLiveData != null) {
        contactsLiveData.removeObservers(this);
      }
      if (deviceLiveData != null) {
        deviceLiveData.removeObservers(this);
      }
      if (currentDevice == null && rootView != null) {
        setContacts(null);
      }
    }

    if (deviceInfoWasChanged && currentDevice != null && currentDevice.getDevice() != null) {
      String deviceId = currentDevice.getDevice().getId();
      deviceLiveData = GizmoApp.getRepository().observeDeviceInfo(deviceId);
      deviceLiveData.observe(this, device2 -> {
        currentDevice = device2;
        List<WearerDevice> deviceWearers = device2 == null ? null : device2.getWearers();
        kidProfile = deviceWearers != null && !deviceWearers.isEmpty() ? deviceWearers.get(0) : null;
        setContacts(currentDevice!=null ? currentDevice.getContacts() : null);
      });
    }
  }

  /**
   * The old photo observer is removed even when the list is now empty, in which case no new one is
   * added. The account photo is collected first, then each contact's distinct photo URI.
   */
  private void observeContactUris() {
    if (contactsLiveData != null)
      contactsLiveData.removeObservers(this);
    if (contactsList == null || contactsList.size() == 0)
      return;

    contactUris.clear();
    if (GizmoApp.getAccount() != null && GizmoApp.getAccount().getProfile() != null && GizmoApp.getAccount().getProfile().getPhotoUri() != null) {
      contactUris.add(GizmoApp.getAccount().getProfile().getPhotoUri());
    }
    for (Contact contact : contactsList) {
      ContactDetails contactDetails = GizmoApp.getRepository().findContactDetails(contact.getDetailsKey());
      if (contactDetails != null) {
        Uri uri = contactDetails.getPhotoUri();
        if (uri != null && !contactUris.contains(uri)) {
          contactUris.add(uri);
        }
      }
    }

    contactsLiveData = GizmoApp.getRepository().observeContactEntries(contactUris);
    // Calls updateAdapterItems rather than setContacts, because setContacts would replace this
    // observer on every emission.
    contactsLiveData.observe(this, contacts -> updateAdapterItems());
  }
}
