/*
 * Holds the observable result of a find-device request and defines the background task that
 * produces it. FindDeviceTask posts an action to the main thread before it starts and calls the
 * find-device API in doInBackground. It then reduces the outcome to a boolean, which onPostExecute
 * turns into a SUCCESS or ERROR Resource on the LiveData passed to it.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;

public class DeviceFindViewModel extends AndroidViewModel {
    /**
     * Observers see either SUCCESS with TRUE or ERROR with FALSE, as set by
     * FindDeviceTask.onPostExecute.
     */
    public final MutableLiveData<Resource<Boolean>> findDeviceResult;

    public DeviceFindViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        findDeviceResult = new MutableLiveData<>();
        new Pair<>(null, null);
    }


    public static final class FindDeviceTask extends AsyncTaskBase {
        public final DeviceData device;
        public final MutableLiveData<Resource<Boolean>> liveData;


        public FindDeviceTask(DeviceData deviceData, MutableLiveData mutableLiveData) {
            this.device = deviceData;
            this.liveData = mutableLiveData;
        }


        @Override
        public final void onPreExecute() {
            // The action is posted to the main thread with kind 4 rather than run inline.
            AppUtils.postToMainThread(new ActionRunnable2(this, 4));
        }


        @Override
        public final Object doInBackground(Object[] params) {
            DeviceData deviceData = this.device;
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> findDevice = GPALS_LIB.findDevice(deviceData);
            // A failed API call yields FALSE whatever the device type.
            if (!findDevice.isSuccess()) {
                return Boolean.FALSE;
            }
            // For command-based devices, success also needs a notification response that requires
            // no acknowledgement. Example: a successful call whose response has isAckRequired()
            // true gives false, and so does a call with no response at all.
            if (deviceData.getDeviceSpec().useCommand()) {
                boolean z = true;
                if (!findDevice.hasNotifResponse() || findDevice.getNotificationRequest().response.isAckRequired())
                    z = false;
                return z;
            }
            // Devices that don't use commands count as found as soon as the API call succeeds.
            return Boolean.TRUE;
        }


        @Override
        public final void onPostExecute(Object obj) {
            Boolean bool = (Boolean) obj;
            // A null result is handled like false and posts ERROR.
            if (bool != null && bool) {
                this.liveData.setValue(new Resource<>(Resource.Status.SUCCESS, Boolean.TRUE, null));
            } else {
                this.liveData.setValue(new Resource<>(Resource.Status.ERROR, Boolean.FALSE, null));
            }
        }
    }
}
