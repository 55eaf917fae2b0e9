/*
 * Fragment that implements MapHost and holds one CustomMapBoxMapView, bound by annotation from the
 * layout view kidTrackerLocationAlertsMapView; it declares no behaviour of its own.
 */
package com.cybemex.gizmoguard.flow.main.kids.tracker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cybemex.gizmoguard.widget.CustomMapBoxMapView;

import unnamed.MapHost;
import com.cybemex.gizmopal.R;

public class TrackerMapAlertsFragment
        extends Fragment
        implements MapHost
{
    @BindView(R.id.kidTrackerLocationAlertsMapView)
    public CustomMapBoxMapView mMapView;
}
