/*
 * Connects TrackerMapAlertsFragment to its inflated layout. The constructor looks up the map view
 * by id in the given root view and stores it in the fragment's mMapView field, and unbind releases
 * that reference. Construct it on the UI thread, and call unbind at most once.
 */
package com.cybemex.gizmoguard.flow.main.kids.tracker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CustomMapBoxMapView;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class TrackerMapAlertsFragment_ViewBinding
        implements Unbinder
{
    public TrackerMapAlertsFragment target;

    @UiThread
    public TrackerMapAlertsFragment_ViewBinding(TrackerMapAlertsFragment target, View source)
    {
        this.target = target;

        target.mMapView = ViewFinder.findRequiredViewAsType(source, R.id.kidTrackerLocationAlertsMapView, "field 'mMapView'", CustomMapBoxMapView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TrackerMapAlertsFragment target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
