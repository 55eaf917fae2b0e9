/*
 * Binds a DotLoadingView. The constructor finds the two stage image views by id in source through
 * ViewFinder and also resolves two colours into the view's grey and dark fields. unbind clears
 * only the image views, because the colour fields hold plain int values. A second unbind call
 * throws IllegalStateException.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DotLoadingView_ViewBinding implements Unbinder {
    public DotLoadingView target;

    @UiThread
    public DotLoadingView_ViewBinding(DotLoadingView target, View source) {
        this.target = target;

        target.stage2Iv = ViewFinder.findRequiredViewAsType(source, R.id.dotLoadingStage2, "field 'stage2Iv'", ImageView.class);
        target.stage3Iv = ViewFinder.findRequiredViewAsType(source, R.id.dotLoadingStage3, "field 'stage3Iv'", ImageView.class);

        Context context = source.getContext();
        // Both colours are resolved once, from the source view's context, at the moment the
        // binding is created.
        target.grey = ContextCompat.getColor(context, R.color.gizmoLightGrey);
        target.dark = ContextCompat.getColor(context, R.color.gizmoDarkGrey);
    }

    @Override
    @CallSuper
    public void unbind() {
        DotLoadingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stage2Iv = null;
        target.stage3Iv = null;
    }
}
