/*
 * Handles the boolean outcome of a permission request. When it is granted, it opens the system
 * contact picker limited to phone entries and sends the pick result to a ContactPhotoCallback
 * through ActivityResultHelper. When it is denied, it posts a DispatchRunnable8 of kind 12 to the
 * main thread.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResultCallback;

public final class ContactPickResult implements ActivityResultCallback {

	public final ActivityResultHelper activity;
	public final PermissionRequester permissions;

	public ContactPickResult(
			ActivityResultHelper activity,
			PermissionRequester permissions){
		this.activity = activity;
		this.permissions = permissions;
	}

	@Override
	public void onActivityResult(Object output) {
		// The output must be a non-null Boolean, since it is unboxed directly.
		boolean granted = (boolean)output;

		if(granted) {
			Intent intent  = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

			// setDataAndType replaces the contacts URI given above with a null data URI, so only
			// the phone content type is left to pick by.
			intent.setDataAndType(null, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
			ContactPhotoCallback getPhoto = new ContactPhotoCallback();
			this.activity.launchWithCallback(intent, getPhoto);
		}
		else{
			AppUtils.runOnMainThread(new DispatchRunnable8(this.permissions, 12));
		}
	}
}
