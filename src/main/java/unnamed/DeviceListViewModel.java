/*
 * Holds the live data a device list screen observes, and filters the device list that a shared
 * loader provides. Only devices whose spec reports belongsToRegular are kept.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceListViewModel extends ViewModel {
    /**
     * Must be set before getVisibleDevices is called. Its device list is filled on the first call
     * and reused on later calls.
     */
    public BundleTaskContinuation loader;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Integer> count;
    public final MutableLiveData<List<DeviceLog>> contacts;
    public final MutableLiveData<File> photoFile;
    public final MutableLiveData<Boolean> syncing;
    public DeviceData selectedDevice;

    public DeviceListViewModel() {
        super();
        this.loading = new MutableLiveData();
        this.count = new MutableLiveData();
        this.contacts = new MutableLiveData();
        this.photoFile = new MutableLiveData();
        this.syncing = new MutableLiveData();
    }

    /**
     * Builds a new list on each call, so callers can change the result without touching the
     * loader's cached list. An empty result means no loaded device passed the filter.
     */
    public final ArrayList getVisibleDevices() {
        ArrayList deviceDatas = new ArrayList();
        BundleTaskContinuation loader = this.loader;
        // Load the device list lazily on first access
        if ((List) loader.devices == null) {
            loader.devices = ((FamilyRepository) loader.repository).getDevices();
        }
        Iterator it = ((List)loader.devices).iterator();
        while(it.hasNext()) {
            DeviceData deviceData = (DeviceData) it.next();
            // Devices whose spec does not report belongsToRegular are left out of the result.
            if(deviceData.getDevice().getDeviceSpec().belongsToRegular()) {
                deviceDatas.add(deviceData);
            }
        }
        return deviceDatas;
    }
}
