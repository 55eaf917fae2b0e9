/*
 * Binds the find-device layout's views into FindDeviceFragment's fields and attaches debounced
 * click listeners: both try_again and find_gizmo call findDevice, and found_device calls
 * foundDevice. The constructor does all lookups and wiring at once. unbind then clears every field
 * it set, removes the three listeners and drops the fragment reference. Calling unbind a second
 * time throws, because the stored fragment reference is already null.
 */
package com.cybemex.gizmoguard.flow.main.devices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelvatix.location.maps.MapView;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class FindDeviceFragment_ViewBinding implements Unbinder
{
    public FindDeviceFragment b;
    public View               c;
    public View               d;
    public View               e;

    @UiThread
    public FindDeviceFragment_ViewBinding (FindDeviceFragment target, View source)
    {
        this.b = target;

        // Each required lookup passes, along with the id, a text naming the field or method it
        // serves.
        target.mMapLayout = ViewFinder.findRequiredView(source, R.id.map_layout, "field 'mMapLayout'");
        target.mFindingDeviceLayout = ViewFinder.findRequiredView(source,
                R.id.find_device_layout, "field 'mFindingDeviceLayout'");
        target.mBandTypeHeader = ViewFinder.findRequiredViewAsType(source, R.id.band_header,
                "field 'mBandTypeHeader'", TextView.class);
        target.mAnimation = ViewFinder.findRequiredViewAsType(source, R.id.finding_anim,
                "field 'mAnimation'", ImageView.class);

        // The try_again view serves both as the mTryAgainBtn field and as a click target, so it is
        // kept in c for unbind to detach the listener.
        c = ViewFinder.findRequiredView(source, R.id.try_again,
                "field 'mTryAgainBtn' and method 'findDevice'");
        target.mTryAgainBtn = ViewFinder.castView(c, R.id.try_again, "field 'mTryAgainBtn'", Button.class);
        // A debounced listener forwards the click to the fragment's findDevice.
        c.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void doClick (View v)
            {
                target.findDevice();
            }
        });

        d = ViewFinder.findRequiredView(source, R.id.found_device,
                "field 'mFoundBtn' and method 'foundDevice'");
        target.mFoundBtn = ViewFinder.castView(d, R.id.found_device, "field 'mFoundBtn'", Button.class);
        d.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void doClick (View v)
            {
                target.foundDevice();
            }
        });

        target.mActionBarFragment = ViewFinder.findRequiredViewAsType(source, R.id.headerBar,
                "field 'mActionBarFragment'", HeaderActionBar.class);
        target.mMapView = ViewFinder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'",
                MapView.class);

        // find_gizmo gets no field, only a listener, and it triggers the same findDevice as
        // try_again.
        e = ViewFinder.findRequiredView(source, R.id.find_gizmo, "method 'findDevice'");
        e.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void doClick (View v)
            {
                target.findDevice();
            }
        });
    }

    @Override
    public void unbind ()
    {
        // The fragment reference is read and then set to null before anything is cleared, so a
        // repeated call fails at the null check instead of clearing twice.
        FindDeviceFragment target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.b = null;

        target.mMapLayout = null;
        target.mFindingDeviceLayout = null;
        target.mBandTypeHeader = null;
        target.mAnimation = null;
        target.mTryAgainBtn = null;
        target.mFoundBtn = null;
        target.mActionBarFragment = null;
        target.mMapView = null;

        // Removing the listeners stops the three views from calling into the fragment after
        // unbinding.
        c.setOnClickListener(null);
        c = null;
        d.setOnClickListener(null);
        d = null;
        e.setOnClickListener(null);
        e = null;
    }
}
