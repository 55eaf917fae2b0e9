/*
 * Turns an Incident into map marker data: a title, a snippet, and separate icons for the
 * unselected and selected states. The three helper switches pick construction resources for
 * CONSTRUCTION and accident resources for every other type. They rely on Incident.Builder having
 * already rejected a null type.
 */
package com.solviren.android.traffic.pois.incidents;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;

import unnamed.Preconditions;
import unnamed.R;

public class IncidentMarkerSupplier extends MarkerDataSupplier<Incident> {

    public final Resources mResources;

    public IncidentMarkerSupplier(Resources resources) {
        mResources = resources;
    }

    @Override
    public MarkerDataSupplier.MarkerData markerDataFor(Incident incident) {
        Drawable unSelectedIcon = mResources.getDrawable(unselectedIconResourceId(incident));
        Preconditions.checkNotNull(unSelectedIcon);
        Drawable selectedIcon = mResources.getDrawable(selectedIconResourceId(incident));
        Preconditions.checkNotNull(selectedIcon);

        return new MarkerData.Builder()
                .title(mResources.getString(incidentTitleResourceId(incident))).snippet(incident.getShortDescription())
                .unselectedIcon(unSelectedIcon)
                .unselectedIconAnchor(0.5f, 0.5f)
                .selectedIcon(selectedIcon)
                .selectedIconAnchor(0.5f, 1f)
                .build();
    }


    private int incidentTitleResourceId(Incident incident) {
        // EVENT, CONGESTION and INCIDENT all fall to the default and share one title, and the two
        // icon switches below split the types the same way.
        switch (incident.getType()) {
            case CONSTRUCTION:
                return R.string.traffic_construction;
            default:
                return R.string.traffic_incident;
        }
    }

    private int unselectedIconResourceId(Incident incident) {
        switch (incident.getType()) {
            case CONSTRUCTION:
                return R.drawable.poi_construction1;
            default:
                return R.drawable.poi_accident1;
        }
    }

    private int selectedIconResourceId(Incident incident) {
        switch (incident.getType()) {
            case CONSTRUCTION:
                return R.drawable.poi_construction5;
            default:
                return R.drawable.poi_accident5;
        }
    }
}
