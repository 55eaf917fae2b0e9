package unnamed;

/**
 * Battery state of one device, read from devices_status by DeviceDao.getLiveDeviceBatteryStatus;
 * the query's column aliases are these field names.
 */
public class DeviceBatteryStatus {
    public String deviceId;
    public float batteryLevel;
    public boolean batteryCharging;
    public boolean batteryPowered;
    public long lastUpdateTimeStamp;
}
