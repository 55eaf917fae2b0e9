/*
 * STAND-IN, not the library: BubbleLayout (com.daasuu.bl), the speech-bubble layout the tooltips inflate. The
 * library is not served; this is a plain FrameLayout, so the bubble shows its content without the arrow shape.
 */
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
