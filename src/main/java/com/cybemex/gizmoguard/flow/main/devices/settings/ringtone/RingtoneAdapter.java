/*
 * Shows sound options as radio-button rows and keeps one selected row. The constructor turns the
 * preselected option's name into a position. onBindViewHolder checks and bolds the row at that
 * position. When a row is clicked, its listener reads the row's position from the view tag, marks
 * that option selected, passes it to the selection listener and redraws every row. The same list
 * object backs both this class and the base adapter, and a click changes it in place.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.ringtone;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.BaseListAdapter;
import unnamed.Checks;
import unnamed.RingtoneSelectionListener;
import unnamed.SoundOption;

public class RingtoneAdapter extends BaseListAdapter<RingtoneAdapter.ViewHolder, SoundOption> {

    public final List<SoundOption> ringtones;
    public final RingtoneSelectionListener selectionListener;
    /**
     * -1 means nothing is selected yet; while it stays -1, onBindViewHolder checks row 0 instead.
     */
    public int selectedPosition = -1;
    public SoundOption selectedRingtone;

    public RingtoneAdapter(List<SoundOption> ringtones, RingtoneSelectionListener listener,
        SoundOption selectedRingtone) {
        // The cast requires the caller's list to be an ArrayList at runtime, or construction fails
        // with a ClassCastException.
        super((ArrayList<SoundOption>) ringtones);
        this.ringtones = ringtones;
        this.selectionListener = listener;
        this.selectedRingtone = selectedRingtone;
        if (this.selectedRingtone != null && !TextUtils
            .isEmpty(this.selectedRingtone.getName())) {
            // A position is looked up only when a preselected option with a non-empty name is
            // given; with a null option or an empty name, selectedPosition stays -1.
            this.selectedPosition = Checks
                .indexOfName(this.ringtones, this.selectedRingtone.getName());
        }
    }

    public static class ViewHolder extends BaseListAdapter.ItemViewHolder {

        @BindView(R.id.rbRingtoneLine)
        public RadioButton rbRingtone;
        @BindView(R.id.tvRingtoneLine)
        public TextView tvRingtone;
        @BindView(R.id.rlRingtoneLine)
        public View rlRingtone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class MyOnClickListener implements View.OnClickListener {

        public MyOnClickListener() {
        }

        @Override
        public void onClick(@NonNull View view) {

            // The tag holds the position that onBindViewHolder stored on this row's view, boxed as
            // an Integer and unboxed here.
            selectedPosition = (int) view.getTag();
            selectedRingtone = ringtones.get(selectedPosition);
            selectedRingtone.setSelected(true);
            selectedRingtone.setPosition(selectedPosition);
            ringtones.set(selectedPosition, selectedRingtone);

            selectionListener.onRingtoneSelected(ringtones.get(selectedPosition));
            // All rows are redrawn because each row's checked state comes only from
            // selectedPosition; redrawing unchecks the row that was checked before.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The label is shown when it is present, and the name otherwise.
        if (TextUtils.isEmpty(ringtones.get(position).getLabel()))
            viewHolder.tvRingtone.setText(ringtones.get(position).getName());
        else
            viewHolder.tvRingtone.setText(ringtones.get(position).getLabel());
        // Example: with selectedPosition 2 and five rows, only row 2 is checked and bold, and rows
        // 0, 1, 3 and 4 are unchecked with normal text.
        if (selectedPosition == -1) {
            viewHolder.rbRingtone.setChecked(position == 0);
        } else {
            viewHolder.rbRingtone.setChecked(selectedPosition == position);
            if (selectedPosition == position) {
                viewHolder.tvRingtone
                    .setTypeface(null, Typeface.BOLD);
            } else {
                viewHolder.tvRingtone
                    .setTypeface(null, Typeface.NORMAL);
            }
        }

        if (AppFlags.isNewLayout()) {
            AppFlags.setHeight(viewHolder.rlRingtone,
                (int) AppFlags.dpToPx(68));
        }
        // The tag is refreshed on every bind so that a recycled row reports its current position
        // when clicked; a new listener is attached each time.
        viewHolder.rlRingtone.setTag(position);
        viewHolder.rlRingtone.setOnClickListener(new MyOnClickListener());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
            .from(parent.getContext()).inflate(R.layout.layout_line_ringtone, parent, false));
    }
}
