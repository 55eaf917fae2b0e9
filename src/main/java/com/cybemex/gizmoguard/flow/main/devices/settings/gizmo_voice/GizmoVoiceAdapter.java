/*
 * Lists voice options as single-choice radio rows and tells a GizmoVoiceListener which option was
 * picked, together with its row index. A preselected option is located by id when the adapter is
 * built. Binding labels each row and checks the row at selectedPosition, falling back to row 0
 * while nothing is selected. A tap updates the selection, marks the item, calls the listener and
 * refreshes the whole list. For example, with rows A, B and C and no preselection, A shows
 * checked; tapping C sets selectedPosition to 2, and the refresh unchecks A.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.gizmo_voice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.Checks;
import unnamed.GizmoVoiceListener;
import unnamed.SoundOption;

public class GizmoVoiceAdapter extends BaseListAdapter<GizmoVoiceAdapter.ViewHolder, SoundOption> {

    public ArrayList<SoundOption> items = new ArrayList<>();
    public final GizmoVoiceListener listener;
    public int selectedPosition = -1;
    public SoundOption selectedItem;

    public GizmoVoiceAdapter(ArrayList<SoundOption> items, GizmoVoiceListener listener, SoundOption selectedItem) {
        super(items);
        this.items = items;
        this.listener = listener;
        this.selectedItem = selectedItem;
        // Without a preselected option that has a non-empty id, selectedPosition stays -1.
        if (selectedItem != null && !TextUtils.isEmpty(selectedItem.getId()))
            selectedPosition = Checks.indexOfName(this.items, this.selectedItem.getId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_line_gizmo_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The label falls back to the option's id when it has no display name.
        if (TextUtils.isEmpty(items.get(position).getDisplayName()))
            holder.tvGizmoVoice.setText(items.get(position).getId());
        else
            holder.tvGizmoVoice.setText(items.get(position).getDisplayName());

        if (selectedPosition == -1) {
            holder.rbGizmoVoice.setChecked(position == 0);
        } else
            holder.rbGizmoVoice.setChecked(selectedPosition == position);

        holder.rlGizmoVoice.setTag(position);
        holder.rlGizmoVoice.setOnClickListener(v -> {
            selectedPosition = (int) v.getTag();
            selectedItem = items.get(position);
            selectedItem.setSelected(true);
            selectedItem.setPosition(position);
            items.set(position, selectedItem);
            // Unlike the fun-sound list, the listener here also receives the selected row index.
            listener.onGizmoVoiceSelected(items.get(position), selectedPosition);
            notifyDataSetChanged();

        });
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rlGizmoVoiceLine)
        public View rlGizmoVoice;
        @BindView(R.id.rbGizmoVoiceLine)
        public RadioButton rbGizmoVoice;
        @BindView(R.id.tvGizmoVoiceLine)
        public TextView tvGizmoVoice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
