/*
 * Lists kids in a RecyclerView, each row showing name, avatar, contact slots left and a checkbox
 * for the buddy role. setContacts turns a kid map into ContactRow snapshots sorted by phone number
 * and resets the pending state. Pending toggles live in two lists keyed by phone digits, read
 * against each row's stored role: selectedKeys for rows without the role, deselectedKeys for rows
 * with it. onBindViewHolder derives each checkbox from that pair and gives each checkbox a
 * ContactCheckListener carrying the row and its position. release drops all pending toggles and
 * redraws, and isActive reports whether any remain.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public final class ContactsBuddyAdapter extends BaseListAdapter implements ChannelCallbacks {
    /**
     * Read only for rows whose stored role is on: digits listed here make that row's checkbox show
     * unchecked.
     */
    public final ArrayList<String> deselectedKeys;
    /**
     * Read only for rows without the stored role: digits listed here make that row's checkbox show
     * checked.
     */
    public final ArrayList<String> selectedKeys;
    /**
     * Set by attach.
     */
    public DrawableTranscoder listener;

    /**
     * Values copied out of KidData when setContacts builds the row; the row does not re-read
     * KidData later.
     */
    public static final class ContactRow {
        public final PhoneNumber mdn;
        public final String kidName;
        public final PictureKey pictureKey;
        public final int maxContacts;
        public final int remainingSlots;
        public final boolean buddyRole;

        public ContactRow(KidData data, Pair<DeviceAccess, ContactRelationship> pair) {
            mdn = data.getFirstLinkedDeviceMdn();
            kidName = data.getKidProfile().getName();
            pictureKey = data.getKidProfile().getPictureKey();
            maxContacts = data.getFirstLinkedDevice().getMaxNumberOfContacts();
            // Slots left are the device maximum minus current contacts, floored at 0, and a null
            // contact list counts as empty. Example: max 10 with 4 contacts gives 6; max 10 with
            // 12 contacts gives 0, not -2.
            remainingSlots = Math.max(0, maxContacts - (data.getContactList() == null ? 0 : data.getContactList().size()));
            // The stored role comes from the DeviceAccess half of the pair.
            buddyRole = pair.first.hasBuddyRole();
            data.isUserOwner();
        }
    }

    public MultiCallback2 tracker;

    public static final class ContactViewHolder extends BaseListAdapter.BaseViewHolder {
        public final BuddyItemBinding binding;

        public ContactViewHolder(BuddyItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Both pending lists start empty, so every checkbox first shows its stored role.
     */
    public ContactsBuddyAdapter() {
        super(null);
        this.selectedKeys = new ArrayList<>();
        this.deselectedKeys = new ArrayList<>();
    }

    @Override
    public final boolean isActive() {
        // True when either pending list holds at least one key.
        return (this.deselectedKeys.isEmpty() && this.selectedKeys.isEmpty()) ? false : true;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void release() {
        // Emptying both lists and redrawing every row puts each checkbox back at its stored role.
        this.deselectedKeys.clear();
        this.selectedKeys.clear();
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasPending() {
        return false;
    }

    public final void setContacts(KidContactMap kidContactMap) {
        ArrayList<ContactRow> rows = new ArrayList<>();
        for (Map.Entry<KidData, Pair<DeviceAccess, ContactRelationship>> entry : kidContactMap.entrySet()) {
            rows.add(new ContactRow(entry.getKey(), entry.getValue()));
        }
        // Rows are ordered by their phone number, using the order that PhoneNumberComparator
        // defines.
        PhoneNumberExtractor comparator = row -> ((ContactRow) row).mdn;
        if (!rows.isEmpty()) {
            rows.sort(new PhoneNumberComparator(comparator));
        }
        setItems(rows);
        // Pending keys are cleared after the new rows are set, so a fresh kid map starts with
        // every checkbox at its stored role.
        selectedKeys.clear();
        deselectedKeys.clear();
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder multi2) {
        this.listener = multi2;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        // Extract and use the relevant fields from the item
        ContactRow item = (ContactRow) getItem(position);
        String kidName = item.kidName;
        PictureKey pictureKey = item.pictureKey;

        contactHolder.binding.itemPicture.setImageBitmap(AvatarLoader.getCachedOrCircled(kidName, pictureKey));

        BuddyItemBinding binding = contactHolder.binding;

        TextView displayName = binding.displayName;
        AvatarView itemPicture = binding.itemPicture;
        displayName.setText(kidName);
        CheckBox selectionToggle = binding.selectionToggle;

        // The checkbox shows the stored role as changed by the pending lists.
        boolean hasBuddyRole = item.buddyRole;
        // A row with no phone number uses a null key, which matches only if null was added to a
        // pending list.
        String digits = item.mdn == null ? null : item.mdn.getDigits();
        // Stored role on and digits not in deselectedKeys gives checked; stored role off and
        // digits in selectedKeys gives checked; any other case gives unchecked.
        selectionToggle.setChecked(hasBuddyRole ? !deselectedKeys.contains(digits) : selectedKeys.contains(digits));
        TextView contactBookVacuity = binding.contactBookVacuity;
        int remainingSlots = item.remainingSlots;
        // Example: 3 slots left of 10 reads "3 of 10 contacts remaining"; the text is fixed
        // English, which is why SetTextI18n is suppressed.
        contactBookVacuity.setText(String.format(Locale.getDefault(), "%d of %d contacts remaining", remainingSlots, item.maxContacts));
        // A row stays enabled if it has free slots or already holds the role, so a current buddy
        // can still be toggled when the device's contact list is full.
        boolean contactIsActive = remainingSlots > 0 || hasBuddyRole;
        // Because remainingSlots is floored at 0, zero is the only full value and turns the slot
        // text orange.
        boolean slotsExhausted = remainingSlots == 0;

        contactHolder.itemView.setEnabled(contactIsActive);
        selectionToggle.setEnabled(contactIsActive);
        itemPicture.setEnabled(contactIsActive);
        itemPicture.setWatchIconVisible(true);
        displayName.setTextColor(contactHolder.itemView.getResources().getColor(contactIsActive ? ColorResources.gizmoBlack : ColorResources.coolGrey6, null));
        contactBookVacuity.setTextColor(contactHolder.itemView.getResources().getColor(slotsExhausted ? ColorResources.gizmoOrange : ColorResources.coolGrey6, null));
        // Each bind sets a new listener carrying this row and position, so a recycled holder never
        // acts on the row it showed before.
        selectionToggle.setOnClickListener(new ContactCheckListener(this, item, position));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View view = ViewInflater.inflate(viewGroup, R.layout.layout_contacts_buddy_candidate_item, null, false);

        // viewId always holds the ID being looked up, so the exception below names the first
        // required child that is missing.
        int viewId = R.id.contactBookVacuity;
        TextView contactBookVacuity = (TextView) ViewBindings.findChildViewById(view, R.id.contactBookVacuity);
        if (contactBookVacuity != null) {
            viewId = R.id.displayName;
            TextView displayName = (TextView) ViewBindings.findChildViewById(view, R.id.displayName);
            if (displayName != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                viewId = R.id.itemPicture;
                AvatarView itemPicture = (AvatarView) ViewBindings.findChildViewById(view, R.id.itemPicture);
                if (itemPicture != null) {
                    viewId = R.id.labelsContainer;
                    LinearLayout labelsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.labelsContainer);
                    if (labelsContainer != null) {
                        viewId = R.id.selectionToggle;
                        CheckBox selectionToggle = (CheckBox) ViewBindings.findChildViewById(view, R.id.selectionToggle);
                        if (selectionToggle != null) {
                            viewId = R.id.statusContainer;
                            LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.statusContainer);
                            if (statusContainer != null) {
                                BuddyItemBinding buddyItemBinding = new BuddyItemBinding(relativeLayout, contactBookVacuity, displayName, itemPicture, selectionToggle);
                                return new ContactViewHolder(buddyItemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message carries that child's resource
        // name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
