/*
 * Shows the account holder and each other caregiver as groups of kids, and rebuilds them whenever
 * caregivers, kids, contacts or devices change. onViewCreated sets up the RecyclerView and
 * ContactsAdapter and a ContactsLiveData that merges four repository sources. Each emission runs
 * buildContactRows and then showGroups, which resets the expansion flags and refreshes the header
 * buttons through ContactCallbacks. onPause keeps the scroll position and expansion flags in a
 * field Bundle that onResume puts back. ContactCallbacks, handed to the adapter, opens access
 * permissions or removes a caregiver, using the result helper that lives from onAttach to
 * onDetach.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.common.primitives.Booleans;
import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityResultDispatcher3;
import unnamed.ActivityResultHelper;
import unnamed.CaregiverNameComparator;
import unnamed.AppContext;
import unnamed.CommonUtils;
import unnamed.ContactTouchResults;
import unnamed.DeviceListBinding;
import unnamed.DispatchingClickListener2;
import unnamed.DividerItemDecoration;
import unnamed.Logger2;
import unnamed.NavigableFragment;
import unnamed.RemoveCaregiverTask;
import unnamed.RowConsumer;
import unnamed.ViewClickDispatcher;

@SuppressLint("NonConstantResourceId")
public class ManageContactsFragment extends NavigableFragment {
   
   /**
    * Set in onPause and read in onResume; it is held only by this fragment instance and not by the
    * saved instance state, so it is null on the first resume.
    */
   public Bundle savedState;
   /**
    * Assigned in onCreateView only after every required child is found; all other methods
    * dereference it without checks.
    */
   public DeviceListBinding binding;
   public ContactsAdapter adapter;
   
   /**
    * Non-null only between onAttach and onDetach; openPermissions launches through it.
    */
   public ActivityResultHelper viewModel;
   
   /**
    * Keeps the latest caregivers and kids so that any source can rebuild the rows with both lists;
    * each list stays null until its source first emits, which buildContactRows accepts.
    */
   public static final class ContactsLiveData extends MediatorLiveData<ContactsAdapter.ProfileGroupList> {
      public List<CaregiverProfileEntity> caregivers;
      public List<KidData> kids;
   }
   /**
    * Given to the adapter as fragmentRef, so showGroups can reach updateButtons through it.
    */
   public final ContactCallbacks callbacks = new ContactCallbacks();
   
   // <editor-fold defaultstate="collapsed" desc="MAIN FRAGMENT LIFECYCLE">
   
   @Override public final void onAttach(@NonNull Context context) {
      super.onAttach(context);
      // Created on attach and released again in onDetach.
      viewModel = ActivityResultHelper.createForFragment(this, new ActivityResultDispatcher3(this, 4));
   }
   
   @Override public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent; the RelativeLayout root is returned and the fragment manager
      // attaches it.
      View root = inflater.inflate(R.layout.fragment_manage_contacts, null, false);
      // Every required child must be present, otherwise the missing id is reported
      int missingId = R.id.contactsContainer;
      // missingId is advanced before each lookup, so when a lookup fails it already names that
      // child. For example, if contactsContainer and contactsLayer exist but dataScrolledContainer
      // does not, the exception names dataScrolledContainer.
      if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.contactsContainer) != null) {
         missingId = R.id.contactsLayer;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.contactsLayer);
         if (recyclerView != null) {
            missingId = R.id.dataScrolledContainer;
            if ((NestedScrollView) ViewBindings.findChildViewById(root, R.id.dataScrolledContainer) != null) {
               missingId = R.id.headerActionBar;
               if ((HeaderActionBar) ViewBindings.findChildViewById(root, R.id.headerActionBar) != null) {
                  missingId = R.id.headerPlus;
                  if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.headerPlus) != null) {
                     missingId = R.id.manageContactsEmpty;
                     TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.manageContactsEmpty);
                     if (titleView != null) {
                        missingId = R.id.pick;
                        EnhancedButton firstButton = (EnhancedButton) ViewBindings.findChildViewById(root, R.id.pick);
                        if (firstButton != null) {
                           missingId = R.id.trashActuator;
                           EnhancedButton secondButton = (EnhancedButton) ViewBindings.findChildViewById(root,
                                 R.id.trashActuator);
                           if (secondButton != null) {
                              // The root itself must be a RelativeLayout, or this cast throws.
                              RelativeLayout layout = (RelativeLayout) root;
                              binding = new DeviceListBinding(layout, titleView, recyclerView, firstButton, secondButton);
                              return layout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      // Failing here keeps binding from ever holding null views.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
   
   @Override public final void onDetach() {
      super.onDetach();
      // Pairs with createForFragment in onAttach; clearing the field drops the released helper.
      ActivityResultHelper.release(viewModel);
      viewModel = null;
   }
   
   @Override public final void onPause() {
      // A fresh Bundle on each pause, so onResume restores the most recent pause.
      savedState = new Bundle();
      // Save list state
      Parcelable recyclerViewState = binding.recyclerView.getLayoutManager().onSaveInstanceState();
      // The layout manager's own state carries the scroll position.
      savedState.putParcelable("recycler_state", recyclerViewState);
      
      ArrayList<Boolean> expandedState = adapter.activatedItems;
      // Guava's Booleans.toArray unboxes the flags in adapter order, one per group.
      savedState.putBooleanArray("recycler_expanded", Booleans.toArray(expandedState));
      
      super.onPause();
   }
   
   @Override public final void onResume() {
      super.onResume();
      // Nothing is saved before the first pause, so the first resume keeps the flags that
      // showGroups set.
      if (savedState != null) {
         // #? Restore list state
         ArrayList<Boolean> expandedState = new ArrayList<>();
         boolean[] boolValues = savedState.getBooleanArray("recycler_expanded");
         // A missing array restores an empty flag list instead of failing.
         if (boolValues != null) {
            for (boolean b : boolValues) {
               expandedState.add(b);
            }
         }
         ArrayList<Boolean> activations = adapter.activatedItems;
         // The list is refilled in place because the adapter reads this same list; a later
         // emission through showGroups sets every flag back to false.
         activations.clear();
         activations.addAll(expandedState);
   
         // Retrieve list state and list/item positions
         Parcelable listState = savedState.getParcelable("recycler_state");
         binding.recyclerView.getLayoutManager().onRestoreInstanceState(listState);
      }
   }
   
   @Override public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      
      RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
      binding.recyclerView.setLayoutManager(lm);
      
      Context ctx = binding.recyclerView.getContext();
      DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ctx, R.drawable.divider_thick, false, true);
      binding.recyclerView.addItemDecoration(dividerItemDecoration);
      
      adapter = new ContactsAdapter();
      binding.recyclerView.setAdapter(adapter);
      // Must be set before the observer runs, because showGroups refreshes buttons only when
      // fragmentRef is non-null.
      adapter.fragmentRef = callbacks;
      
      // Add click listener to the first button
      binding.firstButton.setOnClickListener(new DispatchingClickListener2(this, 16));
      
      // Add click listener to the second button
      binding.secondButton.setOnClickListener(new ViewClickDispatcher(this, 13));
      
      // Each of the four sources rebuilds the whole list. The contacts and devices sources only
      // trigger a rebuild, because buildContactRows reads devices and contacts from the kids.
      ContactsLiveData liveData = new ContactsLiveData();
      liveData.addSource(GizmoApp.getRepository().getCaregiversLiveData(),
         caregivers -> {
            // Stored first so the rebuild pairs the newest caregivers with the last kids received.
            liveData.caregivers = caregivers;
            liveData.setValue(buildContactRows(liveData.caregivers, liveData.kids));
         }
      );
      liveData.addSource(GizmoApp.getRepository().database.kidsDao().getKids(),
         kids -> {
            liveData.kids = kids;
            liveData.setValue(buildContactRows(liveData.caregivers, liveData.kids));
         }
      );
      
      liveData.addSource(GizmoApp.getRepository().database.contactsDao().getObservableAllContacts(),
         c -> {
            // The emitted value is ignored; the contacts used come from each kid's getContactList.
            liveData.setValue(buildContactRows(liveData.caregivers, liveData.kids));
         }
      );
      liveData.addSource(GizmoApp.getRepository().getObservableDevices(),
         s -> {
            liveData.setValue(buildContactRows(liveData.caregivers, liveData.kids));
         }
      );
      // Bound to the view lifecycle, so no emission reaches showGroups after the view is
      // destroyed.
      liveData.observe(getViewLifecycleOwner(), arrayList -> {
         showGroups(arrayList);
      });
   }
   
   // </editor-fold>
   
   @SuppressLint("NotifyDataSetChanged")
   public final void showGroups(ContactsAdapter.ProfileGroupList arrayList) {
      // Every group starts collapsed: one false flag per group, and none for a null list.
      adapter.setGroups(arrayList);
      ArrayList<Boolean> activations = adapter.activatedItems;
      activations.clear();
      if (arrayList != null) {
         for (int i = 0; i < arrayList.size(); i++) {
            activations.add(false);
         }
      }
      
      // Read-only is recomputed on every update from the groups just set.
      adapter.isReadOnly = ContactsAdapter.hasNoLinkedDevices(adapter.items);
      
      ContactCallbacks fragmentRef = adapter.fragmentRef;
      if (fragmentRef != null) {
         fragmentRef.updateButtons();
      }
      // Full refresh, since a rebuild can add, remove or reorder groups.
      adapter.notifyDataSetChanged();
   }
   
   /**
    * Rows are built in this order. First comes the account holder's group, holding kids with at
    * least one device, sorted by phone number. Next comes one group per other caregiver. Each kid
    * is then added, per contact, to the first group whose profile matches that contact's caregiver
    * id. Last, the list is sorted. Example: caregivers A and B, where B has the account holder's
    * phone number, and kid K has a contact for A. The rows are the account holder (with K if K has
    * a device) and A (with K).
    */
   public static ContactsAdapter.ProfileGroupList buildContactRows(List<CaregiverProfileEntity> caregivers, List<KidData> kids) {
      ContactsAdapter.ProfileGroupList items = new ContactsAdapter.ProfileGroupList();
      AccountProfileEntity accountProfile = GizmoApp.instance.accountProfile;
      if (accountProfile == null) {
         // A missing account profile is reported and yields an empty list with no groups at all.
         AppContext.assertTrue("ASSERTION FAIL: account profile can't be null!", false);
         return items;
      }
      CaregiverProfileEntity parent = CaregiverProfileEntity.instantiateFromAccountProfile(accountProfile);
      ContactsAdapter.CaregiverGroup parentGroup = new ContactsAdapter.CaregiverGroup(parent);
      items.add(parentGroup);
      // With both lists null, only the account holder's group is returned.
      if (caregivers != null || kids != null) {
         // Kids with a device belong to the account holder's group
         if (kids != null && !kids.isEmpty()) {
            for (KidData kid : kids) {
               // Kids without a device are left out of the account holder's group.
               if (kid.getDeviceList().isEmpty()) continue;
               parentGroup.addKid(kid);
            }
            
            ArrayList<KidData> caregiverKids = parentGroup.kids;
            // Sorting is skipped for zero or one kid.
            if (caregiverKids != null && caregiverKids.size() > 1) {
               KidData.sortByPhoneNumber(caregiverKids);
            }
         }
         // Linking and sorting run only when there are caregivers; with kids but no caregivers,
         // only the account holder's group is returned.
         if (caregivers != null && !caregivers.isEmpty()) {
            // #? Do caregivers first
            for (CaregiverProfileEntity careGiver : caregivers) {
               // The account holder may also appear among the caregivers; the phone number check
               // keeps out a second group for the same person.
               if (careGiver.haveTheSamePhoneNumber(parent)) continue;
               items.add(new ContactsAdapter.CaregiverGroup(careGiver));
            }
            
            // #? Link caregiver with kids
            if (kids != null && !kids.isEmpty()) {
               for (KidData kid : kids) {
                  for (ContactEntity contact : kid.getContactList()) {
                     // A null contact leaves row null and falls through to the error log.
                     ContactsAdapter.CaregiverGroup row = null;
                     if (contact != null) {
                        Iterator<ContactsAdapter.CaregiverGroup> adapterIter = items.iterator();
                        while (adapterIter.hasNext()) {
                           ContactsAdapter.CaregiverGroup iterRow = adapterIter.next();
                           // The search also covers the account holder's group, so a contact
                           // carrying the account holder's id links the kid there too.
                           if (iterRow != null && iterRow.profile.matchUID(contact.getCaregiverId())) {
                              row = iterRow;
                              break;
                           }
                        }
                     }
                     
                     if (row != null) {
                        row.addKid(kid);
                        continue;
                     }
                     
                     // An unmatched contact is only logged; the remaining rows are still built.
                     Logger2.error("Contract Failure! Kid's contact exist only when caregiver exists!");
                     Logger2.error("No caregiver related to contact: " + contact);
                  }
               }
               items.forEach(new RowConsumer(1));
            }
            
            // The comparator is given the account holder's profile, so it alone decides where that
            // group ends up.
            items.sort(new CaregiverNameComparator(parent));
         }
      }
      return items;
   }
   
   // <editor-fold defaultstate="collapsed" desc="INTERNAL">
   
   public final class ContactCallbacks {
      public final ManageContactsFragment fragment = ManageContactsFragment.this;
      
      /**
       * Starts PermissionsOverDevicesActivity in AssignAccess mode with the caregiver as an extra.
       * It does nothing for a null caregiver or when the helper has no context. It needs the
       * fragment to be attached, because viewModel is only set while attached.
       */
      public final void openPermissions(CaregiverProfileEntity caregiver) {
         ActivityResultHelper helper = ManageContactsFragment.this.viewModel;
         if (helper.getContext() != null && caregiver != null) {
            Intent intent = new Intent(helper.getContext(), PermissionsOverDevicesActivity.class);
            intent.putExtra(PermissionsOverDevicesActivity.Extra.START_MODE.name(),
                  PermissionsOverDevicesActivity.StartMode.AssignAccess.name());
            intent.putExtra(PermissionsOverDevicesActivity.Extra.CAREGIVER.name(), caregiver);
            helper.launch(intent);
         }
      }
      
      public final void removeCaregiver(@NonNull CaregiverProfileEntity caregiver, @Nullable ArrayList<ContactEntity> contacts) {
         FragmentActivity activity = ManageContactsFragment.this.getActivity();
         // With a contacts list, only those contacts are removed through ContactTouchResults and
         // the method returns. Otherwise RemoveCaregiverTask removes the caregiver behind a
         // progress dialog.
         if (contacts != null) {
            ContactTouchResults.removeContacts(activity, contacts, new ContactRemoveCallback(this, activity, contacts, activity, caregiver));
            return;
         }
         CaregiverRemoveCallback removeCallback = new CaregiverRemoveCallback(this, activity, caregiver, activity);
         CommonUtils.showProgressDialogAndRun(activity, 0, 0, new RemoveCaregiverTask(caregiver, removeCallback));
      }
      
      public final void updateButtons() {
         final ManageContactsFragment fragment = ManageContactsFragment.this;
         int size = fragment.adapter.items.size();
         // A single row, meaning only the account holder's group, hides the second button; its
         // selected state follows the adapter's edit mode.
         fragment.binding.secondButton.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
         fragment.binding.secondButton.setSelected(fragment.adapter.editMode);
         
         // #? Empty text is shown only when there are no rows
         fragment.binding.titleView.setVisibility(size < 1 ? View.VISIBLE : View.GONE);
         // titleView's enabled state also follows edit mode.
         fragment.binding.titleView.setEnabled(fragment.adapter.editMode);
         
         // hasParentDevice decides both the enabled state and the width, so when it is false the
         // button is disabled and takes no space.
         fragment.binding.firstButton.setEnabled(fragment.adapter.hasParentDevice());
         
         // #? Collapse the button to zero width when it is not usable
         View firstButton = fragment.binding.firstButton;
         // The width is kidCardButtonSize when usable and 0 otherwise; the layout params are set
         // again so the new width is applied.
         int targetWidth = fragment.adapter.hasParentDevice() ? fragment.getResources().getDimensionPixelSize(R.dimen.kidCardButtonSize) : 0;
         ViewGroup.LayoutParams lp = firstButton.getLayoutParams();
         lp.width = targetWidth;
         firstButton.setLayoutParams(lp);
      }
   }
   
   // </editor-fold>
}
