/*
 * RecyclerView adapter for a kid's contact list. setItems drops null rows, records whether the
 * first kept row is the owner (contactId "0") and decides for each row whether it can be actuated.
 * onBindViewHolder combines those flags with selectionEnabled and editMode to fill the texts and
 * avatar and to set up the selection radio, row taps and actuator sliding. onCreateViewHolder
 * inflates the row layout and fails fast, naming the first required view it cannot find.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class KidContactAdapter extends BaseListAdapter<RecyclerView.ViewHolder, KidContactItemRow> {
    public int count;
    /**
     * Set while setItems walks the list, and true when the first non-null row has contactId "0".
     * Guardian rows read it to decide whether they can be actuated.
     */
    public boolean firstIsOwner;
    /**
     * When this is false, bind collapses and hides the radio, and applies no checked state,
     * listener or enabled state to it.
     */
    public boolean selectionEnabled;
    public int contactRowSize;
    public OnItemClickListener itemClickListener;

    /** Told about a tap on a row's actuator or menu: the view, the row's position and its data. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        boolean z;
        final ContactViewHolder binder = (ContactViewHolder) holder;
        final int rowIndex = binder.getBindingAdapterPosition();
        ContactItemBinding b2 = binder.binding;
        final KidContactItemRow item = this.items.get(rowIndex);
        // The row at adapter position 0 is labelled "You" rather than with its name.
        String prefix = i == 0 ? "You" : item.name;
        b2.nameView.setText("" + prefix);
        final PhoneNumber phone = item.phoneNumber;
        final PermissionLevel permission = item.role;
        b2.detailView.setText(phone.formatLastTen());
        final PictureKey key = item.pictureKey;
        final AvatarView currentView = b2.avatarView;
        final EnhancedRadioButton currentRadio = b2.selectRadioButton;
        currentView.setImageBitmap(AvatarLoader.getCachedOrCircled(item.name, key));
        currentView.updateBandState(item.assignment);
        // The role label gets an owner flag from contactId "0" and a pending state when the
        // contact has not accepted.
        PermissionLevel.applyDisplayName(permission, "0".contentEquals(item.contactId), b2.statusView, !item.accepted);
        // Buddy rows never get a radio click listener, and their radio is always disabled.
        if (permission == PermissionLevel.Buddy) {
            z = true;
        } else {
            z = false;
        }
        ViewGroup.LayoutParams layoutParams = currentRadio.getLayoutParams();
        // 0 collapses the height when selection is off. INVISIBLE then hides it too.
        layoutParams.height = this.selectionEnabled ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        currentRadio.setLayoutParams(layoutParams);
        currentRadio.setVisibility(this.selectionEnabled ? View.VISIBLE : View.INVISIBLE);
        // The radio is enabled only outside edit mode and only for rows that are not Buddy.
        final boolean z2 = !this.editMode && !z;
        if (this.selectionEnabled) {
            currentRadio.setChecked(item.selected);
            if (!z) {
                currentRadio.setOnClickListener(new RadioItemClickListener(this, binder, i, item));
            }
            currentRadio.setEnabled(z2);
        }
        // The first row, shown as "You", has its tap listener removed. A recycled view could
        // otherwise keep a listener from a row it showed before.
        if (binder.getBindingAdapterPosition() != 0) {
            ((RelativeLayout) currentView.getParent()).setOnClickListener(new KidContactRowClickListener(this, item, binder));
        } else {
            ((RelativeLayout) currentView.getParent()).setOnClickListener(null);
        }
        // Rows that can be actuated animate to match editMode and get an actuator listener. All
        // other rows fall through to the position reset below.
        if (item.enabled) {
            ((ActuableItemLayout) binder.itemView).animateReveal(this.editMode);
            ((ActuableItemLayout) binder.itemView).setOnActuatorListener(new ClickDispatcher7(this, 0, binder, item));
            return;
        }
        // Rows that cannot be actuated are moved back to their closed position.
        ActuableItemLayout itemLayout = (ActuableItemLayout) binder.itemView;
        // A layout without an item layer has nothing to reset.
        if (itemLayout.itemLayer == null) {
            return;
        }
        // OVER_SLIDE moves the item layer through its left margin, so that margin is zeroed. Every
        // other mode scrolls the whole layout, so scrollX is zeroed instead.
        switch (itemLayout.slideMode) {
            case OVER_SLIDE:
                ((LinearLayout.LayoutParams) itemLayout.itemLayer.getLayoutParams()).leftMargin = 0;
                break;
            default:
                itemLayout.setScrollX(0);
                break;
        }
        // Needed so the changed margin or scroll is laid out again.
        itemLayout.itemLayer.requestLayout();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated with no parent and not attached, because the RecyclerView attaches the row
        // itself.
        View view = ViewInflater.inflate(parent, R.layout.layout_kid_contact_item, null, false);
        // missingId is set to each view's id before that view is looked up, so the exception names
        // the first one that is absent, e.g. a missing role view reports R.id.role.
        int missingId = R.id.displayName;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.displayName);
        if (nameView != null) {
            missingId = R.id.emergencyContact;
            EnhancedRadioButton radioButton = (EnhancedRadioButton) ViewBindings.findChildViewById(view,
                    R.id.emergencyContact);
            if (radioButton != null) {
                missingId = R.id.itemContainer;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.itemContainer) != null) {
                    missingId = R.id.phoneNumber;
                    TextView detailView = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumber);
                    if (detailView != null) {
                        missingId = R.id.role;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(view, R.id.role);
                        if (statusView != null) {
                            missingId = R.id.roundedPhoto;
                            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.roundedPhoto);
                            if (avatarView != null) {
                                ContactItemBinding binding = new ContactItemBinding((ActuableItemLayout) view, nameView,
                                        radioButton, detailView, statusView, avatarView);
                                return new ContactViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Looks up the resource name, for example in the form package:id/name, so the error
        // message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setItems(ArrayList list) {
        // Builds a new list instead of keeping the one passed in, so null entries never reach the
        // base adapter.
        ArrayList arrayList = new ArrayList();
        if (list == null || list.isEmpty()) {
            this.firstIsOwner = false;
        } else {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                KidContactItemRow kidContactItemRow = (KidContactItemRow) it.next();
                if (kidContactItemRow != null) {
                    // The first kept row is never actuatable, because arrayList is still empty
                    // when it is checked. A later row is actuatable if its role is caregiver,
                    // buddy or caller, or if it is a simple guardian while the first row is the
                    // owner.
                    kidContactItemRow.enabled = !arrayList.isEmpty() && (kidContactItemRow.role.isCaregiver() || (kidContactItemRow.role.isSimpleGuardian("0".contentEquals(kidContactItemRow.contactId)) && this.firstIsOwner) || kidContactItemRow.role.isBuddy() || kidContactItemRow.role.isCaller());
                    arrayList.add(kidContactItemRow);
                }
                // True only on the pass that keeps the first row, so firstIsOwner is fixed before
                // the second row is checked. Example: for [owner "0", guardian], the first pass
                // sets true, and the guardian can then be actuated.
                if (arrayList.size() == 1) {
                    this.firstIsOwner = "0".contentEquals(((KidContactItemRow) arrayList.get(0)).contactId);
                }
            }
        }
        super.setItems(arrayList);
    }

    public KidContactAdapter(ArrayList list) {
        super(list);
    }

    /**
     * Holds a row's binding; the item view passed to the base holder is the binding's
     * ActuableItemLayout root.
     */
    public static final class ContactViewHolder extends BaseListAdapter.BaseViewHolder {
        public final ContactItemBinding binding;

        public ContactViewHolder(ContactItemBinding contactItemBinding) {
            super(contactItemBinding.itemLayout);
            this.binding = contactItemBinding;
        }
    }
}
