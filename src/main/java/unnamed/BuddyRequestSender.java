package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.dao.NotificationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fetches the buddy requests waiting on a device from the server and keeps them in the buddyRequest
 * table the history screen reads. Also keeps the ids of requests the user is answering.
 */
public final class BuddyRequestSender {

    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<>());
    private static final Set<Object> PENDING = Collections.synchronizedSet(new HashSet<>());

    private BuddyRequestSender() {
    }

    /**
     * Replaces the stored requests of the device with the server's, off the main thread. Without
     * force a device whose fetch is still running is skipped.
     */
    public static void retrieveBuddyRequests(String deviceId, boolean force) {
        if (deviceId == null || (!RUNNING.add(deviceId) && !force)) {
            return;
        }
        BackgroundExecutors.getExecutor().execute(() -> {
            try {
                fetch(deviceId);
            } finally {
                RUNNING.remove(deviceId);
            }
        });
    }

    /** Replaces the stored requests of the device with the server's, on the calling thread. */
    public static void fetch(String deviceId) {
        GPALSResponse<GPALS_ApiSingleResponseBody.GetBuddyRequest> response = GPALS_LIB.fetchBuddyRequests(deviceId);
        if (response == null || !response.isSuccess() || response.successPayload == null
                || response.successPayload.getTheData() == null) {
            ErrorDialogHandler.logUnmanagedResponse(response);
            return;
        }
        ArrayList<BuddyDevicesRequests> devices = response.successPayload.getTheData().getDevicesRequests();
        NotificationDao dao = GizmoApp.getRepository().database.notifDao();
        if (devices == null || devices.isEmpty()) {
            dao.deleteDeviceRequests(deviceId);
            return;
        }
        for (BuddyDevicesRequests device : devices) {
            String id = device.getId() != null ? device.getId() : deviceId;
            dao.deleteDeviceRequests(id);
            ArrayList<BuddyRequest> requests = device.getPendingRequests();
            if (requests == null) {
                continue;
            }
            for (BuddyRequest request : requests) {
                if (request.deviceId == null) {
                    request.deviceId = id;
                }
            }
            dao.insertBuddyRequests(requests);
        }
    }

    /** Marks a request as being answered, or clears the mark once the answer came back. */
    public static void setPending(Object requestId, boolean pending) {
        if (pending) {
            PENDING.add(requestId);
        } else {
            PENDING.remove(requestId);
        }
    }
}
