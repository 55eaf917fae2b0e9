/*
 * A button that adds the underline flag to its text paint at construction when its XML sets
 * textUnderlined to true. The flag is ORed into the existing paint flags, so flags already set
 * stay on. With no attributes, or with the attribute false or absent, the paint is left unchanged.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cybemex.gizmopal.R;

public class EnhancedButton extends AppCompatButton {

    public EnhancedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, R.attr.buttonStyle);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            // Only this one attribute is read, directly from the XML attributes, with no default
            // style.
            TypedArray attrsArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.textUnderlined});
            try {
                if (attrsArray.getBoolean(0, false)) {
                    setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            } finally {
                attrsArray.recycle();
            }
        }
    }
}
