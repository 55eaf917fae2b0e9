/*
 * Binds each kid-device entry to a row showing the kid's name with the device label, the device's
 * number, contact-book usage and a checkbox. onCreateViewHolder passes the adapter's selectable
 * flag into DeviceViewHolder, which collapses the status column when it is false. onBindViewHolder
 * then fills the row from the entry's device, kid data and contact counts. A checkbox change is
 * routed through a CheckedChangeRouter holding the entry, but only when selectable is true at bind
 * time.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseListAdapter;
import unnamed.CheckedChangeRouter;
import unnamed.ViewInflater;

public final class KidDevicesAdapter extends BaseListAdapter
{
	/**
	 * Read both when holders are created and when rows bind, so changing it later updates checkbox
	 * listeners on the next bind but does not resize the status column of holders already built.
	 */
	public boolean selectable;
	
	
	public KidDevicesAdapter(ArrayList<KidDeviceEntry> items)
	{
		super(items);
	}
	
	
	@Override
	public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = ViewInflater.inflate(parent, R.layout.layout_contact_kid_devices_item, parent, false);
		return new DeviceViewHolder(view, selectable);
	}
	
	
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
		
		// A null entry returns early and leaves the recycled row showing whatever it was last
		// bound to.
		KidDeviceEntry entry = (KidDeviceEntry) this.items.get(position);
		if (entry == null) {
			return;
		}
		
		final int maxContacts = entry.maxContacts;
		final int contactCount = entry.contactCount;
		final DeviceEntity deviceEntity = entry.device;
		final boolean isUserOwner = deviceEntity.isUserOwner();
		
		final CheckBox checkBox = deviceHolder.checkBox;
		final TextView displayNameText = deviceHolder.displayName;
		final TextView phoneNumberText = deviceHolder.phoneNumber;
		final TextView contactsUsageText = deviceHolder.phoneUsage;
		
		// The old listener is removed before setChecked, otherwise restoring a recycled row's
		// state would fire the listener of the entry it showed before.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(entry.enabled);
		// When not selectable no listener is attached, so a checked change reaches nothing.
		if (selectable) {
			checkBox.setOnCheckedChangeListener(new CheckedChangeRouter(entry, 1));
		}
		
		Locale.getDefault();
		final KidProfileEntity kidProfile = entry.kidData.getKidProfile();
		final String name = kidProfile.getName();
		final Resources resources = displayNameText.getContext().getResources();
		final String deviceLabel = resources.getString(deviceEntity.getDeviceLabelResource());
		// The text is built by concatenation, so the possessive "'s " stays in English whatever
		// the device label's locale.
		displayNameText.setText(name + "'s " + deviceLabel);
		displayNameText.setEnabled(isUserOwner);
		
		phoneNumberText.setVisibility(View.VISIBLE);
		phoneNumberText.setText(deviceEntity.getMdn().formatLastTen());
		
		contactsUsageText.setVisibility(View.VISIBLE);
		final Context context = deviceHolder.itemView.getContext();
		final String contactUsage = ContactBook.getFormattedLabelContactAvailable(context, contactCount, maxContacts);
		contactsUsageText.setText(contactUsage);
		
		// A full book shows the full marker and locks the checkbox; INVISIBLE rather than GONE
		// keeps the row's layout the same either way.
		final boolean isFull = ContactBook.isFull(contactCount, maxContacts);
		deviceHolder.fullText.setVisibility(isFull? View.VISIBLE : View.INVISIBLE);
		checkBox.setEnabled(!isFull && isUserOwner);
	}
	
	
	//============================================================================================
	// nested classes
	//============================================================================================
	public static final class DeviceViewHolder extends BaseListAdapter.BaseViewHolder
	{
		public final CheckBox checkBox;
		public final TextView fullText;
		public final TextView displayName;
		public final TextView phoneNumber;
		public final TextView phoneUsage;
		
		
		public DeviceViewHolder(@NonNull View view, boolean selectable)
		{
			super(view);
			
			view.findViewById(R.id.gizmoLogo);
			
			this.checkBox = view.findViewById(R.id.checkBox);
			this.fullText = view.findViewById(R.id.textFull);
			this.displayName = view.findViewById(R.id.displayName);
			this.phoneNumber = view.findViewById(R.id.phoneNumber);
			this.phoneUsage = view.findViewById(R.id.phonebookUsage);
			
			// collapse the status column when devices cannot be selected
			if (!selectable) {
				LinearLayout statusContainer = view.findViewById(R.id.statusContainer);
				// The width is changed on the existing params and then set again so the view
				// requests a new layout.
				ViewGroup.LayoutParams layoutParams = statusContainer.getLayoutParams();
				layoutParams.width = 0;
				statusContainer.setLayoutParams(layoutParams);
			}
		}
	}
}
