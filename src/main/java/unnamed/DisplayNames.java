package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

public final class DisplayNames {

    /**
     * Gets the name of the given profile.
     * Looks the profile up by its id first and then as a phone number.
     *
     * @param profileUUID Profile id or phone number to look up
     */
    public static String getContactName(Context context, String profileUUID) {

        // First looks the string up as a profile id.
        ProfileEntity profile = GizmoApp.getRepository().getProfileStore().findEntry(profileUUID);

        if (profile == null) {
            // If that fails, tries the same string again as a phone number.
            profile = GizmoApp.getRepository().getProfileStore().findEntry(new PhoneNumber(profileUUID));
        }

        if (profile == null) {
            // Falls back to the "former contact" label when no profile is found
            return context.getString(R.string.history_former_contact);
        } else {
            return profile.getName();
        }
    }

    /**
     * Gets the name of the first kid profile of the given device,
     * or the default kid label if there is none.
     *
     * @param deviceData Which device to fetch the name from
     */
    public static String getKidName(Context context, @Nullable DeviceData deviceData) {
        // Falls back to the default kid label when either the device or its first kid profile is
        // null.
        if(deviceData != null && deviceData.getFirstKidProfile()!= null) {
            // Calls the getter a second time, which relies on it returning the same profile as the
            // check.
            return deviceData.getFirstKidProfile().getName();
        } else {
            return context.getString(R.string.history_default_kid);
        }
    }

}
