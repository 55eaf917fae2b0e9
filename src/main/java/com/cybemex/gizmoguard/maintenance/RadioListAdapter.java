/*
 * Lists LogLevel entries as radio rows in a RecyclerView, each showing the level's label in bold
 * followed by its description. The row whose position equals selectedIndex is checked when it is
 * bound. A tap anywhere on a row is forwarded to its radio button. Each radio reports its check
 * changes through an OptionCheckedChangeListener built from the shared listener and that row's
 * position. selectedIndex is final, so a different checked row needs a new adapter.
 */
package com.cybemex.gizmoguard.maintenance;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import unnamed.DialogItemRadioTextviewBinding;
import unnamed.OptionCheckedChangeListener;
import unnamed.OptionSelectionListener;
import unnamed.LogLevel;
import unnamed.StringUtils;
import unnamed.ViewUtils;

/**
 * Shows one radio row per LogLevel index, from 0 to optionCount. optionCount must stay
 * below LogLevel.values().length, or binding the last row throws
 * ArrayIndexOutOfBoundsException.
 */
public final class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder> {
    /**
     * Keeps the generated binding so onBindViewHolder can reach the radio and text views without
     * looking them up again.
     */
    public static final class RadioViewHolder extends RecyclerView.ViewHolder {
        public final DialogItemRadioTextviewBinding binding;
        public RadioViewHolder(DialogItemRadioTextviewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface ItemListener<T> {}

    public final int optionCount;
    public final OptionSelectionListener listener;
    public final int selectedIndex;
    /**
     * initialIndex is stored as given with no range check; a value outside 0..optionCount leaves
     * every row unchecked.
     */
    public RadioListAdapter(int optionCount, int initialIndex, OptionSelectionListener listener) {
        this.optionCount = optionCount;
        this.selectedIndex = initialIndex;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull  ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.dialog_item_radio_textview, null, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // view the layout lacks.
        int missingId = R.id.radio;
        RadioButton radio = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio);
        if (radio != null) {
            missingId = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (text != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                return new RadioViewHolder(new DialogItemRadioTextviewBinding((LinearLayout) view, radio, text));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull  RadioViewHolder viewHolder, int position) {

        String label = LogLevel.values()[position].getLabel();
        String description = LogLevel.values()[position].getDescription();
        // The label comes first in the joined text, so the bold span from 0 to label.length()
        // covers only the label: a five-character label bolds characters 0 to 4, and the space and
        // description stay plain.
        SpannableString labelledText=  new SpannableString(StringUtils.concat(label,  " ", description));
        labelledText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, label.length(), 0);

        viewHolder.binding.text.setText(labelledText);
        viewHolder.binding.radio.setChecked(position==selectedIndex);
        // Clicking the whole row clicks the radio, so the row acts as one control.
        viewHolder.itemView.setOnClickListener(e->{
            viewHolder.binding.radio.performClick();
        });
        // Set on every bind because holders are recycled; the new listener carries the position
        // this holder now shows.
        viewHolder.binding.radio.setOnCheckedChangeListener(new OptionCheckedChangeListener(this.listener, position));

    }

    @Override
    public int getItemCount() {
        return optionCount+1;     // optionCount counts from 0, *NOT* from 1
    }
}
