/*
 * Binds a list of time rules to rows that show a name, a circular icon, an on/off toggle and a
 * status line. Rows are inflated from one layout and bound from the items field, not from the list
 * given to the constructor, so items must be set before the first bind. Each bind attaches a fresh
 * check listener holding this adapter and the row's holder.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AppGameAdapter extends BaseListAdapter {

    /**
     * Read by position on every bind, so a null list or an out-of-range position throws.
     */
    public List<TimeRule> items;
    public String filterText;



    /**
     * Looks up the row's four views once, so each bind only sets values on them.
     */
    public static final class AppGameViewHolder extends BaseListAdapter.BaseViewHolder {
        public final ToggleButton enabledToggle;
        public final TextView enabledLabel;
        public final TextView nameText;
        public final ImageView iconView;

        public AppGameViewHolder(View itemView) {
            super(itemView);

            //text views
            enabledLabel = (TextView) itemView.findViewById(R.id.appEnabled);

            //other
            enabledToggle = (ToggleButton) itemView.findViewById(R.id.swAppEnabled);
            nameText = (TextView) itemView.findViewById(R.id.appName);
            iconView = (ImageView) itemView.findViewById(R.id.appIcon);
        }
    }

    public AppGameAdapter(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new AppGameViewHolder(ViewInflater.inflate(parent, R.layout.app_game_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppGameViewHolder viewHolder = (AppGameViewHolder) holder;
        final ToggleButton enabledToggle = viewHolder.enabledToggle;
        final TextView enabledLabel = viewHolder.enabledLabel;
        final TextView nameText = viewHolder.nameText;
        final ImageView iconView = viewHolder.iconView;
        final List<TimeRule> localItems = this.items;

        // The rule's source string is parsed as a Uri and loaded by Glide, then centre-cropped and
        // clipped to a circle.
        nameText.setText(localItems.get(position).label);
        com.bumptech.glide.Glide.with(iconView.getContext())
                .load(Uri.parse(localItems.get(position).source))
                .centerCrop()
                .circleCrop()
                .into(iconView);

        if (localItems.get(position).enabled) {
            enabledLabel.setText("Turned on");
            iconView.setEnabled(true);
        } else {
            iconView.setEnabled(false);
            // A null or zero start time has no known switch-off moment, so only the plain off text
            // is shown.
            if (localItems.get(position).startTime == null || localItems.get(position).startTime == 0) {
                enabledLabel.setText("Turned off");
            } else {
                // startTime is in seconds and is scaled to milliseconds for Date. The month name
                // is always in US English, whatever the device locale.
                Date date = new Date(localItems.get(position).startTime * 1000L);
                DateFormat df = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
                enabledLabel.setText("Turned off since " + df.format(date));
            }
        }
        // The checked state is set before the new listener is attached, so this bind's own
        // setChecked call is not reported to it.
        enabledToggle.setChecked(localItems.get(position).enabled);
        enabledToggle.setOnCheckedChangeListener(new ManageAppsCheckListener(this, viewHolder));
    }
}
