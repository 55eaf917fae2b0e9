/*
 * A button that can draw its text underlined, either from the textUnderlined layout attribute when
 * inflated or later through setTextUnderlined.
 */
package com.cynovia.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cybemex.gizmopal.R;

public class EnhancedButton extends AppCompatButton {

    public EnhancedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The attribute array has one entry, so index 0 is textUnderlined; when it is absent
            // this reads false and the paint flags stay as the superclass set them.
            TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] { R.attr.textUnderlined });
            try {
                if (attributes.getBoolean(0, false)) {
                    setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            } finally {
                attributes.recycle();
            }
        }
    }

    public void setTextUnderlined(boolean underlined) {
        if (underlined) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // The mask clears only the underline bit and keeps any other paint flags.
            setPaintFlags(getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
        invalidate();
    }

}
