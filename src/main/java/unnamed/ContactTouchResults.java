package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The batched contact calls of the contacts screens: removal of contacts on their watches, and the
 * re-sync the watches need after their contact books changed. Each batch answers a
 * {@link ResponseCallback} with one {@link ResponsePair} per contact.
 */
public final class ContactTouchResults {

    private ContactTouchResults() {
    }

    /**
     * Removes the contacts on the server behind a progress dialog; the callback gets the pairs.
     */
    public static void removeContacts(Context context, List<ContactEntity> contacts, ResponseCallback callback) {
        CommonUtils.showProgressDialogAndRun(context, R.string.contact_saving_title, 0, new RemoveContactsTask(contacts, callback));
    }

    /**
     * Asks every watch of the family to fetch its contact book again, off the main thread.
     */
    public static void refresh() {
        BackgroundExecutors.getExecutor().execute(ContactTouchResults::resyncAllDevices);
    }

    /** Same as {@link #refresh()}, after contacts were added with buddy roles. */
    public static void requestSync() {
        refresh();
    }

    /** Same as {@link #refresh()}, after contacts were updated. */
    public static void notifyAllUpdated() {
        refresh();
    }

    public static void resyncAllDevices() {
        ArrayList<DeviceEntity> devices = new ArrayList<>();
        for (DeviceData data : GizmoApp.getRepository().getDevices()) {
            DeviceEntity device = data.getDevice();
            if (device != null && device.isUserOwner()) {
                devices.add(device);
            }
        }
        for (DeviceEntity device : devices) {
            GPALSResponse<?> response = GPALS_LIB.forceDeviceToReSyncContacts(device);
            if (response == null || !response.isSuccess()) {
                Logger2.warn("contacts re-sync failed for device " + device.getId());
            }
        }
    }

    /**
     * Told the outcome of a batch: onSuccess with the {@link ResponseResult}, onFailure or
     * onCancelled when the batch could not run because the session has to be renewed.
     */
    public abstract static class ResponseCallback extends ErrorDialogHandler<Object> {

        public ResponseCallback(Context context) {
            super(context);
        }

        /** No token, or the server refused it: the session-expired dialog. */
        public void onFailure() {
            onLoading();
        }

        public void onCancelled() {
            onFailure();
        }

        /**
         * One contact of a batch and the server's answer for it. first may be null when the
         * contact could not be built; second is null when nothing was sent.
         */
        public static class ResponseEntry extends Pair<ContactEntity, GPALSNotificationResponse> {
            public ResponseEntry(ContactEntity contact, GPALSNotificationResponse response) {
                super(contact, response);
            }
        }

        public static final class ResponsePair extends ResponseEntry {
            public ResponsePair(ContactEntity contact, GPALSNotificationResponse response) {
                super(contact, response);
            }
        }

        /**
         * The answers of one batch, in request order. expected is the number of contacts sent.
         */
        public static final class ResponseResult extends ArrayList<ResponsePair> {
            public final int expected;

            public ResponseResult(int expected) {
                super(expected);
                this.expected = expected;
            }

            /** Every contact of the batch has its answer. */
            public boolean isComplete() {
                return size() >= expected;
            }

            /** Complete, and no answer is a failure (a pair without an answer counts as done). */
            public boolean isAllSuccess() {
                if (!isComplete()) {
                    return false;
                }
                for (ResponsePair pair : this) {
                    if (pair.second != null && !pair.second.isSuccess()) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
