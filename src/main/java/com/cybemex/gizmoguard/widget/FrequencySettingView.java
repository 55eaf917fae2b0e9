/*
 * A slider row that binds an inflated layout and keeps the seek bar on multiples of 5 between 0
 * and 50. It shows 60 minus that value through labelFormat. Seek bar moves and setSeekProgress
 * both go through updateValue, which clamps, snaps, notifies changeListener and rewrites the
 * sub-text. getMinutesProgress reads the bar and returns the same 60-minus figure.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import unnamed.CallbackDispatcher2;
import unnamed.ColorResources;
import unnamed.FrequencyViewBinding;

public class FrequencySettingView extends LinearLayout {

    public String labelFormat = "";
    public int selectedValue = 0;

    public CallbackDispatcher2 changeListener;

    public final FrequencyViewBinding binding;

    public FrequencySettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_frequency_slider, FrequencySettingView.this, false);
        addView(root);

        // missingId tracks the view being looked up next, so the thrown message names the first
        // missing one.
        int missingId = R.id.seek_bar;
        AppCompatSeekBar seekBar = ViewBindings.findChildViewById(root, R.id.seek_bar);
        if (seekBar != null) {
            missingId = R.id.seek_bar_sub_text;
            TextView subText = ViewBindings.findChildViewById(root, R.id.seek_bar_sub_text);
            if (subText != null) {
                missingId = R.id.text1;
                TextView text1 = ViewBindings.findChildViewById(root, R.id.text1);
                if (text1 != null) {
                    missingId = R.id.text2;
                    TextView text2 = ViewBindings.findChildViewById(root, R.id.text2);
                    if (text2 != null) {
                        missingId = R.id.text3;
                        TextView text3 = ViewBindings.findChildViewById(root, R.id.text3);
                        if (text3 != null) {
                            binding = new FrequencyViewBinding((LinearLayout) root, seekBar, subText, text1, text2, text3);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; the message names that id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setSeekProgress(int progress) {

        binding.seekBar.setProgress(progress);
        updateValue(progress);
    }

    public void updateValue(int val) {

        // clamp to 0..50 and snap to steps of 5
        int clamped = selectedValue = Math.max(0, Math.min(50, val));

        // The check uses the raw value. Example: 23 clamps to 23 and rounds 4.6 to 5, so the bar
        // is set to 25. That nested call passes this check and shows 60 - 25 = 35, then the outer
        // call notifies and sets the same text again.
        if (val % 5 != 0)
            setSeekProgress(selectedValue = Math.round(clamped / 5f) * 5);

        if (changeListener != null)
            changeListener.syncMinutesProgress();
        // labelFormat defaults to empty, so the sub-text stays blank until a format is assigned.
        binding.subText.setText(String.format(labelFormat, 60 - selectedValue));
    }

    public int getMinutesProgress() {
        // Example: progress 25 gives 35.
        return 60 - binding.seekBar.getProgress();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress on the bar also lands here, so a snap in updateValue re-enters
                // updateValue through this listener as well.
                updateValue(progress);
                if (changeListener != null)
                    changeListener.syncMinutesProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.tracker_thumb_seekbar));
        binding.seekBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.coolGrey5)));
        binding.seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.coolGrey3)));
    }
}
