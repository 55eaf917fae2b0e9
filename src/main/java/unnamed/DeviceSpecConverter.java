package unnamed;

import androidx.room.TypeConverter;

/**
 * Room converter for the devices.deviceSpec column: the model is stored by its constant name.
 */
public class DeviceSpecConverter {

    @TypeConverter
    public static DeviceModel toDeviceModel(String value) {
        return value == null ? null : DeviceModel.valueOf(value);
    }

    @TypeConverter
    public static String fromDeviceModel(DeviceModel deviceModel) {
        return deviceModel == null ? null : deviceModel.name();
    }
}
