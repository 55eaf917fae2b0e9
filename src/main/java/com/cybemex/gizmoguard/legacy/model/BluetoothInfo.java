package com.cybemex.gizmoguard.legacy.model;

/**
 * The Bluetooth identity a band reported: its name and hardware address.
 */
public class BluetoothInfo {
    private final String mName;
    private final String mAddress;

    public BluetoothInfo(String _name, String _address) {
        this.mName = _name;
        this.mAddress = _address;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }
}
