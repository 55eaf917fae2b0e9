/*
 * Image view whose performClick still runs the normal click handling, then always reports the
 * click as handled, whatever the superclass returned.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView  extends AppCompatImageView {
    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }
}
