package com.cybemex.gizmoguard.flow.main.devices.settings.theme_watch_face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * When expanded, the grid measures tall enough to show every row instead of scrolling inside a
 * fixed height.
 */
public class ExpandableGridView extends GridView {

    public boolean mExpanded = false;


    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * @see android.widget.GridView#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getExpanded()) {
            // The two leftmost bits in the height measure spec have
            // a special meaning, hence we can't use them to describe height.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(16777215, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // Copies that full height into the layout params so the parent lays the grid out at
            // it. This needs layout params to be set, as they are once the view has a parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
