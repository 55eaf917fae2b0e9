package com.cybemex.gizmoguard.flow.main.dashboard_and_kids.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The dashboard's map slot: a frame that the map fragment is placed in.
 */
public class FrameMapView extends FrameLayout {

    public FrameMapView(Context context) {
        super(context);
    }

    public FrameMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
