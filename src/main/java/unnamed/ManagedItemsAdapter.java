/*
 * RecyclerView adapter that lists the kids managed by one caregiver. setItems replaces the
 * contents of the shared ItemList. onCreateViewHolder inflates a row and builds its binding.
 * onBindViewHolder fills the row's name, subtitle and avatar. For a kid with a profile, the
 * caregiver's entry in that kid's contact list decides the role subtitle and whether the watch
 * icon shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter that shows {@link KidData} items for one {@link CaregiverProfileEntity}.
 * <p>
 * Adapter saves its state in {@link ItemList}: the {@link CaregiverProfileEntity} and a list of
 * {@link KidItem} that refer to {@link KidData}.
 */
public final class ManagedItemsAdapter extends RecyclerView.Adapter {
    public final ItemList items = new ItemList();

    /**
     * Clears the current items, then, when both arguments are given, stores the caregiver and adds
     * one item per kid.
     *
     * @param caregiver the current caregiver associated with the kids
     * @param kids      the current managed kids
     */
    public final void setItems(CaregiverProfileEntity caregiver, List<KidData> kids) {
        // The list is cleared even when an argument is null. This leaves an empty list that still
        // holds the previous caregiver, because clear does not touch that field.
        ItemList items = this.items;
        items.clear();
        if (caregiver != null && kids != null) {

            items.caregiver = caregiver;
            // With an empty kid list the caregiver is still stored, but no rows are added.
            if (kids.isEmpty()) {
                return;
            }
            if (!kids.isEmpty()) {

                for (KidData iter : kids) {

                    ManagedItemsAdapter.KidItem kidItem = new ManagedItemsAdapter.KidItem(iter);
                    items.add(kidItem);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // This equals the number of kids given to the last setItems call where both arguments were
        // non-null; otherwise it is zero.
        return items.size();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ItemList list = this.items;
        KidData kid = list.get(position).kid;
        // A kid without a profile gets a placeholder row: "Name" followed by its position (for
        // example "Name 2" at position 2), the default picture and no subtitle.
        if (kid != null && kid.getKidProfile() == null) {

            String nameLabel = String.format(Locale.getDefault(), "Name %d", position);
            AvatarItemBinding binding = viewHolder.binding;
            binding.nameText.setText(nameLabel);

            Drawable avatarDrawable = ResourcesCompat.getDrawable(viewHolder.itemView.getResources(), R.drawable.
                    default_picture, null);
            binding.avatar.setImageDrawable(avatarDrawable);
            binding.subtitle.setText((CharSequence) null);

            return;
        }
        ContactEntity contact;
        if (kid != null) {
            // Looks up the caregiver stored by setItems in this kid's contact list.
            // AppContext.check receives whether an entry was found.
            ContactEntity entity = ContactBook.findEntryByCaregiver(list.caregiver.getId(),
                    kid.getContactList());
            AppContext.check("cht'i bug!", entity != null);
            contact = entity;
        } else {
            contact = null;
        }

        // With a contact, the subtitle shows the display name of the contact's access role, and
        // the watch icon follows whether the contact's assignment is a band. Without a contact,
        // the subtitle is cleared and the icon is hidden.
        if (contact != null) {

            ContactEntity cte = contact;
            String kidName = kid.getKidProfile().getName();

            SpannableString styledName = new SpannableString(kidName);
            TextSpanUtils.applyStyleSpan(styledName, TextSpanUtils.SpanStyle.Bold, 0, styledName.length());

            AvatarItemBinding binding = viewHolder.binding;

            binding.nameText.setText(styledName);
            PermissionLevel.applyDisplayName(cte.getDeviceAccess().get_role(), cte.isContactZero(), binding.subtitle, cte.isAccessPending());
            binding.avatar.setWatchIconVisible(DeviceType.isBand(cte.getAssignment()));
        }
        else {


            String kidName = kid.getKidProfile().getName();


            SpannableString styledName = new SpannableString(kidName);
            TextSpanUtils.applyStyleSpan(styledName, TextSpanUtils.SpanStyle.Bold, 0, styledName.length());

            AvatarItemBinding binding = viewHolder.binding;

            binding.nameText.setText(styledName);
            binding.subtitle.setText(null);
            binding.avatar.setWatchIconVisible(false);
        }
        // The profile picture is set last and covers both contact branches. The placeholder branch
        // has already returned with the default drawable.
        viewHolder.binding.avatar.setImageBitmap(kid.getKidProfile().getPicture());

    }


    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int arg2) {
        // The row is inflated without attaching it to a parent. The three child views are then
        // looked up in order, and missingId holds the id of the lookup currently being tried.
        View view = ViewInflater.inflate(parent, R.layout.
                layout_manage_contacts_sub_item, null, false);

        int missingId = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (label != null) {


            missingId = R.id.permissionsRole;
            TextView role = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (role != null) {


                missingId = R.id.roundedPhoto;
                AvatarView roundedPhoto = (AvatarView) ViewBindings.findChildViewById(view, missingId);
                if (roundedPhoto != null) {
                    AvatarItemBinding binding = new AvatarItemBinding((RelativeLayout) view, label, role, roundedPhoto);
                    return new ItemViewHolder(binding);
                }
            }
        }
        // Reached when any lookup returns null. The message names the resource of the first view
        // that was missing; for example, if the label is absent, later views are never checked.
        String name = view.getResources()
                .getResourceName(missingId);
        name = "Missing required view with ID: "
                .concat(name);
        NullPointerException runtimeException = new NullPointerException(name);
        throw runtimeException;

    }

    /**
     * One row per KidData, created by setItems in the same order as the kid list.
     */
    public static final class KidItem {
        public final KidData kid;

        public KidItem(KidData kidItem) {
            kid = kidItem;
        }
    }

    /**
     * The container of list items
     */
    public static final class ItemList extends ArrayList<KidItem> {

        /**
         * Set by setItems and read in onBindViewHolder to find each kid's contact entry for this
         * caregiver.
         */
        public CaregiverProfileEntity caregiver;

    }

    /**
     * A view holder of {@link AvatarItemBinding}
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the label, role and photo views found in onCreateViewHolder; its root view becomes
         * this holder's itemView.
         */
        public final AvatarItemBinding binding;

        public ItemViewHolder(AvatarItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
