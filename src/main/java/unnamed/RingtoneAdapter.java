/*
 * RecyclerView adapter that shows ringtones as radio-button rows. The constructor finds the
 * initially selected ringtone's position by key. `onBindViewHolder` shows each row's display name,
 * or its key when the name is empty, and checks the selected row and bolds its title. Each row
 * gets a click listener carrying its index. When no selection is known, row 0 appears checked.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public final class RingtoneAdapter extends BaseListAdapter {

    public final List<DeviceMediaEntity> ringtones;
    public final RingtoneSelectionListener listener;
    /**
     * -1 means no known selection. It stays -1 when the ringtone is null or has an empty key;
     * otherwise it takes whatever `indexOfKey` returns.
     */
    public int selectedPosition = -1;
    public DeviceMediaEntity selectedRingtone;

    public RingtoneAdapter(List<DeviceMediaEntity> dataList, RingtoneSelectionListener listener, DeviceMediaEntity selectedRingtone) {
        // The list is cast to `ArrayList` for the base class, so passing any other `List` type
        // fails here.
        super((ArrayList) dataList);

        this.ringtones = dataList;
        this.listener = listener;
        this.selectedRingtone = selectedRingtone;
        if (null != selectedRingtone && !TextUtils.isEmpty(selectedRingtone.getKey())) {
            int position = MessageUtils.indexOfKey(ringtones, this.selectedRingtone.getKey(), false);
            this.selectedPosition = position;
        }
    }

    /**
     * Holds the row's radio button, title and clickable container, looked up by id once per
     * inflated row.
     */
    public static final class ViewHolder extends BaseListAdapter.BaseViewHolder {
        public final RadioButton radioButton;
        public final TextView titleView;

        public final View rowView;

        public ViewHolder(final View view) {
            super(view);

            this.radioButton = (RadioButton) view.findViewById(R.id.rbRingtoneLine);
            this.titleView = (TextView) view.findViewById(R.id.tvRingtoneLine);
            this.rowView = view.findViewById(R.id.rlRingtoneLine);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int displayIndex) {
        ViewHolder theHolder = (ViewHolder) holder;
        String displayName;
        // Rows whose display name is null or empty show the key instead.
        if (TextUtils.isEmpty(this.ringtones.get(displayIndex).getDisplayName())) {
            displayName = this.ringtones.get(displayIndex).getKey();
            theHolder.titleView.setText(displayName);
        } else {
            displayName = this.ringtones.get(displayIndex).getDisplayName();
            theHolder.titleView.setText(displayName);
        }


        // With no selection, only row 0 is checked and the title typeface is not touched.
        if (selectedPosition == -1) {
            theHolder.radioButton.setChecked(displayIndex == 0);
        } else {
            CompoundButton radioButton = theHolder.radioButton;
            TextView titleView = theHolder.titleView;
            radioButton.setChecked(selectedPosition == displayIndex);
            // With `selectedPosition` 2, row 2 is checked and bold; rows 0, 1 and 3 are unchecked
            // and normal.
            if (selectedPosition == displayIndex) {
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTypeface(null, Typeface.NORMAL);
            }
        }


        // The index is stored both as the row's tag and in the click listener, which also receives
        // this adapter.
        theHolder.rowView.setTag(displayIndex);
        theHolder.rowView.setOnClickListener(new RingtoneClickListener(this, displayIndex));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = ViewInflater.inflate(parent, R.layout.layout_line_ringtone, parent, false);

        return new ViewHolder(itemView);
    }
}
