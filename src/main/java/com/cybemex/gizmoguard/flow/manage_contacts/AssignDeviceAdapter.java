/*
 * A RecyclerView adapter that lists devices in a contact-changes report, one row per DeviceItem.
 * Callers build each DeviceItem from a device entity plus display values and pass a DeviceItemList
 * to setItems, which copies it into the adapter's own list. onCreateViewHolder inflates the row
 * layout, checks that every required child view exists and wraps them in a binding held by a
 * DeviceViewHolder. onBindViewHolder then writes the item at that position into those views and
 * styles the status text by the item's change type.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AssignDeviceItemBinding;
import unnamed.AvatarLoader;
import unnamed.ColorResources;
import unnamed.ContactRelationship;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;
import unnamed.PictureKey;
import unnamed.ValidationState;
import unnamed.ViewInflater;
import unnamed.ViewStyleApplier;

/**
 * {@link RecyclerView.Adapter} that displays a list of {@link DeviceItem}s, each with its photo,
 * title, phone number, relationship, display name and a status styled by its change type.
 */
public final class AssignDeviceAdapter extends RecyclerView.Adapter
{
    /**
     * Immutable snapshot of what one row shows; every value is worked out once here, so binding
     * does no lookups on the device.
     */
    final static public class DeviceItem
    {
        /**
         * Never null, because the constructor substitutes Other when no relationship is given.
         */
        @NonNull public final ContactRelationship relationship;
        public final String title;
        public final PermissionLevel displayName;
        public final ValidationState validation;
        /**
         * Selects which ContactsChangesReport style the status view receives in onBindViewHolder.
         */
        public final ContactChanges.ChangeStatus changeType;
        public final PictureKey photoSource;
        public final PhoneNumber phoneNumber;

        public DeviceItem(String primaryName, PictureKey photoSource, DeviceEntity device, ContactChanges.ChangeStatus changeType,
                          PermissionLevel displayName, ValidationState validation, ContactRelationship relationship)
        {
            // A null device leaves both the label string and the phone number null, so the row
            // gets no number and the title carries no real device label.
            final String displayLabels = (device == null ? null : device.getDeviceSpec().getDisplayLabelString(GizmoApp.instance.getResources()));
            final PhoneNumber mdn = (device == null ? null : device.getMdn());
            if (device != null)
            {
                device.isUserOwner();
            }

            this.photoSource = photoSource;

            Locale.getDefault();
            // For example, a primaryName of "Sam" and a label string of "Watch" give the title
            // "Sam's Watch".
            this.title = primaryName + "'s " + displayLabels;
            this.phoneNumber = mdn;
            this.displayName = displayName;
            // When the permission level is none or unknown, the passed validation is ignored and
            // Validated is stored, so isPending() is false for that row at bind time.
            this.validation = displayName.isNoneOrUnknown() ? ValidationState.Validated : validation;
            this.relationship = (relationship == null ? ContactRelationship.Other : relationship);
            this.changeType = changeType;
        }
    }

    /**
     * An ArrayList of device items that also carries the ownerFirst flag
     */
    public static final class DeviceItemList extends ArrayList<DeviceItem>
    {
        /**
         * The flag is fixed here but stays public and mutable, so setItems can overwrite it on the
         * adapter's own list.
         */
        public DeviceItemList(boolean ownerFirst) {
            this.ownerFirst = ownerFirst;
        }

        public boolean ownerFirst;
    }
    /**
     * The adapter's single backing list; the reference never changes and only its contents are
     * replaced, so positions always index into this object.
     */
    public final DeviceItemList items = new DeviceItemList(false);

    /**
     * Copies the given items instead of keeping the caller's list, so later edits to that list do
     * not reach the adapter until setItems is called again. A null argument empties the list and
     * sets ownerFirst to false. The whole list is redrawn because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(DeviceItemList items)
    {
        this.items.clear();
        this.items.ownerFirst = (items != null && items.ownerFirst);
        if (items != null)
        {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // onCreateViewHolder only ever returns DeviceViewHolder, so this cast matches every holder
        // this adapter creates.
        final DeviceViewHolder dvh = (DeviceViewHolder)holder;
        DeviceItem item = items.get(position);
        // The tag lets any code holding the row view get the bound DeviceItem back through getTag.
        dvh.itemView.setTag(item);

        // Set the fields we want to change in here, too
        final TextView name = dvh.binding.accessRole;
        // The binding's displayName view shows the item title, while its accessRole view receives
        // the permission level below.
        final TextView title = dvh.binding.displayName;
        final EnhancedImageView photo = dvh.binding.roundedPhoto;
        final TextView phone = dvh.binding.phoneNumber;
        final TextView relationship = dvh.binding.relationship;
        final TextView status = dvh.binding.status;
        final TextView separator = dvh.binding.separator;

        photo.setImageBitmap(AvatarLoader.getCachedOrCircled(item.title, item.photoSource));
        title.setText(item.title);
        // A missing number is set as null text, which TextView shows as empty, so a recycled row
        // does not keep the previous device's number.
        phone.setText(item.phoneNumber == null ? null : item.phoneNumber.formatLastTen());
        relationship.setText(item.relationship.displayValue());
        // Both colours are set on every bind, so a recycled row is always reset to grey.
        relationship.setTextColor(relationship.getResources().getColor(ColorResources.gizmoGrey, null));
        separator.setTextColor(separator.getResources().getColor(ColorResources.gizmoGrey, null));

        // The pending flag comes from the validation stored by the constructor, which is never
        // pending when the level is none or unknown.
        PermissionLevel.applyDisplayName(item.displayName, false,
                name, item.validation.isPending());

        // Updated, Touched and Modified share the updated style, and any status not listed falls
        // through to the error style. A style is applied on every bind, so recycled rows never
        // keep the previous row's look.
        switch (item.changeType)
        {
            case Added:
                new ViewStyleApplier(status).applyStyle(R.style.ContactsChangesReport_added);
                break;
            case Updated:
            case Touched:
            case Modified:
                new ViewStyleApplier(status).applyStyle(R.style.ContactsChangesReport_updated);
                break;
            case Removed:
                new ViewStyleApplier(status).applyStyle(R.style.ContactsChangesReport_removed);
                break;
            default:
                new ViewStyleApplier(status).applyStyle(R.style.ContactsChangesReport_error);
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType)
    {
        // The view is not attached to the container here; RecyclerView adds the holder's view
        // itself.
        View view = ViewInflater.inflate(container, R.layout.layout_assign_device_item, null, false);
        // Id of the first required child view that is missing
        int missingId = R.id.accessRole;
        // Before each lookup, missingId is set to that view's id, so the first absent view is the
        // one named in the exception. For example, if phoneNumber is absent, the message names
        // R.id.phoneNumber.
        TextView accessRole = (TextView) ViewBindings.findChildViewById(view, R.id.accessRole);
        if (accessRole != null)
        {
            missingId = R.id.displayName;
            TextView displayName = (TextView) ViewBindings.findChildViewById(view, R.id.displayName);
            if (displayName != null)
            {
                missingId = R.id.infoContainer;
                // infoContainer, isBand, labelsContainer and statusContainer must be present but
                // are not stored in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.infoContainer) != null)
                {
                    missingId = R.id.isBand;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.isBand) != null)
                    {
                        // The layout's root view must be a RelativeLayout, otherwise this cast
                        // throws ClassCastException.
                        RelativeLayout root = (RelativeLayout) view;
                        missingId = R.id.labelsContainer;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.labelsContainer) != null)
                        {
                            missingId = R.id.phoneNumber;
                            TextView phoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumber);
                            if (phoneNumber != null)
                            {
                                missingId = R.id.relationship;
                                TextView relationship = (TextView) ViewBindings.findChildViewById(view, R.id.relationship);
                                if (relationship != null)
                                {
                                    missingId = R.id.roundedPhoto;
                                    EnhancedImageView roundedPhoto = (EnhancedImageView) ViewBindings.findChildViewById(view,
                                            R.id.roundedPhoto);
                                    if (roundedPhoto != null)
                                    {
                                        missingId = R.id.separator;
                                        TextView separator = (TextView) ViewBindings.findChildViewById(view, R.id.separator);
                                        if (separator != null)
                                        {
                                            missingId = R.id.status;
                                            TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                            if (status != null)
                                            {
                                                missingId = R.id.statusContainer;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.statusContainer) != null)
                                                {
                                                    AssignDeviceItemBinding binding = new AssignDeviceItemBinding(root,
                                                            accessRole, displayName, phoneNumber, relationship,
                                                            roundedPhoto, separator, status);
                                                    return new DeviceViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; getResourceName returns the full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the binding so onBindViewHolder can reach each row view without searching for it
     * again.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        public final AssignDeviceItemBinding binding;

        public DeviceViewHolder(AssignDeviceItemBinding binding)
        {
            // The binding's root becomes the holder's itemView, which onBindViewHolder tags with
            // the bound item.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
