/*
 * An AppCompatTextView subclass that adds nothing beyond the two-argument constructor used for XML
 * inflation.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifiedTextView extends AppCompatTextView {

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
