/*
 * A LinearLayout that always lays its children out horizontally, set once in the constructor used
 * by XML inflation.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class RollPickerGroup extends LinearLayout {
    public RollPickerGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
