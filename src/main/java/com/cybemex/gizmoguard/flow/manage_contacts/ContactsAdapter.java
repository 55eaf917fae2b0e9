/*
 * Backs a RecyclerView of caregiver groups, each a profile with its kids, followed by one footer
 * row holding an add-contact button. onCreateViewHolder inflates either row type and checks that
 * its required views exist. onBindViewHolder fills a row from its group and from shared state:
 * editMode, isReadOnly and the expanded flags in activatedItems. Each group row holds its own
 * ManagedItemsAdapter for the group's kids. Clicks go to dispatcher objects that hold this adapter
 * and the row's holder or group. setGroups swaps the contents in place and does not notify the
 * adapter itself.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.ActuableItemBinding;
import unnamed.ActuatorListener;
import unnamed.AvatarLoader;
import unnamed.BaseListAdapter;
import unnamed.ClickDispatcher2;
import unnamed.ClickDispatcher5;
import unnamed.ClickDispatcher6;
import unnamed.DeviceType;
import unnamed.DimensionUtils;
import unnamed.DividerItemDecoration;
import unnamed.FooterBinding;
import unnamed.ManagedItemsAdapter;
import unnamed.MultiClickListener2;
import unnamed.PictureKey;
import unnamed.ViewInflater;

public final class ContactsAdapter extends BaseListAdapter
{
	public ManageContactsFragment.ContactCallbacks fragmentRef;
	
	/**
	 * Looks only at the first group's kids and returns false as soon as one of them has devices
	 * and youAreNeverMoreThanCaregiver is false. An empty list, or a first group with no such kid,
	 * gives true.
	 */
	public static boolean hasNoLinkedDevices(ArrayList<CaregiverGroup> data)
	{
        if(!data.isEmpty())
        {
            for(KidData kidData : (ArrayList<KidData>) data.get(0).kids)
            {
                if(kidData.hasDevices() && !kidData.youAreNeverMoreThanCaregiver())
                    return false;
            }
        }

        return true;
	}
	
	/**
	 * ArrayList of Boolean objects; element 'n' represents whether item 'n' is currently activated, which in turn
	 * determines whether the collapse/expand arrow is activated and whether the sub-item list should be shown.
	 */
	public final ArrayList<Boolean> activatedItems = new ArrayList<>();
	
	/**
	 * The constructor computes this while the list is still empty, so it starts as true; setGroups
	 * does not recompute it.
	 */
	public boolean isReadOnly;

	/**
	 * Named list type that the constructor passes to the base adapter as its items.
	 */
	public static final class ProfileGroupList extends ArrayList<CaregiverGroup> {}

	/**
	 * One row of the list: a caregiver profile and the kids shown under it. The profile may be
	 * null, and onBindViewHolder then shows placeholder text.
	 */
	public static final class CaregiverGroup
	{
		public final CaregiverProfileEntity profile;
		/**
		 * Raw list whose elements are KidData, added through addKid.
		 */
		public final ArrayList              kids;

		/**
		 * Initialize
		 *
		 * @param profile the {@link CaregiverProfileEntity}
		 */
		public CaregiverGroup(CaregiverProfileEntity profile)
		{
			this.profile = profile;
			this.kids    = new ArrayList<>();
		}

		/**
		 * Add a {@link KidData} object if it doesn't already exist in {@link #kids}.
		 *
		 * @param kidData the {@link KidData} object to add
		 */
		public final void addKid(@Nullable KidData kidData)
		{
			for (KidData kid : (ArrayList<KidData>) kids)
			{
				// Duplicates are detected by matching kid profile ids, so adding the same kid
				// twice leaves a single entry. Each add scans the whole list.
				if (kid.getKidProfile().matchUID(kidData.getKidProfile().getId()))
					return;	//	already exists - don't add a duplicate
			}

			kids.add(kidData);
		}
	}

	public ContactsAdapter()
	{
        super(new ProfileGroupList());

        // items is still empty at this point, so hasNoLinkedDevices returns true.
        isReadOnly = hasNoLinkedDevices(items);
	}

	
	/**
	 * Replaces the groups in place, so the list object the adapter and its callers hold stays the
	 * same.
	 */
	public final void setGroups(@Nullable ProfileGroupList groups)
	{
		// Clearing first means that a null argument leaves the list empty rather than keeping the
		// old groups.
		items.clear();
		if (groups != null)
			items.addAll(groups);
	}

	/**
	 * Checks if at least one kid of the first group has a first linked {@link DeviceEntity}
	 * on which the current user is a Parent.
	 *
	 * @return true if there is a {@link KidData} in the first group of {@link #items} whose first linked
	 * {@link DeviceEntity} has the current user as a Parent.
	 */
	public final boolean hasParentDevice()
	{
	    // Besides returning a value, this method turns editMode off here and when there is only
	    // one group. Because the footer binding calls it, binding can leave edit mode.
	    if(items == null || items.isEmpty())
        {
            editMode = false;
            return false;
        }

        // With a single group (the "You" row) there is nothing else to edit.
        if(items.size() == 1) editMode = false;
		
		// While edit mode is on this returns false, which hides the footer button.
		if (!((CaregiverGroup) items.get(0)).kids.isEmpty() && !editMode)
		{
			// Only the kids of the first group are checked.
            for (KidData kid : (ArrayList<KidData>) ((CaregiverGroup) items.get(0)).kids)
			{
                DeviceEntity kidDeviceEntity = kid.getFirstLinkedDevice();
                // Kids without a linked device, or whose access is missing or lacks the parent
                // role, are skipped.
                if (kidDeviceEntity == null) continue;
                DeviceAccess deviceAccess = kidDeviceEntity.getUserDeviceAccess();
                if (deviceAccess == null || !deviceAccess.hasParentRole()) continue;

                return true;
			}
		}

		return false;
	}

    /**
     * One more than the groups for the footer, so an empty list still shows the footer alone.
     */
    @Override
	public final int getItemCount() { return items.size() + 1; }
	
	@Override
	public final int getItemViewType(int position)
	{
		// 0: contact item, 1: footer
		return position < items.size() ? 0 : 1;
	}
	
	/**
	 * Binds either the footer or a group row. The footer's button is shown and enabled only when
	 * hasParentDevice is true. A group row gets its title, avatar, edit-mode state, read-only
	 * links, expanded state and nested kids list.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
	{    if(viewHolder instanceof ContactsAdapter.FooterViewHolder)
		{
			FooterBinding footerBinding = ((FooterViewHolder) viewHolder).binding;
			
			View addContactButton = footerBinding.addContactButton;

			addContactButton.setOnClickListener(new ClickDispatcher2(this, 17));
			addContactButton.setEnabled(hasParentDevice());
			// hasParentDevice is called a second time here and may change editMode again.
			addContactButton.setVisibility(hasParentDevice() ? View.VISIBLE : View.GONE);
		}
		else
		{
			// Create and bind group
			ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
			// Safe because the footer position was handled above, so position is below
			// items.size().
			CaregiverGroup caregiverGroup = (CaregiverGroup) getItem(position);

			CaregiverProfileEntity profile = caregiverGroup.profile;
			ArrayList kids = caregiverGroup.kids;

			String name;
			PictureKey pictureKey = null;
			Bitmap avatarImage;

			if (profile == null) {

				// Placeholder texts when there is no profile.
				name = String.format(Locale.getDefault(),"Name %d", position);
				itemViewHolder.binding.subtitleText.setText(String.format(Locale.getDefault(), "(000) 000 %4d", position));
			} else {
				name = profile.getName();
				pictureKey = profile.getPictureKey();
				String phoneNumber = profile.getPhoneNumber().formatLastTen();
				itemViewHolder.binding.subtitleText.setText(phoneNumber);
			}

			// pictureKey stays null for a placeholder row, so the avatar is built from the name
			// alone.
			avatarImage = AvatarLoader.getCachedOrCircled(name, pictureKey);

			ActuableItemBinding itemBinding = itemViewHolder.binding;
			ManagedItemsAdapter managedItemsAdapter = itemViewHolder.managedItemsAdapter;
			TextView managedItemsEmptyLink = itemViewHolder.managedItemsEmptyLink;
			View emptyAssignButton = itemViewHolder.emptyAssignButton;
			View assignAsContactView = itemViewHolder.assignAsContactView;

			EnhancedImageView avatarImageView = itemBinding.avatarView;
			ImageView itemImage = itemBinding.iconImage;
			TextView itemTitle = itemBinding.titleText;
			AvatarView avatarViewChange = itemBinding.avatarView;

			avatarImageView.setImageBitmap(avatarImage);

			// Row 0 is the current user and always shows the Smartphone band. Other rows read the
			// assignment from their profile, so those rows need a non-null profile.
			if (position > 0)
				avatarViewChange.updateBandState(profile.getPhoneNumberAssignment());
			else {
				avatarViewChange.updateBandState(DeviceType.Smartphone);
			}
			if (position == 0) {
				itemTitle.setText("You");
			} else {
				itemTitle.setText(name);
			}



			// This local variable hides the adapter's items field for the rest of the method.
			View items = itemBinding.itemList;
			ImageView arrowImage = itemBinding.arrowImage;
			View contentLayout = itemBinding.contentLayout;

			// In edit mode the icon and arrow are hidden and the content layout is disabled, so
			// rows cannot be expanded or acted on.
			itemImage.setVisibility(editMode ? View.GONE : View.VISIBLE);
			arrowImage.setVisibility(editMode ? View.GONE : View.VISIBLE);
			contentLayout.setEnabled(!editMode);


			// Row 0 never reveals its actuator and gets no actuator listener, so the user's own
			// row cannot be edited.
			if (position == 0)
			{
				((ActuableItemLayout) itemViewHolder.itemView).animateReveal(false);
			}
			else
			{
				((ActuableItemLayout) itemViewHolder.itemView).animateReveal(editMode);
				((ActuableItemLayout) itemViewHolder.itemView).setOnActuatorListener(new ActuatorListener(2, this, viewHolder));
			}

			// These three views are looked up by name and may be null. Read-only hides and
			// disables them; otherwise they are shown, enabled and get click listeners, as a
			// recycled row may have been read-only.
			if (isReadOnly)
			{
				// Read-only: disable and hide the links
				if (assignAsContactView != null)
				{
					assignAsContactView.setEnabled(false);
					assignAsContactView.setVisibility(View.GONE);
				}


				if (managedItemsEmptyLink != null)
				{
					managedItemsEmptyLink.setEnabled(false);
					managedItemsEmptyLink.setVisibility(View.GONE);
				}

				if (emptyAssignButton != null)
				{
					emptyAssignButton.setEnabled(false);
					emptyAssignButton.setVisibility(View.GONE);
				}
			}
			else
			{
				// Not read-only: connect the secondary click listeners
				if (assignAsContactView != null)
				{
					assignAsContactView.setEnabled(true);
					assignAsContactView.setVisibility(View.VISIBLE);
					assignAsContactView.setOnClickListener(new ClickDispatcher5(1, this, caregiverGroup));
				}

				if (managedItemsEmptyLink != null)
				{
					managedItemsEmptyLink.setEnabled(true);
					managedItemsEmptyLink.setVisibility(View.VISIBLE);
					managedItemsEmptyLink.setOnClickListener(new ClickDispatcher6(this, 8));
				}

				if (emptyAssignButton != null)
				{
					emptyAssignButton.setEnabled(true);
					emptyAssignButton.setVisibility(View.VISIBLE);
					emptyAssignButton.setOnClickListener(new ClickDispatcher5(1, this, caregiverGroup));
				}
			}

			// An index that has no entry yet reads as false, so newly added rows start collapsed.
			boolean isActivated = position < activatedItems.size() && activatedItems.get(position);

			viewHolder.itemView.setActivated(isActivated);

			arrowImage.setActivated(isActivated);


			// With kids, the empty-state layout is hidden and the nested list follows the expanded
			// flag. Without kids, the empty-state layout follows the flag and the nested adapter
			// is cleared.
			if (kids != null && !kids.isEmpty())
			{
				contentLayout.setVisibility(View.GONE);
				items.setVisibility(isActivated ? View.VISIBLE : View.GONE);
				managedItemsAdapter.setItems(profile, kids);
			}
			else
			{
				contentLayout.setVisibility(isActivated ? View.VISIBLE : View.GONE);
				items.setVisibility(View.GONE);
				managedItemsAdapter.setItems(null, null);
			}

			// A new listener is set on every bind so it refers to the current holder.
			itemImage.setOnClickListener(new ActionClickListener(2, this, viewHolder));

        	// The nested adapter is refreshed on every bind, even when its items did not change.
        	managedItemsAdapter.notifyDataSetChanged();
        }
	}

	@SuppressLint("NotifyDataSetChanged")
	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType)
	{
        // View type 1 is the footer, as returned by getItemViewType.
        if (itemType == 1)
        {
	        View footerView = ViewInflater.inflate(viewGroup, R.layout.layout_manage_contacts_footer, null, false);
	        EnhancedButton addContactButton = (EnhancedButton) ViewBindings.findChildViewById(footerView, R.id.addContact);
	        // Inflation of the footer fails at once, with the view's resource name, if the add
	        // button is missing.
	        if (addContactButton == null)
	        {
		        String resourceName = footerView.getResources().getResourceName(R.id.addContact);
		        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	        }
	        FooterBinding footerBinding  = new FooterBinding((LinearLayout) footerView, addContactButton);
	        
	        return new FooterViewHolder(footerBinding);
        }

        View itemView = ViewInflater.inflate(viewGroup, R.layout.layout_manage_contacts_item, null, false);

        // Id of the first required view that is missing
        int missingId = R.id.collapseExpand;
        // The views are checked one at a time, and each success moves missingId on to the next id.
        // The first view that is missing is named in the exception; for example, if emptyLabel is
        // absent, missingId stays R.id.emptyLabel. Some views are only checked for presence and
        // are not stored in the binding.
        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.collapseExpand);
        if (arrowImage != null)
        {
            missingId = R.id.editActuator;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.editActuator);
            if (iconImage != null)
            {
                missingId = R.id.emptyAssignToDevice;
                if ((EnhancedButton) ViewBindings.findChildViewById(itemView, R.id.emptyAssignToDevice) != null)
                {
                    missingId = R.id.emptyLabel;
                    if ((TextView) ViewBindings.findChildViewById(itemView, R.id.emptyLabel) != null)
                    {
                        missingId = R.id.emptyWarning;
                        if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.emptyWarning) != null)
                        {
                            missingId = R.id.itemContainer;
                            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.itemContainer) != null)
                            {
                                missingId = R.id.kidsContainer;
                                if ((RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.kidsContainer) != null)
                                {
                                    missingId = R.id.labelsContainer;
                                    if ((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.labelsContainer) != null)
                                    {
                                        missingId = R.id.layoutManagedItemsEmpty;
                                        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.layoutManagedItemsEmpty);
                                        if (contentLayout != null)
                                        {
                                            missingId = R.id.managedItems;
                                            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.managedItems);
                                            if (itemList != null)
                                            {
                                                missingId = R.id.name;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, R.id.name);
                                                if (titleText != null)
                                                {
                                                    missingId = R.id.phoneNumber;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(itemView, R.id.phoneNumber);
                                                    if (subtitleText != null)
                                                    {
                                                        missingId = R.id.roundedPhoto;
                                                        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(itemView, R.id.roundedPhoto);
                                                        if (avatarView != null)
                                                        {
                                                            // The avatar view is used later both as the
                                                            // EnhancedImageView that gets the bitmap and as the
                                                            // AvatarView that gets the band state.
                                                            ActuableItemBinding itemBinding = new ActuableItemBinding((ActuableItemLayout) itemView, arrowImage, iconImage,
                                                                    contentLayout, itemList, titleText, subtitleText, avatarView);

                                                            ItemViewHolder itemViewHolder = new ItemViewHolder(itemBinding);

                                                            // The arrow listener is attached once when the
                                                            // holder is created, unlike the listeners set during
                                                            // binding.
                                                            itemViewHolder.binding.arrowImage.setOnClickListener(new MultiClickListener2(1, this, itemViewHolder));

                                                            return itemViewHolder;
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
            }
        }

        // Reached only when one of the nested lookups above returned null.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * A subclass of {@link BaseListAdapter.BaseViewHolder} that holds or binds the item and footer views.
	 */
	public abstract static class ContactsViewHolder extends BaseListAdapter.BaseViewHolder
	{
		public ContactsViewHolder(@NonNull View itemView) { super(itemView); }
	}
	
	/**
	 * A subclass of {@link ContactsViewHolder} that holds or binds the item views.
	 */
	public static final class ItemViewHolder extends ContactsViewHolder
	{
		public final ActuableItemBinding binding;
		/**
		 * Found by name and may be null; onBindViewHolder checks each of them before use.
		 */
		public final View          assignAsContactView;
		public final TextView      managedItemsEmptyLink;
        public final EnhancedButton emptyAssignButton;
		public final ManagedItemsAdapter managedItemsAdapter;

        public ItemViewHolder(ActuableItemBinding binding)
        {
            super(binding.rootLayout);

			this.binding = binding;

			assignAsContactView = DimensionUtils.findViewByName((ViewGroup) itemView, "assignAsContact");
			managedItemsEmptyLink = (TextView) DimensionUtils.findViewByName((ViewGroup) itemView, "managedItemsEmptyLink");
			emptyAssignButton = (EnhancedButton) DimensionUtils.findViewByName((ViewGroup) itemView, "emptyAssignToDevice");

			// The nested list is set up once per holder, so the divider decoration is not added
			// again when a recycled row is rebound.
			LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());

			RecyclerView kidDeviceView = binding.itemList;
			kidDeviceView.setLayoutManager(llm);
			kidDeviceView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), R.drawable.divider_thin, true, false));
			// This adapter is reused for every group the holder shows; onBindViewHolder replaces
			// its items.
			managedItemsAdapter = new ManagedItemsAdapter();
			kidDeviceView.setAdapter(managedItemsAdapter);
		}
	}
	
	/**
	 * A subclass of {@link ContactsViewHolder} that holds or binds the footer view.
	 */
	public static final class FooterViewHolder extends ContactsViewHolder
	{
		public final FooterBinding binding;
		
		public FooterViewHolder(@NonNull FooterBinding binding)
		{
			super(binding.rootLayout);
			
			this.binding = binding;
		}
	}

}
