/*
 * Handles a click in one of five ways chosen by action, casting command and payload to the objects
 * that way needs. The fields are set only in the constructor, so one listener always does the same
 * thing. The ways are: show the kid device for a clicked list row, passing its device id and child
 * id; dismiss a dialog and run an operation; start a firmware check task for a string; run an
 * optional runnable and hide the tabs overlay; or open a message preview.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int action;
    public final Object command;
    public final Object payload;

    public ActionClickListener4(int action, Object command, Object payload) {
        this.action = action;
        this.command = command;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 3, such as 4 or -1, reaches the default branch and opens a
        // message preview.
        switch (this.action) {
            case 0:
                DeviceListAdapter adapter = (DeviceListAdapter) this.command;
                RecyclerView.ViewHolder deviceViewHolder = (DeviceListAdapter.DeviceViewHolder) this.payload;
                // A holder that is no longer bound to the adapter reports a negative position, so
                // this check keeps a late click from indexing items. Nothing happens when no
                // callback is set.
                if (adapter.deviceCallback != null && deviceViewHolder.getBindingAdapterPosition() >= 0) {
                    KidDeviceFragmentOwner callback = adapter.deviceCallback;
                    DeviceListAdapter.DeviceItem item = (DeviceListAdapter.DeviceItem) adapter.items.get(deviceViewHolder.getBindingAdapterPosition());
                    callback.getClass();
                    if (item != null) {
                        Pair pair = item.pair;
                        callback.fragment.getNavigationCallback().showKidDevice(((DeviceData) pair.second).getDevice().getId(), ((DeviceData) pair.second).getDevice().getChildId());
                    }
                }
                return;
            case 1:
                Dialog dialog = (com.norveno.shared.interactBoxes.InteractBoxDialog) this.command;
                BaseOperation baseOperation = (BaseOperation) this.payload;
                // The dialog closes first, so it is already gone when perform runs.
                dialog.dismiss();
                baseOperation.perform();
                return;
            case 2:
                FotaManager fotaManager = (FotaManager) this.command;
                String str = (String) this.payload;
                new FirmwareCheckTask(fotaManager, str, false).execute(new Void[0]);
                return;
            case 3:
                TabsActivity tabsActivity = (TabsActivity) this.command;
                Runnable runnable = (Runnable) this.payload;
                TabsActivity current = TabsActivity.instance;
                if (runnable != null) {
                    tabsActivity.getClass();
                    runnable.run();
                }
                // This runs whether or not a runnable was given.
                tabsActivity.hideTabsOverlay();
                return;
            default:
                MessageAdapter.MessageViewHolder messageViewHolder = (MessageAdapter.MessageViewHolder) this.command;
                messageViewHolder.openPreview((Context) this.payload, messageViewHolder.adapter.senderName, "Band");
                return;
        }
    }
}
