/*
 * Binds and releases the map view field of LocationHistoryFragment for ButterKnife: the
 * constructor finds the required view by id and assigns it to the target, and unbind clears that
 * field and the stored target.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelvatix.location.maps.MapView;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class LocationHistoryFragment_ViewBinding implements Unbinder
{
    public LocationHistoryFragment fragment;

    @UiThread
    public LocationHistoryFragment_ViewBinding(final LocationHistoryFragment target, View source)
    {
        this.fragment = target;
        target.mMapView = ViewFinder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind()
    {
        final LocationHistoryFragment target = this.fragment;
        if (target != null)
        {
            // Clearing the stored target first makes a second unbind do nothing.
            this.fragment = null;
            target.mMapView = null;
        }
    }

}
