/*
 * The constructor inflates the three-dot layout and checks that all three dot images exist,
 * throwing with the first missing id otherwise. It then builds the binding, creates a main-thread
 * handler and reads the two dot colours.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import unnamed.ColorResources;
import unnamed.DeferredAction;
import unnamed.DotLoadingBinding;

/**
 * Three-dot loading indicator. tickRunnable (DeferredAction kind 6) steps frame 1..3 every 500 ms
 * on handler, coloring the dots between baseColor and highlightColor.
 */
public class DotLoadingView extends LinearLayout {
    public final int highlightColor;
    public final int baseColor;
    public final Handler handler;
    public final DotLoadingBinding binding;
    /**
     * Current animation step; it starts at 1, the first of the three frames.
     */
    public int frame = 1;

    public final DeferredAction tickRunnable = new DeferredAction(this, 6);

    public DotLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dot_loading_view, this, false);
        addView(view);
        // missingId tracks the next lookup, so the exception names the first absent dot.
        int missingId = R.id.dotLoadingStage1;
        // The first dot is only checked for presence; the binding receives the second and third
        // dots.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.dotLoadingStage1) != null) {
            missingId = R.id.dotLoadingStage2;
            ImageView stage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.dotLoadingStage2);
            if (stage2 != null) {
                missingId = R.id.dotLoadingStage3;
                ImageView stage3 = (ImageView) ViewBindings.findChildViewById(view, R.id.dotLoadingStage3);
                if (stage3 != null) {
                    binding = new DotLoadingBinding((LinearLayout) view, stage2, stage3);

                    // Bound to the main looper, so posted ticks run on the UI thread where views
                    // can be changed; DeviceStatusView removes tickRunnable from this handler to
                    // stop the animation.
                    handler = new Handler(context.getMainLooper());

                    // Passing null as the theme resolves the colours without theme attributes.
                    baseColor = getResources().getColor(ColorResources.gizmoLightGrey, null);
                    highlightColor = getResources().getColor(ColorResources.gizmoDarkGrey, null);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
