/*
 * Connects DevicesTabFragment's list container and trash icon to the inflated view, and routes
 * trash clicks to onTrashItems through a DebouncedClickListener. The clicked view is kept in
 * trashView so unbind can remove its listener. unbind also clears both fields and the target, and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DevicesTabFragment_ViewBinding implements Unbinder {
    public DevicesTabFragment target;

    /**
     * Kept apart from the fragment's field because unbind nulls that field before it removes the
     * click listener.
     */
    public View trashView;

    @UiThread
    public DevicesTabFragment_ViewBinding(final DevicesTabFragment target, View source) {
        this.target = target;

        target.viewGroup = ViewFinder.findRequiredView(source, R.id.device_list, "field 'viewGroup'", ViewGroup.class);
        // A single lookup serves both the typed _trashItems field and the click handler.
        View trashItems = ViewFinder.findOptionalView(source, R.id.removedItems, "field '_trashItems' and method 'onTrashItems'");
        target._trashItems = ViewFinder.castView(trashItems, R.id.removedItems, "field '_trashItems'", AppCompatImageView.class);
        trashView = trashItems;
        trashItems.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onTrashItems();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewGroup = null;
        target._trashItems = null;

        // The listener is removed through the binding's own reference, since target._trashItems is
        // already null here.
        trashView.setOnClickListener(null);
        trashView = null;
    }
}
