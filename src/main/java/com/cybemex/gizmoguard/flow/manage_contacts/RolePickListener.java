/*
 * Applies a role picked in a permission spinner to the matching DeviceAccess. It walks up to the
 * access layout, whose tag holds the DeviceAccess and whose spinner's tag holds the list of
 * PermissionLevel choices, and maps the picked position to a level. Only when that level differs
 * from the current role does it update the access, have the owning PermissionsAdapter rebind the
 * layout, and mark its notifier as changed.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.widget.LabelledSpinner;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.PermissionLevel;

/**
 * Listener for {@link DeviceAccess} role changes.
 *
 * @see DeviceAccess
 */
public final class RolePickListener implements AdapterView.OnItemSelectedListener
{
	public final DeviceEntity	device;
	
	public final PermissionsAdapter owner;
	
	
	public RolePickListener(PermissionsAdapter permissionsAdapter, DeviceEntity device)
	{
		this.owner  = permissionsAdapter;
		this.device = device;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onItemSelected(AdapterView<?> spinnerView, View selectionView, int position, long rowId)
	{
		// Assumes the spinner sits exactly three levels below the access layout.
		ViewGroup      userAccessLayout = (ViewGroup) spinnerView.getParent().getParent().getParent();
		
		if (userAccessLayout != null)
		{
			DeviceAccess   userDeviceAccess = (DeviceAccess) userAccessLayout.getTag();
			LabelledSpinner roleSpinner     = userAccessLayout.findViewById(R.id.ls_permissionLevel);
			
			@SuppressWarnings("unchecked")
			ArrayList<PermissionLevel> permLevels = roleSpinner == null ? null : (ArrayList<PermissionLevel>) roleSpinner.getTag();
			
			// If the spinner or its tag is missing, the selection is treated as
			// PermissionLevel.None.
			PermissionLevel selectedRole = permLevels == null ? PermissionLevel.None : permLevels.get(position);
			
			// Picking the role that is already set, as happens when the spinner first reports its
			// selection, does nothing and marks nothing as changed.
			if (selectedRole != userDeviceAccess.get_role())
			{
				userDeviceAccess.setAccess(selectedRole);
				
				owner.bindDeviceAccessViews(userAccessLayout, device, userDeviceAccess);
				
				// Marked only after the views have been rebound with the new access.
				owner.notifier.markChanged();
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onNothingSelected(AdapterView<?> spinnerView)
	{
		// unused
	}
}
