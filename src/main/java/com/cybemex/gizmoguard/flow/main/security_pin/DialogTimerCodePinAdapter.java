/*
 * Lists timeout choices as radio rows and tracks which one is selected. Each value in timerValues
 * is read as milliseconds, turned into seconds or minutes according to its row position, and
 * labelled with a unit string. Tapping a row records its position, reports it to the listener and
 * rebinds every row, so only the tapped row's radio button stays checked.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.SelectableAdapter;
import unnamed.TimerSelectionListener;

public class DialogTimerCodePinAdapter extends SelectableAdapter<DialogTimerCodePinAdapter.ViewHolder, Integer> {


    /**
     * Also passed to the base class; row labels are built from it by position.
     */
    public final ArrayList<Integer> timerValues;
    public final TimerSelectionListener listener;
    /**
     * Index of the checked row; the constructor replaces the default of 0.
     */
    public int selectedPosition = 0;
    public final Context context;

    public DialogTimerCodePinAdapter(ArrayList<Integer> timerValues, TimerSelectionListener listener, int selectedPosition, Context context) {
        super(timerValues);
        this.timerValues = timerValues;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Integer division: 90000 ms gives 90 s, which shows as 1 at positions 1 to 5.
        int timerInSeconds = timerValues.get(position) / 1000;
        String line = "";
        // The unit follows the position, not the value: 0 is seconds, 1 is the singular minute,
        // and 2 to 5 are plural minutes; any other position gets an empty label. For example,
        // 60000 at position 1 reads "1" plus the minute string.
        switch (position) {
            case 0:
                line = timerInSeconds + " " + context.getString(R.string.security_pin_timer_second);
                break;
            case 1:
                line = timerInSeconds / 60 + " " + context.getString(R.string.security_pin_timer_minute);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                line = timerInSeconds / 60 + " " + context.getString(R.string.security_pin_timer_minutes);
                break;
        }

        holder.tvTimerCodePinLine.setText(line);
        holder.rbTimerCodePin.setChecked(selectedPosition == position);

        // The tag holds the bound position, which the click reads back.
        holder.rlTimerCodePinLine.setTag(position);
        holder.rlTimerCodePinLine.setOnClickListener(view -> {
            selectedPosition = (int) view.getTag();
            listener.onTimerSelected(position);
            // Rebinding every row unchecks the row that was selected before.
            notifyDataSetChanged();
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.layout_line_timer_code_pin, parent, false));
    }

    public class ViewHolder extends SelectableAdapter.BaseViewHolder {

        public RadioButton rbTimerCodePin;

        public TextView tvTimerCodePinLine;

        public View rlTimerCodePinLine;

        public ViewHolder(View view) {
            super(view);
            // Fills the three fields through DialogTimerCodePinAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
