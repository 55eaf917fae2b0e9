/*
 * A text view whose colour is always a two-state list: the chosen colour when enabled and light
 * grey when disabled, plus an optional underline. Both the constructor and setTextColor(int) write
 * the enabled colour into stateColors and rebuild the list from the shared stateSets.
 */
package com.cynovia.library.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybemex.gizmopal.R;

public class EnhancedTextView extends AppCompatTextView {

    /**
     * Row 0 matches the enabled state and row 1 the not-enabled state. ColorStateList uses the
     * first matching row, so stateColors must stay in the same order.
     */
    public final int[][] stateSets = new int[][] {
            new int[] { android.R.attr.state_enabled },
            new int[] { -android.R.attr.state_enabled }
    };
    public final int[] stateColors = new int[] { Color.BLACK, Color.LTGRAY };

    /**
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public EnhancedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int[] set = {
                android.R.attr.textColor,
                R.attr.textUnderlined
        };

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, set, 0, 0);

        try {
            if (ta.hasValue(0)) {
                // Reads the attribute with getInt; when it is absent, the enabled colour stays
                // black.
                stateColors[0] = ta.getInt(0, Color.BLACK);
            }

            if (ta.hasValue(1) && ta.getBoolean(1, false)) {
                setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        } catch (Exception e) {
            Thread.currentThread().dumpStack();
            throw e;
        } finally {
            ta.recycle();
        }

        // This resolves to the superclass setTextColor(ColorStateList), not the int overload
        // below.
        setTextColor(new ColorStateList(stateSets, stateColors));
    }

    @Override
    public void setTextColor(int color) {
        // Only the enabled colour changes. For example, setTextColor(Color.RED) gives red when
        // enabled and light grey when disabled.
        stateColors[0] = color;
        super.setTextColor(new ColorStateList(stateSets, stateColors));
    }

    public void setTextUnderlined(boolean underlined) {
        if (underlined) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // The mask clears only the underline bit and keeps the other paint flags.
            setPaintFlags(getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
        invalidate();
    }

}
