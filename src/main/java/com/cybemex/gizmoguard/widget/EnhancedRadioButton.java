/*
 * A radio button that restyles itself by state and fans one checked-change callback out to many
 * listeners. The three style resources come from XML, and refreshDrawableState applies the
 * checked, regular or disabled one as the state changes. As a ChannelCallbacks member, it reports
 * itself active when its checked state differs from the snapshot that release takes. attach adds a
 * wrapped helper to the same listener list that setOnCheckedChangeListener appends to.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;

import unnamed.AttrRes;
import unnamed.CheckListenerWrapper;
import unnamed.ChannelCallbacks;
import unnamed.DrawableTranscoder;
import unnamed.ViewStyleApplier;

public class EnhancedRadioButton extends AppCompatRadioButton implements ChannelCallbacks {

    /**
     * -1 means no style was given; refreshDrawableState then leaves the look as it is.
     */
    @StyleRes
    public int regularStyleRes = -1;
    @StyleRes
    public int checkedStyleRes = -1;
    @StyleRes
    public int disabledStyleRes = -1;

    public ArrayList<CompoundButton.OnCheckedChangeListener> checkedListeners;
    public boolean wasChecked;

    public EnhancedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                new int[] {
                        AttrRes.overStyleChecked,
                        AttrRes.overStyleDisabled,
                        AttrRes.overStyleRegular
                },
                0, 0);

        try {
            // The indexes follow the order of the attribute array built above: checked, disabled,
            // regular.
            checkedStyleRes = a.getResourceId(0, -1);
            disabledStyleRes = a.getResourceId(1, -1);
            regularStyleRes = a.getResourceId(2, -1);
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean isActive() {
        // True after a toggle since the last release; toggling twice returns it to false.
        return wasChecked != isChecked();
    }

    @Override
    public void release() {
        wasChecked = isChecked();
    }

    @Override
    public boolean hasPending() {
        return false;
    }

    @Override
    public void attach(@NonNull DrawableTranscoder helper) {
        // The wrapper is tagged 1 before being added, and the contains check skips one the list
        // already holds by equality.
        CheckListenerWrapper owner = new CheckListenerWrapper(helper, 1);
        if (!checkedListeners.contains(owner))
            checkedListeners.add(owner);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFinishInflate() {
        super.onFinishInflate();

        // Placeholder text is set only when the button has none and a layout pass is in progress.
        if (isInLayout()) {
            if (TextUtils.isEmpty(getText()))
                setText("radio-button");
        }

        refreshDrawableState();

        // The list exists only from here on, so attach and setOnCheckedChangeListener must not be
        // called before inflation finishes.
        checkedListeners = new ArrayList<>();
        // Goes through super because this class's override only appends to the list and never
        // installs the handler.
        // Fans the change out to every listener registered on the radio button, in list order.
        super.setOnCheckedChangeListener((button, checked) -> {
            for (OnCheckedChangeListener listener : checkedListeners) {
                listener.onCheckedChanged(button, checked);
            }
        });
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (isEnabled()) {
            if (isChecked()) {
                // Checked wins over regular only while enabled; a disabled button takes the
                // disabled style whether or not it is checked.
                if (checkedStyleRes != -1) {
                    new ViewStyleApplier(this).applyStyle(checkedStyleRes);
                    return;
                }
            } else {
                if (regularStyleRes != -1) {
                    new ViewStyleApplier(this).applyStyle(regularStyleRes);
                    return;
                }
            }
        } else {
            if (disabledStyleRes != -1) {
                new ViewStyleApplier(this).applyStyle(disabledStyleRes);
                return;
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (!checkedListeners.contains(listener))
            checkedListeners.add(listener);
    }

}
