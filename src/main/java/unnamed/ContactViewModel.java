/*
 * Shows one wearer's contacts in a collapsible section. onCreateView binds the layout's views into
 * a SectionBinding, and onViewCreated wires the recycler, adapter, click handlers and saved
 * collapse state, then calls setWearerId with the "wearerRef" argument. setWearerId finds the
 * device for that wearer and observes a contact book built from the contacts DAO. setContactBook
 * turns a book into adapter rows, placing the signed-in user first and taking edit rights from
 * that user's role. updateSectionUi and updateTrashToggle then redraw the title count, empty
 * state, add button and trash toggle from the device, adapter and section; setWearerId must run
 * after onCreateView, since it needs the view lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Objects;

/**
  * a {@link NavigableFragment} subclass.
 */
public class ContactViewModel extends NavigableFragment {

    /**
     * Replaced on every onCreateView; every UI method reaches its views through it, so none of
     * them may run before a view exists.
     */
    public SectionBinding binding;

    /**
     * The root view once onViewCreated has run; while it is null, updateTrashToggle keeps the
     * toggle invisible.
     */
    @Nullable
    public CollapsibleSection section;

    /**
     * Looked up in the header under trashActuator, so it can be null, and each use checks for
     * that.
     */
    @Nullable
    public ToggleButton trashToggle;

    /** simple kid contact list adapter. */
    public KidContactAdapter adapter;

    /**
     * Built by setWearerId for one wearer; its observers are removed from the view lifecycle
     * before it is replaced or dropped.
     */
    public MediatorLiveData<ContactBook> contactBookLiveData;

    /**
     * Device of the current wearer, or null when no wearer is set or none is found; null makes
     * updateSectionUi draw the no-device state.
     */
    public DeviceEntity device;

    /**
     * updateSectionUi reads its size for the title count; setWearerId sets it to null when no
     * device is found.
     */
    public ContactBook contactBook;

    public ActivityResultHelper resultHelper;

    public ContactViewModel() {
        new ArrayList<>();
    }

    /**
     * The toggle is visible only when the section is expanded, the user has the guardian role on
     * the device and at least one row is selected; for example, two selected rows in an expanded
     * section give VISIBLE, and a collapsed section gives INVISIBLE whatever is selected.
     * INVISIBLE keeps the toggle's space in the header. The checked state follows the adapter's
     * edit mode whether or not the toggle is shown.
     */
    public final void updateTrashToggle() {
        ToggleButton t = this.trashToggle;
        if (t==null) return;
        CollapsibleSection s=this.section;
        boolean vis=false;
        if (s!=null
                && s.isExpanded()
                && DeviceEntity.currentUserHasGuardianRole(device)) {
            // count the rows marked for deletion
            int trashBinCount=0;
            for (KidContactItemRow row : adapter.items) {
                if (row.selected) {
                    trashBinCount++;
                }
            }
            vis=trashBinCount>0;
        }
        t.setVisibility(vis ? View.VISIBLE : View.INVISIBLE);
        KidContactAdapter a=this.adapter;
        boolean checked=a!=null && a.editMode;
        t.setChecked(checked);
    }

    /**
     * The view is inflated without attaching it to container. missingId is moved forward before
     * each lookup, so when a lookup returns null it names the view that failed. On success the
     * root is cast to CollapsibleSection, so the layout's root must be one.
     */
    @Override public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid_contacts, null, false);
        // binds the views by hand and reports the first one that is missing
        int missingId = R.id.addContactOrBuddy;
        EnhancedButton actionButton = ViewBindings.findChildViewById(view, R.id.addContactOrBuddy);
        if (actionButton != null) {
            missingId = R.id.cardContainer;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.cardContainer);
            if (frameLayout != null) {
                missingId = R.id.csContacts;
                if (ViewBindings.findChildViewById(view, R.id.csContacts) != null) {
                    missingId = R.id.noDevice;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.noDevice);
                    if (titleText != null) {
                        missingId = R.id.sectionHeaderBar;
                        CollapsibleSectionHeader header = ViewBindings.findChildViewById(view, R.id.sectionHeaderBar);
                        if (header != null) {
                            missingId = R.id.tasksContainer;
                            RelativeLayout detailsLayout = ViewBindings.findChildViewById(view, R.id.tasksContainer);
                            if (detailsLayout != null) {
                                missingId = R.id.tasksEmpty;
                                TextView summaryText = ViewBindings.findChildViewById(view, R.id.tasksEmpty);
                                if (summaryText != null) {
                                    missingId = R.id.tasksLayer;
                                    RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.tasksLayer);
                                    if (recycler != null) {
                                        CollapsibleSection root = (CollapsibleSection) view;
                                        binding = new SectionBinding(root, actionButton, frameLayout, titleText, header,
                                                detailsLayout, summaryText, recycler);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the failing id goes into
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // An existing adapter is kept when the view is recreated, so its rows and edit state carry
        // over; a new one starts empty with selection off until setContactBook turns selection on
        // for permitted users.
        if (adapter == null) {
            adapter = new KidContactAdapter(new ArrayList<>());
            adapter.contactRowSize = 2;
            adapter.selectionEnabled = false;
        }

        // The recycler, listeners, section state and result helper are set up on every view
        // creation.
        {

            // Each onCreateView inflates a new RecyclerView, so the layout manager and divider are
            // attached once per view and do not stack.
            binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext());

            binding.recycler.addItemDecoration(dividerItemDecoration);
            binding.recycler.setItemAnimator(new DefaultItemAnimator());
            binding.recycler.setAdapter(adapter);
            binding.recycler.setNestedScrollingEnabled(false);
            // The row click callback and both click listeners hold this fragment plus a fixed
            // code, and dispatch back into it.
            adapter.itemClickListener = new ContactCallbackAdapter(this);
            binding.actionButton.setOnClickListener(new DispatchingClickListener2(this, 11));

            this.trashToggle = binding.header.findViewById(R.id.trashActuator);
            if (this.trashToggle != null) {
                this.trashToggle.setOnClickListener(new ViewClickDispatcher(this, 7));
            }

            // getView() here returns the root built in onCreateView. The change listener is set
            // first, and then the saved expanded state for the Contacts key is restored.
            if (getView() instanceof CollapsibleSection) {
                section = (CollapsibleSection) getView();
                if (section != null) {
                    section.setOnChange(new DelegatingCallback2(this, 10));
                    UserPreferences.restoreCollapsibleState(section, UserPreferences.SectionKey.Contacts);
                }
            }

            // A new helper replaces the previous one on each view creation.
            this.resultHelper = ActivityResultHelper.createForFragment(this, new DelayedResultCallback(this));
        }

        // Runs on every view creation. setWearerId only re-attaches the observer when the wearer
        // has not changed.
        setWearerId(getStringArgument("wearerRef"));

    }

    /**
     * With a device, the header title becomes the area title followed by the book's contact count
     * and the device's limit; for example, 3 contacts with a limit of 10 gives "Title (3/10)". The
     * empty text shows when the adapter has no rows, and the list shows otherwise. The add button
     * shows only for guardians and is disabled while the adapter is in edit mode. Without a
     * device, the no-device text replaces the card, and the trash toggle and add button are
     * hidden.
     */
    public final void updateSectionUi() {
        DeviceEntity d = this.device;
        if (d !=null) {
            boolean isEmpty = (adapter.items.size() <= 0);

            int sz=this.contactBook.size();
            int mx=d.getMaxNumberOfContacts();

            View header = binding.header;
            String s=getString(R.string.kid_contacts_area_title);

            Object[] a={s,sz,mx};
            TextView tv= header.findViewById(R.id.genericTitle);
            if (tv!=null) {
                tv.setText(String.format("%s (%d/%d)",a));
            }

            binding.titleText.setVisibility(View.GONE);
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.summaryText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            binding.detailsLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            updateTrashToggle();
            boolean deviceHasRoleGuardian=DeviceEntity.currentUserHasGuardianRole(d);
            binding.actionButton.setVisibility(deviceHasRoleGuardian ? View.VISIBLE : View.GONE);
            binding.actionButton.setEnabled(!adapter.editMode);
        } else {
            binding.header.setTitle(R.string.kid_contacts_area_title);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.frameLayout.setVisibility(View.GONE);
            ToggleButton t=this.trashToggle;
            if (null!=t)t.setVisibility(View.INVISIBLE);
            binding.actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the adapter rows from the book, or empties them for a null or empty book, and
     * always redraws the section afterwards. An exception while building the rows is reported and
     * skips setItems, so the adapter keeps its previous rows. With no adapter, only the redraw
     * happens.
     */
    public final void setContactBook(@Nullable ContactBook contactBook) {
        ArrayList<KidContactItemRow> rows=new ArrayList<>();

        if ( this.adapter != null ) {
            try {
                if ( contactBook != null && !contactBook.isEmpty()) {
                    // The signed-in user's phone number finds their own entry. A missing entry is
                    // passed to AppContext.check, and the sort then receives a null id.
                    PhoneNumber me = GizmoApp.session.getPhoneNumber();
                    ContactEntity myContact = contactBook.findEntryByPhoneNumber(me);

                    String msg = "ME (" + me.formatLastTen() + ") as contact not FOUND!";

                    AppContext.check(msg, myContact != null);
                    // Rows are built further down in the book's order after this call.
                    contactBook.sortByMeThenRoleThenId(myContact==null ? null : myContact.getId());
                    DeviceEntity device = this.device;
                    if ( device != null ) {
                        // The adapter's count is set to the device's maximum number of contacts.
                        adapter.count = device.getMaxNumberOfContacts();

                        // first check if device belongs to regulars
                        // then check if the current user has parent role
                        // on that device
                        boolean allowEdit=DeviceEntity.deviceBelongsToRegulars(device);
                        // When the user's own entry is missing, selection stays off even on a
                        // regulars device. Without a device, selectionEnabled keeps whatever value
                        // it had before.
                        if (allowEdit && myContact!=null) {
                            allowEdit=myContact.getDeviceAccess().hasParentRole();
                        } else {
                            allowEdit &=false;
                        }
                        adapter.selectionEnabled = allowEdit;
                    }
                    for (ContactEntity contactEntity : contactBook) {
                        CaregiverProfileEntity c= GizmoApp.getRepository().findCaregiver(contactEntity.getCaregiverId());
                        // A row is marked as the emergency caregiver when its id equals the book's
                        // emergency contact id.
                        boolean isEmergencyCaregiver=contactBook.getEmergencyContactId().equals(contactEntity.getId());
                        KidContactItemRow adapterItem = KidContactItemRow.create(contactEntity, isEmergencyCaregiver, c);
                        // create can return null, and such entries are left out of the rows.
                        if (adapterItem != null) {
                            rows.add(adapterItem);
                        }
                    }
                }
                adapter.setItems(rows);
            }
            catch( Exception e ) {
                Logger2.report(e, "GIZMOHUB-2063, GIZMOHUB-2173 !");
            }
        }
        updateSectionUi();
    }

    /**
     * Switches the observed wearer, and a reference equal to the current device's child id only
     * re-attaches the observer to the current view. A view must exist, since getViewLifecycleOwner
     * throws without one.
     */
    public final void setWearerId(@Nullable String wearerRef) {
        // With no device, wref is null, so a null wearerRef counts as unchanged and nothing is
        // looked up or drawn.
        String wref = this.device==null ? null : this.device.getChildId();
        if (Objects.equals(wref,wearerRef)) {
            if ( contactBookLiveData != null ) {
                contactBookLiveData.removeObservers(this.getViewLifecycleOwner());
                // Removing before observing keeps a repeated call within the same view from adding
                // a second observer.
                contactBookLiveData.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this, 2));
            }
            return;
        }
        // A changed wearer drops the old live data first, so its updates cannot reach the UI of
        // the new wearer.
        if ( contactBookLiveData != null ) {
            contactBookLiveData.removeObservers(this.getViewLifecycleOwner());
            contactBookLiveData =null;
        }

        // A null or empty reference skips the lookup and is handled like an unknown wearer.
        DeviceData d = wearerRef==null || wearerRef.isEmpty()
            ? null
            : GizmoApp.getRepository().findDeviceByFirstKid(wearerRef);

        this.device=d==null ? null : d.getDevice();

        if (d != null) {
            FamilyRepository c=GizmoApp.getRepository();
            // Each item list emitted by the DAO is wrapped in a new ContactBook, and null is
            // passed through, so observers get one book per database change.
            MediatorLiveData<ContactBook> liveData = new MediatorLiveData<>();
            liveData.addSource(c.database.contactsDao().getObservableContactBookItems(wearerRef),
                    items -> liveData.setValue(items == null ? null : new ContactBook(items)));
            this.contactBookLiveData = liveData;
            liveData.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this, 2));
        } else {
            this.device=null;
            this.contactBook=null;
            setContactBook(null);
        }
    }
}
