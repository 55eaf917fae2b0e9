/*
 * Lists a kid's alerts as rows built from AlertItem values held in the base adapter's items list.
 * Each row shows its icon, title and description, and its reveal state follows the adapter's
 * editMode on every bind. A tap on the row container reaches AlertsAdapterCallback only when the
 * account is a guardian and edit mode is off. The row's actuator is handled by a
 * DispatchingClickListener2 instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * The kid's alerts in one list: time alerts, time-range locates and location alerts, each row
 * with its icon, name and when it applies. Rows slide open in edit mode; a tap opens the alert.
 */
public final class AlertsAdapter extends BaseListAdapter<RecyclerView.ViewHolder, AlertsAdapter.AlertItem> {
    public final AlertsAdapterCallback callback;
    /** Only guardians may open or delete an alert. */
    public boolean guardian;
    public boolean hasContent = true;

    public AlertsAdapter(AlertsAdapterCallback callback) {
        super(new ArrayList<>());
        this.callback = callback;
    }

    /** One row: what kind of alert, the device it is set on and its ids there. */
    public static final class AlertItem {
        public enum AlertType {
            TIME,
            RANGE,
            LOCATION
        }

        public final int iconRes;
        public final String title;
        public final String description;
        /**
         * May be null; AlertsAdapterCallback then opens the alert with id -1.
         */
        public final Long serverId;
        /**
         * The alert's index on the device; removeAlarm reads the same index from the time alert
         * when deleting.
         */
        public final Integer deviceIndex;
        public final String deviceId;
        public final AlertType type;
        public final boolean enabled;

        public AlertItem(int iconRes, String title, String description, Long serverId, Integer deviceIndex, String deviceId, AlertType type, boolean enabled) {
            this.iconRes = iconRes;
            this.title = title;
            this.description = description;
            this.serverId = serverId;
            this.deviceIndex = deviceIndex;
            this.deviceId = deviceId;
            this.type = type;
            this.enabled = enabled;
        }
    }

    public final class AlertViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;

        public AlertViewHolder(View view) {
            super(view);
            icon = view.findViewById(android.R.id.icon);
            title = view.findViewById(R.id.genericTitle);
            description = view.findViewById(R.id.description);
            view.findViewById(R.id.itemContainer).setOnClickListener(v -> {
                // getBindingAdapterPosition returns -1 while the row has no adapter position, for
                // example during a removal animation. The check keeps items.get from being called
                // with that value.
                int position = getBindingAdapterPosition();
                if (position >= 0 && guardian && !editMode) {
                    callback.onAlertClicked(items.get(position));
                }
            });
            ((ActuableItemLayout) view).setOnActuatorListener(new DispatchingClickListener2(this, 14));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlertViewHolder(ViewInflater.inflate(parent, R.layout.layout_kid_alert_item, null, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only AlertViewHolder rows.
        AlertViewHolder row = (AlertViewHolder) holder;
        AlertItem item = items.get(position);
        row.icon.setImageResource(item.iconRes);
        row.title.setText(item.title);
        row.description.setText(item.description);
        ((ActuableItemLayout) row.itemView).animateReveal(editMode);
    }
}
