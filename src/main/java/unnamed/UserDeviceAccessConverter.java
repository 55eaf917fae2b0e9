package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.norveno.shared.helpers.DeviceAccess;

/**
 * Room converter for the access columns (devices.userDeviceAccess, contacts.deviceAccess): the
 * access is stored as JSON.
 */
public class UserDeviceAccessConverter {

    @TypeConverter
    public static DeviceAccess toDeviceAccess(String value) {
        return value == null ? null : new Gson().fromJson(value, DeviceAccess.class);
    }

    @TypeConverter
    public static String fromDeviceAccess(DeviceAccess deviceAccess) {
        return deviceAccess == null ? null : new Gson().toJson(deviceAccess);
    }
}
