/*
 * Serves several screens with one click listener: mode picks the action, and target and data are
 * cast to whatever that action needs. Mode 0 opens the info screen of a tapped device row. Mode 1
 * acts on an image source chosen in a dialog. Any other mode toggles a caregiver location alerts
 * permission.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;

public final class ClickActionListener implements View.OnClickListener
{
	/**
	 * Selects the branch in onClick; 0 and 1 have their own cases, and every other value takes the
	 * default toggle.
	 */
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
				// getBindingAdapterPosition is negative when the holder is no longer bound, so the
				// id >= 0 check keeps a stale click from indexing items.
				int id = ((DeviceListAdapter.DeviceViewHolder) this.data).getBindingAdapterPosition();
				KidDeviceFragmentOwner callback = deviceAdapter.deviceCallback;
				if (callback != null && id >= 0) {
					DeviceListAdapter.DeviceItem item = (DeviceListAdapter.DeviceItem) deviceAdapter.items.get(id);
					callback.fragment.getNavigationCallback().showDeviceInfo(item.pair.second.getDevice().getId());
				}
				break;
			case 1:
				DispatchingCallback2 dispatcher = (DispatchingCallback2) this.target;
				InteractBoxDialog dialog = (InteractBoxDialog) this.data;
				// The clicked view's tag must hold an Integer ordinal of ImageSourceChoice; any
				// other tag fails the cast.
				ImageSourceChoice choice = ImageSourceChoice.values()[(Integer) view.getTag()];
				CameraCaptureRequester requester = (CameraCaptureRequester) dispatcher.target;
				switch (choice) {
					case Choice1:
						requester.cameraPermission.request(new ResultDispatcher(requester, 2));
						break;
					case Choice2:
						if (requester.galleryLauncher == null) {
							Logger2.logWarning("Unable to takePictureFromGallery!");
						} else {
							// Builds a chooser over GET_CONTENT for any image type, and offers a
							// PICK from external image storage as an extra initial option.
							Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
							contentIntent.setType("image/*");
							Intent[] initialIntents = new Intent[] {new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)};
							Intent chooser = Intent.createChooser(contentIntent, "Select Image");
							chooser.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
							requester.galleryLauncher.launch(chooser);
						}
						break;
					case Choice3: {
						BitmapCallback bitmapCallback = requester.bitmapCallback;
						if (bitmapCallback != null) {
							bitmapCallback.onLoadFailed();
						}
						break;
					}
					default: {
						BitmapCallback bitmapCallback = requester.bitmapCallback;
						break;
					}
				}

				// Runs after every choice, so the dialog closes even when the gallery launcher is
				// missing.
				dialog.dismiss();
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
