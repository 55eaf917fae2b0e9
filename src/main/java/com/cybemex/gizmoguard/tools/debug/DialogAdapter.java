/*
 * Drives a RecyclerView list of radio rows, one per DialogChoice value in declaration order, each
 * showing that value's toString text. The adapter receives the preselected index when it is
 * constructed. Each bound row checks its radio button when its position equals that index. Tapping
 * a row checks its radio button, and a change in a radio button's checked state reports that row's
 * position to the SelectionListener.
 */
package com.cybemex.gizmoguard.tools.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import unnamed.DialogChoice;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
    public final int selectedIndex;
    public final SelectionListener<Integer> listener;

    public DialogAdapter(int selectedIndex, SelectionListener<Integer> listener) {
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position, selectedIndex, listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.dialog_item_radio_textview,
                                parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows DialogChoice, and bind indexes values() by position, so the two
        // stay in step.
        return DialogChoice.values().length;
    }

    public interface SelectionListener<T> {
        void onSelected(T value);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView text;

        @BindView(R.id.radio)
        public RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, int selectedIndex, SelectionListener<Integer> listener) {
            text.setText(DialogChoice.values()[position].toString());
            radioButton.setChecked(position == selectedIndex);
            // A tap anywhere on the row checks the radio button; if it was unchecked, this fires
            // the listener below.
            itemView.setOnClickListener(v -> radioButton.setChecked(true));
            // Reports this row's position on any change in checked state, whether the button is
            // being checked or unchecked.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSelected(position));
        }
    }
}
