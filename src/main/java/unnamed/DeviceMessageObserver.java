/*
 * Keeps a chat-member list in step with the latest message: for each MessageEntity from an
 * observed LiveData it finds the member whose id matches and updates or clears that member's
 * digest and timestamp. The list held by the ChatLauncher's chatMembers is edited in place and
 * then set again on the MediatorLiveData so its observers are notified. Nothing happens until
 * chatMembers holds a list.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

import java.util.Iterator;

public final class DeviceMessageObserver implements Observer {
    public final ChatLauncher viewModel;
    public final MediatorLiveData liveData;
    public final AttachmentInfo deviceRef;

    public DeviceMessageObserver(ChatLauncher chatLauncher, MediatorLiveData liveData, AttachmentInfo deviceRef) {
        this.viewModel = chatLauncher;
        this.liveData = liveData;
        this.deviceRef = deviceRef;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null message takes the clearing branch, which looks the member up by deviceRef.title
        // instead of a message's device id.
        MessageEntity messageEntity = (MessageEntity) obj;
        ItemListById itemListById = this.viewModel.chatMembers.getValue();
        if (itemListById != null) {
            MutableLiveData mutableLiveData = this.liveData;
            Object match;
            if (messageEntity != null) {
                // Only the first member whose id equals this device id is updated; a null device
                // id throws NullPointerException on equals.
                String deviceId = messageEntity.getDeviceId();
                Iterator it = itemListById.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = it.next();
                    if (deviceId.equals(((Item) next).id)) {
                        match = next;
                        break;
                    }
                }
                // A matched member must be a WatchConversationItem; any other Item type fails this
                // cast.
                WatchConversationItem updatedItem = (WatchConversationItem) match;
                if (updatedItem != null) {
                    updatedItem.digest = messageEntity.getDigest();
                    updatedItem.timestamp = messageEntity.getTimestamp();
                    // The same list object is set again to notify observers; as LiveData requires,
                    // setValue must run on the main thread.
                    mutableLiveData.setValue(itemListById);
                    return;
                }
                // With no matching member the list is left unchanged and nothing is emitted.
                return;
            }
            String str = this.deviceRef.title;
            Iterator it2 = itemListById.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                Object next2 = it2.next();
                if (str.equals(((Item) next2).id)) {
                    match = next2;
                    break;
                }
            }
            WatchConversationItem clearedItem = (WatchConversationItem) match;
            if (clearedItem != null) {
                clearedItem.digest = null;
                clearedItem.timestamp = 0L;
                mutableLiveData.setValue(itemListById);
            }
        }
    }
}
