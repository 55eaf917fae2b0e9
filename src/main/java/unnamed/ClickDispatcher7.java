package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;

/**
 * One listener class serves two click sources. type 0 handles a contact row, and any other value
 * handles the edit-messages entry of a MessageFragment's more-options dialog.
 */
public final class ClickDispatcher7 implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object target;
    public final Object item;

    public ClickDispatcher7(Object owner, int type, Object target, Object item) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                KidContactAdapter adapter = (KidContactAdapter) this.owner;
                KidContactAdapter.ContactViewHolder holder = (KidContactAdapter.ContactViewHolder) this.target;
                KidContactItemRow data = (KidContactItemRow) this.item;
                int position = holder.getBindingAdapterPosition();
                // Position -1 means the holder is no longer bound to an adapter position, so the
                // click is ignored.
                if (adapter.itemClickListener != null && position != -1) {
                    adapter.itemClickListener.onItemClick(v, position, data);
                }
                return;
            default:
                MessageFragment messageFragment = (MessageFragment) this.owner;
                Dialog dialog = (Dialog) this.target;
                DeviceEntity deviceEntity = (DeviceEntity) this.item;
                // The dialog is dismissed before the device's canned messages open.
                dialog.dismiss();
                messageFragment.navigationCallback.showCannedMessages(deviceEntity.getId());
                return;
        }
    }
}
