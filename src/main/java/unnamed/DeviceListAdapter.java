/*
 * Shows a RecyclerView list of named devices, where each item pairs a display name with device
 * data, in DeviceStatusView rows inflated from a layout the caller picks. The constructor fixes
 * the layout, battery visibility and lifecycle owner. onCreateViewHolder inflates and wraps each
 * row, and onBindViewHolder fills it from the matching DeviceItem. Binding wires find-device,
 * click and actuator listeners that carry the adapter and holder, and starts observing the device
 * under the lifecycle owner. The row root must be an ActuableItemLayout, whose reveal state
 * follows the base adapter's edit mode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Objects;

public final class DeviceListAdapter extends BaseListAdapter {
    /**
     * Passed to every bound status view to show or hide its battery status.
     */
    public final boolean batteryVisible;
    @LayoutRes
    public final int layoutResId;
    /**
     * Given to each status view so it observes its device under this owner.
     */
    public final LifecycleOwner lifecycleOwner;
    public KidDeviceFragmentOwner deviceCallback;

    /**
     * Caches the status view and the optional action view, found once per inflated row.
     */
    public static final class DeviceViewHolder extends BaseListAdapter.BaseViewHolder {
        public final DeviceStatusView statusView;
        public final @Nullable View actionView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.deviceStatusView);
            // findViewById returns null when the layout has no view with this id, so layouts
            // without an action button are allowed.
            actionView = itemView.findViewById(R.id.action);
        }
    }

    /**
     * List value whose equality and hash come from the name/device pair, so two items with equal
     * pairs count as the same.
     */
    public static final class DeviceItem extends BaseValue {
        public final Pair<String, DeviceData> pair;

        public DeviceItem(Pair<String, DeviceData> pair) {
            this.pair = pair;
        }

        @Override public final boolean equals(Object o) {
            if (o instanceof DeviceItem) {
                DeviceItem deviceItem = (DeviceItem) o;
                if (Objects.equals(pair, deviceItem.pair)) {
                    return true;
                }
            }
            return false;
        }

        @Override public final int hashCode() {
            return Objects.hashCode(pair);
        }

        /**
         * Field names come from splitting "b" on ";", which gives one name matched to the pair, so
         * the output reads "DeviceItem[b=" followed by the pair and "]".
         */
        @Override public final String toString() {
            Object[] values = new Object[1];
            int index = 0;
            values[0] = pair;
            String[] names;
            if ("b".length() == 0) {
                names = new String[0];
            } else {
                names = "b".split(";");
            }
            StringBuilder builder = new StringBuilder();
            builder.append(DeviceItem.class.getSimpleName());
            builder.append("[");
            for (; index < names.length; index++) {
                builder.append(names[index]);
                builder.append("=");
                builder.append(values[index]);
                if (index != names.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }

    /**
     * items is passed to the base adapter and must hold DeviceItem values, because binding reads
     * them as such.
     */
    public DeviceListAdapter(@LayoutRes int layoutResId, ArrayList items, boolean batteryVisible, LifecycleOwner lifecycleOwner) {
        super(items);
        this.batteryVisible = batteryVisible;
        this.layoutResId = layoutResId;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);

        return new DeviceViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DeviceViewHolder instances.
        DeviceViewHolder itemViewHolder = (DeviceViewHolder) holder;
        ArrayList<DeviceItem> items = this.items;
        DeviceData deviceData = items.get(position).pair.second; // second is DeviceData
        // When an item has no device data, none of its views or listeners are bound.
        if (deviceData == null) return;
        itemViewHolder.itemView.getContext();
        deviceData.getDevice().getDeviceLabelResource();
        String name = items.get(position).pair.first;
        DeviceStatusView deviceStatusView = itemViewHolder.statusView;
        deviceStatusView.setVisibleBatteryStatus(batteryVisible);
        deviceStatusView.setGadgetLabel(name, deviceData.getDeviceSpec());
        deviceStatusView.binding.dotLoadingView.setVisibility(View.GONE);
        // The same click listener serves both the action view and the status view, so a tap on
        // either goes through one path.
        deviceStatusView.setOnFindDeviceClickListener(new ActionClickListener4(0, this, itemViewHolder));
        deviceStatusView.observeDevice(deviceData, lifecycleOwner);
        ClickActionListener clickAction = new ClickActionListener(0, this, itemViewHolder);
        if (itemViewHolder.actionView != null) {
            itemViewHolder.actionView.setOnClickListener(clickAction);
        }
        deviceStatusView.setOnClickListener(clickAction);
        ((ActuableItemLayout) itemViewHolder.itemView).animateReveal(super.editMode);
        ((ActuableItemLayout) itemViewHolder.itemView).setOnActuatorListener(new ClickHandler6(0, this, itemViewHolder));
    }
}
