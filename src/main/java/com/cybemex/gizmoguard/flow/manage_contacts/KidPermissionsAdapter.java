/*
 * Binds kid-device entries to rows that describe one caregiver's access to each kid's watch: the
 * kid's name, photo, role and contact-book usage. onCreateViewHolder inflates the row and builds
 * its view binding by hand, failing at once if a required child view is absent. onBindViewHolder
 * then fills the binding from the entry's kid data and device access. The caregiver field must be
 * assigned before any row binds, because the role text is looked up through that caregiver's id.
 * setEntries replaces the contents of the list held by the base adapter rather than swapping in a
 * new list.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.ActionRunnable3;
import unnamed.AppUtils;
import unnamed.BaseListAdapter;
import unnamed.LayoutContactKidPermissionsItemBinding;
import unnamed.PermissionLevel;
import unnamed.ViewInflater;

public final class KidPermissionsAdapter extends BaseListAdapter
{
	public CaregiverProfileEntity caregiver;
	
	public KidPermissionsAdapter(ArrayList<KidDeviceEntry> items)
	{
		super(items);
	}
	
	/**
	 * Shows these entries in place of the current ones. The list object the adapter holds stays
	 * the same, so passing that very list keeps it as it is.
	 */
	public void setEntries(ArrayList<KidDeviceEntry> entries)
	{
		// Without this check, clearing the held list would also empty the argument before addAll
		// copies it, leaving no entries.
		if (entries == this.items)
			return;
		this.items.clear();
		// A null argument leaves the adapter empty.
		if (entries != null)
			this.items.addAll(entries);
	}
	
	
	@Override
	public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = ViewInflater.inflate(parent, R.layout.layout_contact_kid_permissions_item, null, false);
		// missingId always holds the id checked last, so the exception reports the first child
		// that is absent; with deviceAccess and name found but no role, for example, the message
		// names role.
		int missingId = R.id.deviceAccess;
		TextView deviceAccess = ViewBindings.findChildViewById(view, R.id.deviceAccess);
		if (deviceAccess != null) {
			missingId = R.id.name;
			TextView name = ViewBindings.findChildViewById(view, R.id.name);
			if (name != null) {
				missingId = R.id.role;
				TextView role = ViewBindings.findChildViewById(view, R.id.role);
				if (role != null) {
					missingId = R.id.roundedPhoto;
					AvatarView roundedPhoto = ViewBindings.findChildViewById(view, R.id.roundedPhoto);
					if (roundedPhoto != null) {
						LayoutContactKidPermissionsItemBinding binding = new LayoutContactKidPermissionsItemBinding((RelativeLayout) view, deviceAccess, name, role, roundedPhoto);
						return new PermissionViewHolder(binding);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
		
		KidDeviceEntry kidEntry = (KidDeviceEntry) this.items.get(position);
		if (kidEntry == null) {
			return;
		}
		
		LayoutContactKidPermissionsItemBinding binding = viewHolder.binding;
		
		final KidData kidData = kidEntry.kidData;
		final KidProfileEntity kidProfile = kidData.getKidProfile();
		final String kidName = kidProfile.getName();
		
		// The suffix is fixed English text appended after the kid's name.
		binding.name.setText(kidName + "'s Gizmo Watch");
		
		final Bitmap bitmap = kidProfile.getPicture();
		binding.roundedPhoto.setImageBitmap(bitmap);
		// The profile's stored picture is shown at once, before the asynchronous task for this
		// entry and holder is queued.
		AppUtils.executeAsync(new ActionRunnable3(3, kidEntry, viewHolder));
		
		final PermissionLevel kidRole = kidEntry.deviceAccess.get_role();
		final ContactEntity contactEntity = kidData.findContactByCaregiver(caregiver.getId());
		if (contactEntity != null) {
			// A contact linked to the caregiver decides whether the role is shown as contact zero
			// and whether it is shown as pending, which is the case for any contact not yet
			// accepted.
			PermissionLevel.applyDisplayName(kidRole, contactEntity.isContactZero(), binding.role, !contactEntity.isAccepted());
		}
		else {
			String roleName = kidRole.get_Display_Name();
			// With no linked contact the role's display name gets a leading question mark, so a
			// role shown as X reads ?X.
			binding.role.setText('?' + roleName);
		}
		
		binding.deviceAccess.setVisibility(View.VISIBLE);
		Context context = binding.deviceAccess.getContext();
		String contactAvailable = ContactBook.getFormattedLabelContactAvailable(context, kidEntry.contactCount, kidEntry.maxContacts);
		binding.deviceAccess.setText(contactAvailable);
	}
	
	
	public static final class PermissionViewHolder extends BaseListAdapter.BaseViewHolder
	{
		public final LayoutContactKidPermissionsItemBinding binding;
		
		public PermissionViewHolder(@NonNull LayoutContactKidPermissionsItemBinding binding)
		{
			super(binding.rootView);
			this.binding = binding;
		}
	}
}
