/*
 * Feeds a RecyclerView of caregiver contacts. Each row shows a name, a phone number, an avatar and
 * a collapsible list of the kids the contact manages, and an optional footer row with an
 * add-contact button can follow the rows. Rows and the footer share one ViewHolder class, told
 * apart by view type 0 or 1, which getItemViewType chooses from the position. A selections list,
 * indexed by position, holds each row's expanded state: setContacts resets it, the expand toggle's
 * click handlers change it, and onBindViewHolder reads it. actionsHidden and hasParentAccess are
 * both derived from the first contact's kids and decide whether the assign actions and the footer
 * button appear; user actions go out through ContactActionListener.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppFlags;
import unnamed.AvatarLoader;
import unnamed.BaseListAdapter;
import unnamed.DividerItemDecoration;
import unnamed.FeatureFlags;
import unnamed.ManagedItemsAdapter;

public class ManageContactsAdapter extends BaseListAdapter<ManageContactsAdapter.ViewHolder, ManageContactsAdapter.ContactItem>
{
    /**
     * Expanded state per row position, kept alongside items. It may be shorter than items: missing
     * entries read as collapsed, and a click on the toggle grows the list on demand.
     */
    public ArrayList<Boolean> selections;

    /**
     * One row: a caregiver profile plus its kids. managedItems is never null, because every
     * constructor creates it.
     */
    public static class ContactItem
    {
        public final CaregiverProfileEntity contact;

        // devices managed through this contact
        public final List<KidData> managedItems;

        public ContactItem(CaregiverProfileEntity contact)
        {
            this(contact, null);
        }

        /**
         * Adds a kid unless it is null or already present. Two kids count as the same when the
         * stored kid's profile matches the new kid's profile id by matchUID.
         */
        public void addManagedItem(@Nullable KidData managedItem)
        {
            if (null == managedItem)
                return;

            for (KidData curr : managedItems)
            {
                if (curr.getKidProfile().matchUID(managedItem.getKidProfile().getId()))
                    return; // we have one already
            }

            managedItems.add(managedItem);
        }

        /**
         * managedItem may be null, which leaves the list empty. No duplicate check is needed,
         * because the list is new.
         */
        public ContactItem(CaregiverProfileEntity contact, KidData managedItem)
        {
            this.contact = contact;
            this.managedItems = new ArrayList<>();

            if (null != managedItem)
                managedItems.add(managedItem);
        }
    }

    /**
     * Row list that can look up a row by its contact's id.
     */
    public static class ContactList extends ArrayList<ContactItem>
    {
        public ContactList()
        {
        }

        /**
         * Returns the first row whose contact matches contactId by matchUID. It returns null for a
         * null id or when nothing matches, and it skips null entries.
         */
        public ContactItem findContact(@Nullable String contactId)
        {
            if (null != contactId)
            {
                for (ContactItem ci : this)
                {
                    if (ci == null)
                        continue;
                    if (ci.contact.matchUID(contactId))
                        return ci;
                }
            }

            return null;
        }
    }

    /**
     * The actionsHidden field initializer runs after super(data) returns and before selections is
     * created, so every row starts collapsed.
     */
    public ManageContactsAdapter(ContactList data)
    {
        super(data);

        selections = new ArrayList<>();
    }

    public ManageContactsAdapter()
    {
        this(new ContactList());

        selections = new ArrayList<>();
    }

    /**
     * Replaces the rows and sets one false per contact, so every row shows collapsed.
     * actionsHidden is recomputed from items only after setData has run.
     */
    public void setContacts(ContactList contacts)
    {
        super.setData(contacts);

        selections.clear();
        for (int i = 0; i < contacts.size(); i++)
        {
            selections.add(false);
        }

        actionsHidden = computeActionsHidden();
    }

    /**
     * Cached result of computeActionsHidden, refreshed here and in setContacts; hasParentAccess
     * and onBindViewHolder read it.
     */
    public boolean actionsHidden = computeActionsHidden();

    /**
     * Actions stay hidden unless the first contact manages at least one kid with a paired watch (a
     * kid's data holds only its paired watches; no watch stands suspended here). An empty list
     * always hides them. No other contact is consulted.
     */
    public final boolean computeActionsHidden()
    {
        if (items.isEmpty())
            return true;

        ContactItem first = items.get(0);
        for (KidData di : first.managedItems)
        {
            if (di.hasDevices())
                return false;
        }

        return true;
    }

    /**
     * Row and footer click callbacks. Every call site checks for a null listener first, so the
     * adapter works with no listener set.
     */
    public interface ContactActionListener
    {
        void onContactActionClicked(CaregiverProfileEntity item);
        void onEmptyLinkClicked();

        void onAddContactClicked();
        void onActuatorClicked(int position);
        void onItemClicked(int position);
    }

    public ContactActionListener listener;

    /**
     * Serves both view types. Type 1, the footer, fills only addContactButton; type 0 fills the
     * rest. Fields that belong to the other type stay null.
     */
    public static class ViewHolder extends BaseListAdapter.BaseViewHolder
    {
        public final int viewType;

        public TextView nameView;
        public TextView phoneView;
        public ImageView collapseExpand;
        public ImageView photoView;
        public Button addContactButton;
        public View emptyLayout;
        public View assignAsContact;
        public RecyclerView managedItems;
        public ManagedItemsAdapter managedAdapter;
        public TextView emptyLinkView;
        public EnhancedButton emptyAssignButton;

        public ViewHolder(View itemView, int viewType)
        {
            super(itemView);

            // This runs first, so _editActuator is filled through
            // ManageContactsAdapter$ViewHolder_ViewBinding before the manual lookups below.
            ButterKnife.bind(this, itemView);

            this.viewType = viewType;

            if(viewType == 1)
            {
                addContactButton = (Button) itemView.findViewById(R.id.addContact);
            }
            else
            {
                nameView = (TextView) itemView.findViewById(R.id.name);
                phoneView = (TextView) itemView.findViewById(R.id.phoneNumber);
                photoView = (ImageView) itemView.findViewById(R.id.roundedPhoto);
                emptyLayout = itemView.findViewById(R.id.layoutManagedItemsEmpty);
                ViewGroup itemGroup = (ViewGroup)itemView;
                // These three views are found by name, not by id, so any of them may be null;
                // onBindViewHolder checks each one before using it.
                assignAsContact = AppFlags.findViewByName(itemGroup, "assignAsContact");
                emptyLinkView = (TextView) AppFlags.findViewByName(itemGroup,"managedItemsEmptyLink");
                emptyAssignButton = (EnhancedButton) AppFlags.findViewByName(itemGroup,"emptyAssignToDevice");
                managedItems = (RecyclerView) itemView.findViewById(R.id.managedItems);
                collapseExpand = (ImageView)itemView.findViewById(R.id.collapseExpand);

                // Compact style gives the nested list a vertical linear layout with thin dividers.
                if (AppFlags.isCompactStyle()) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
                    managedItems.setLayoutManager(layoutManager);
                    DividerItemDecoration divider = new DividerItemDecoration(managedItems.getContext().getDrawable ( R.drawable.divider_thin ), true, false );
                    managedItems.addItemDecoration(divider);
                }

                // Each row holder owns its nested adapter, and onBindViewHolder refills it on
                // every bind.
                managedAdapter = new ManagedItemsAdapter();
                managedItems.setAdapter(managedAdapter);
            }
        }

        /**
         * Static accessors used by the adapter. Each returns its field as is, which is null for
         * fields of the other view type.
         */
        public static ImageView getCollapseExpand(ViewHolder holder) {
            return holder.collapseExpand;
        }

        public static int getViewType(ViewHolder holder) {
            return holder.viewType;
        }

        public static RecyclerView getManagedItems(ViewHolder holder) {
            return holder.managedItems;
        }

        public static ManagedItemsAdapter getManagedAdapter(ViewHolder holder) {
            return holder.managedAdapter;
        }

        public static Button getAddContactButton(ViewHolder holder) {
            return holder.addContactButton;
        }

        public static TextView getPhoneView(ViewHolder holder) {
            return holder.phoneView;
        }

        public static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getPhotoView(ViewHolder holder) {
            return holder.photoView;
        }

        public static View getEmptyLayout(ViewHolder holder) {
            return holder.emptyLayout;
        }

        public static View getAssignAsContact(ViewHolder holder) {
            return holder.assignAsContact;
        }

        public static TextView getEmptyLinkView(ViewHolder holder) {
            return holder.emptyLinkView;
        }

        public static EnhancedButton getEmptyAssignButton(ViewHolder holder) {
            return holder.emptyAssignButton;
        }

        /**
         * Casts the row's root view, so the item layout's root must be an ActuableItemLayout. Only
         * type-0 rows call this.
         */
        public ActuableItemLayout getItemLayout() {
            return ((ActuableItemLayout) itemView);
        }

        /**
         * Nullable because the binding's findViewById returns null when the inflated layout lacks
         * editActuator.
         */
        @BindView(R.id.editActuator) @Nullable
        public View _editActuator;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        if(viewType == 1)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_manage_contacts_footer, parent, false);
            return new ViewHolder(view, viewType);
        }


        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_manage_contacts_item, parent, false);
        ViewHolder holder = new ViewHolder(view, viewType);

        final ViewHolder itemHolder = holder;

        // configure expand/collapse
        ViewHolder.getCollapseExpand(holder).setOnClickListener(v -> {
            int position = itemHolder.getLayoutPosition();

            // Pads selections with false until the position exists. For example, a size of 2 and a
            // position of 4 add three entries, reaching size 5, so the set below stays in range.
            while (selections.size() <= position)
                selections.add(false);

            selections.set(position, !selections.get(position) );
            // Rebinds only this row, and that rebind shows or hides its nested list.
            notifyItemChanged( position );
        });

        if (FeatureFlags.isSelectAllEnabled()) {
            // long press applies the toggled state to every item
            ViewHolder.getCollapseExpand(holder).setOnLongClickListener( v -> {

                // inverse of the pressed item's state
                boolean bSelected = !selections.get(itemHolder.getLayoutPosition());

                // set all of them to this state
                for (int i = 0; i < selections.size(); i++)
                    selections.set(i, bSelected);

                // Any row may have changed, so the whole list is redrawn.
                notifyDataSetChanged();
                // Returning true consumes the long press, so no click follows it.
                return true;
            } );
        }

        return holder;
    }

    /**
     * True only when there are contacts, the first contact manages a kid, actionsHidden is false,
     * and one of those kids' first linked device grants a parent role. Kids with no linked device
     * or no access entry are skipped. The method also turns editMode off when there are zero or
     * one contacts, so calling it from bind can change the edit state.
     */
    public boolean hasParentAccess()
    {
        if (items == null || items.size() == 0)
        {
            editMode = false;
            return false;
        }

        if (items.size() == 1)
            editMode = false;

        if (items.get(0).managedItems.isEmpty())
            return false;

        if (actionsHidden)
            return false;

        for(KidData itemData : items.get(0).managedItems)
        {
            DeviceEntity wearerDevice = itemData.getFirstLinkedDevice();
            if(null == wearerDevice)
                continue;

            DeviceAccess access = wearerDevice.getUserDeviceAccess();
            if (null == access)
                continue;

            if (access.hasParentRole())
                return true; // one is enough
        }

        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // Footer row: the click listener is reattached on each bind, and both the enabled state
        // and the visibility follow hasParentAccess. For example, one contact with no kids gives
        // false, so the button is disabled and GONE.
        if (ViewHolder.getViewType(holder) == 1)
        {
            ViewHolder.getAddContactButton(holder).setOnClickListener(v -> {
                if (listener != null)
                    listener.onAddContactClicked();
            });
            ViewHolder.getAddContactButton(holder).setEnabled(hasParentAccess());
            ViewHolder.getAddContactButton(holder).setVisibility(hasParentAccess() ? View.VISIBLE : View.GONE);
            return;
        }

        ContactItem contactItem = items.get(position);
        CaregiverProfileEntity contact = contactItem.contact;
        String finalCaption;
        Drawable drawable = null;

        // With no contact, the caption and phone come from the position. Position 7 gives "Name 7"
        // and "(000) 000    7", because %4d pads the number to four places. The avatar is drawn
        // from the caption alone.
        if (contact == null)
        {
            finalCaption = String.format(Locale.getDefault(), "Name %d", position);
            ViewHolder.getPhoneView(holder).setText( String.format(Locale.getDefault(), "(000) 000 %4d", position) );
            drawable = AvatarLoader.createAvatar(null , finalCaption);
        }
        else
        {
            finalCaption = contact.getName();
            ViewHolder.getPhoneView(holder).setText( contactItem.contact.getPhoneNumber().formatLastTen() );
            // The avatar uses the contact's picture key and name.
            drawable = AvatarLoader.createAvatar(contactItem.contact.getPictureKey(), contactItem.contact.getName());
        }

        // Row 0 is labelled "You". Extended layout appends the caption, so a caption X gives "You
        // (X)".
        if(position == 0)
        {
            if (AppFlags.isExtendedLayout())
                ViewHolder.getNameView(holder).setText(String.format(Locale.getDefault(), "You (%s)", finalCaption));
            else
                ViewHolder.getNameView(holder).setText("You");
        }
        else
        {
            ViewHolder.getNameView(holder).setText(finalCaption);
        }

        if (AppFlags.isCompactStyle()) {
            // Bold is applied on top of the current typeface, so its family is kept.
            ViewHolder.getNameView(holder).setTypeface(ViewHolder.getNameView(holder).getTypeface(), Typeface.BOLD);
        }

        ViewHolder.getPhotoView(holder).setImageDrawable(drawable);

        if (null != holder._editActuator) {
            // In edit mode the edit actuator and the expand toggle are hidden and the empty layout
            // is disabled; outside edit mode they show and the empty layout is enabled.
            holder._editActuator.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }

        ViewHolder.getCollapseExpand(holder).setVisibility(editMode ? View.GONE : View.VISIBLE);
        ViewHolder.getEmptyLayout(holder).setEnabled(!editMode);

        // Row 0 never reveals its actuator and gets no actuator listener. Other rows reveal theirs
        // in step with editMode and report their layout position at click time.
        if(position == 0)
        {
            holder.getItemLayout().animateReveal(false);
        }
        else
        {
            holder.getItemLayout().animateReveal(editMode);
            holder.getItemLayout().setOnActuatorListener(v -> {
                if (listener != null)
                    listener.onActuatorClicked(holder.getLayoutPosition());
            });
        }


        // When actions are hidden, each assign view that exists is disabled and GONE. Otherwise
        // each is enabled, shown and given a fresh listener, so a recycled holder acts on the
        // contact bound now; these listeners do nothing in edit mode.
        if (actionsHidden) {
            if (null != ViewHolder.getAssignAsContact(holder)){
                ViewHolder.getAssignAsContact(holder).setEnabled(false);
                ViewHolder.getAssignAsContact(holder).setVisibility(View.GONE);
            }
            if (null != ViewHolder.getEmptyLinkView(holder)){
                ViewHolder.getEmptyLinkView(holder).setEnabled(false);
                ViewHolder.getEmptyLinkView(holder).setVisibility(View.GONE);
            }
            if (null != ViewHolder.getEmptyAssignButton(holder)){
                ViewHolder.getEmptyAssignButton(holder).setEnabled(false);
                ViewHolder.getEmptyAssignButton(holder).setVisibility(View.GONE);
            }
        } else {
            if (null != ViewHolder.getAssignAsContact(holder)) {
                ViewHolder.getAssignAsContact(holder).setEnabled(true);
                ViewHolder.getAssignAsContact(holder).setVisibility(View.VISIBLE);
                ViewHolder.getAssignAsContact(holder).setOnClickListener(v -> {
                    if (listener != null && !editMode) {
                        listener.onContactActionClicked(contactItem.contact);
                    }
                });
            }

            if (null != ViewHolder.getEmptyLinkView(holder)) {
                ViewHolder.getEmptyLinkView(holder).setEnabled(true);
                ViewHolder.getEmptyLinkView(holder).setVisibility(View.VISIBLE);
                ViewHolder.getEmptyLinkView(holder).setOnClickListener(v -> {
                    if (listener != null && !editMode)
                        listener.onEmptyLinkClicked();
                });
            }

            if (null != ViewHolder.getEmptyAssignButton(holder)) {
                ViewHolder.getEmptyAssignButton(holder).setEnabled(true);
                ViewHolder.getEmptyAssignButton(holder).setVisibility(View.VISIBLE);
                ViewHolder.getEmptyAssignButton(holder).setOnClickListener(v -> {
                    if (listener != null && !editMode)
                        listener.onContactActionClicked(contactItem.contact);
                });
            }
        }


        // Positions past the end of selections read as collapsed.
        boolean bSelected = position >= selections.size() ? false : selections.get(position);

        // The row's and the toggle's activated state mirror the expanded state.
        holder.itemView.setActivated(bSelected);
        ViewHolder.getCollapseExpand(holder).setActivated(bSelected);

        // A contact with kids shows its nested list only when expanded and never shows the empty
        // layout. Without kids, the empty layout shows only when expanded, and the nested adapter
        // is given nulls so a recycled holder drops the previous contact's kids.
        if (contactItem.managedItems != null && contactItem.managedItems.size() > 0)
        {
            ViewHolder.getEmptyLayout(holder).setVisibility(View.GONE);
            ViewHolder.getManagedItems(holder).setVisibility( bSelected ? View.VISIBLE : View.GONE);
            ViewHolder.getManagedAdapter(holder).setItems(contactItem.contact, contactItem.managedItems);
        }
        else
        {
            ViewHolder.getEmptyLayout(holder).setVisibility( bSelected ? View.VISIBLE : View.GONE);
            ViewHolder.getManagedItems(holder).setVisibility( View.GONE );
            ViewHolder.getManagedAdapter(holder).setItems(null, null);
        }

        if(null != holder._editActuator) {
            holder._editActuator.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClicked(holder.getLayoutPosition());
            });
        }

        // The whole row reports onItemClicked when there is no edit actuator. In extended layout
        // it does so as well, so both the actuator and the row lead to the same callback.
        if(null == holder._editActuator || AppFlags.isExtendedLayout()) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClicked(holder.getLayoutPosition());
            });
        }


        // Redraws the nested list with what setItems just gave it.
        ViewHolder.getManagedAdapter(holder).notifyDataSetChanged();
    }

    /**
     * When true, one row follows the contacts. setShowFooter sends no notification, so a change
     * appears on the next refresh.
     */
    public boolean showFooter = true;

    public void setShowFooter(boolean show) {
        showFooter = show;
    }


    @Override
    public int getItemCount()
    {
        // For example, 3 contacts with the footer give 4 rows, and the footer sits at position 3.
        return items.size() + (showFooter ? 1 : 0);
    }


    @Override
    public int getItemViewType(int position) {
        // Any position past the contacts is the footer, type 1; with 3 contacts, position 3 gives
        // 1.
        if (position < items.size())
            return 0;

        return 1;
    }

    public ContactItem getContact(int index)
    {
        // Null for the footer position or any later index.
        if (index >= items.size())
            return null;
        return items.get(index);
    }

    public ArrayList<Boolean> getSelections()
    {
        // Returns the live list, not a copy, so callers' changes show on the next bind.
        return selections;
    }

    public void setListener(ContactActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Copies the given states in by position without checking them against items; a shorter list
     * leaves later rows collapsed. It sends no notification, so the caller must refresh.
     */
    public void replaceSelections(ArrayList<Boolean> newSelections) {
        selections.clear();
        selections.addAll(newSelections);
    }
}
