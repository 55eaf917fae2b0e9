/*
 * A fragment whose view is a row of dot images, used as a page or step indicator. createDots
 * rebuilds the row with a given number of dots and marks the first one selected. setSelectedDot
 * marks one index and clears the rest. Both methods return without doing anything until the
 * fragment's view exists.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmopal.R;

public class DottedBarFragment extends Fragment {
    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the XML root are not resolved against
        // a container; the fragment system attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_dotted_bar, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a LinearLayout, or this cast throws.
        return (LinearLayout) rootView;
    }

    public final void createDots(int dotCount) {
        ViewGroup view = (ViewGroup)getView();
        if (view == null)
            return;

        Context ctx = view.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);

        // Clearing first makes repeated calls replace the row; a count of zero or less leaves it
        // empty.
        view.removeAllViews();

        if (dotCount > 0) {
            for (int i = 0; i < dotCount; i++) {
                View itemView = inflater.inflate(R.layout.layout_dotted_bar_item, null, false);
                if (itemView == null) {
                    throw new NullPointerException("rootView");
                }
                // Each item layout's root must be an ImageView, or this cast throws.
                view.addView((ImageView) itemView);
            }

            for (int i = 0; i < view.getChildCount(); i++) {
                ImageView item = (ImageView)view.getChildAt(i);
                if(item != null) {
                    if(i == 0)
                        item.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_dot_selected));
                    else
                        item.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_dot));
                }
            }
        }
    }

    public final void setSelectedDot(int number) {
        ViewGroup view = (ViewGroup)getView();
        if (view == null)
            return;

        Context ctx = view.getContext();

        // For example, with four dots, 2 selects the third; any number outside 0 to count-1, such
        // as -1, leaves every dot unselected.
        for(int i = 0; i < view.getChildCount(); i++) {
            ImageView item = (ImageView)view.getChildAt(i);
            if(item != null) {
                if(i == number)
                    item.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_dot_selected));
                else
                    item.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_dot));
            }
        }
    }
}
