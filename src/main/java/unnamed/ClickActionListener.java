package unnamed;

import android.view.View;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;

/**
 * One click listener for two screens. The mode value picks the branch and how target and data
 * are cast.
 */
public final class ClickActionListener implements View.OnClickListener
{
	public final int mode;
	public final Object target;
	public final Object data;

	public ClickActionListener(int mode, Object target, Object data)
	{
		this.mode = mode;
		this.target = target;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		PermissionsAdapter adapter;
		DeviceAccess access;
		switch (this.mode) {
			case 0:
				DeviceListAdapter deviceAdapter = (DeviceListAdapter) this.target;
				int id = ((DeviceListAdapter.DeviceViewHolder) this.data).getBindingAdapterPosition();
				KidDeviceFragmentOwner callback = deviceAdapter.deviceCallback;
				// The position is negative while the holder is not bound to the adapter. Such
				// clicks are ignored, as are clicks with no callback.
				if (callback != null && id >= 0) {
					DeviceListAdapter.DeviceItem item = (DeviceListAdapter.DeviceItem) deviceAdapter.items.get(id);
					callback.fragment.getNavigationCallback().showDeviceInfo(item.pair.second.getDevice().getId());
				}
				break;
			default:
				adapter = (PermissionsAdapter) this.target;
				access = (DeviceAccess) this.data;
				// Flips the location alerts permission, then marks the list changed so Save is
				// enabled.
				access.set_additionalPermissionForCaregiver_LocationAlerts(!access.is_additionalPermissionForCaregiver_LocationAlerts());
				adapter.notifier.markChanged();
		}
	}
}
