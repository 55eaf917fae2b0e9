/*
 * Builds one ticked-or-not entry for each kid that has a linked watch, in the repository's sorted
 * kid order. An entry is ticked when its device id appears in the incoming selection. The adapter
 * is marked selectable and shares the same entries list. Saving reads that list's enabled flags,
 * returns the ids with RESULT_OK and finishes.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.ContactRelationship;
import unnamed.FontScaleActivity;

/**
 * Lets the user tick the kids' watches a contact goes on. The ticked watches come back as
 * {@link Extra#SELECTED_DEVICES}, a list of device ids; the same extra, when given, is the
 * starting selection.
 */
public class AssignDevicesActivity extends FontScaleActivity {

    /**
     * The constant's name() is the extra key, so the incoming and returned lists share the key
     * "SELECTED_DEVICES".
     */
    public enum Extra {
        SELECTED_DEVICES,
    }

    // bound by AssignDevicesActivity_ViewBinding
    public Button _btnSave;
    public RecyclerView _recyclerView;
    public TextView _tvinfo;
    public Unbinder unbinder;

    public final KidDeviceEntry.KidDeviceEntryList entries = new KidDeviceEntry.KidDeviceEntryList();
    public KidDevicesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_devices);
        unbinder = ButterKnife.bind(this);

        // Without the extra the list is null and every entry starts unticked.
        ArrayList<String> selected = getIntent().getStringArrayListExtra(Extra.SELECTED_DEVICES.name());
        for (KidData kid : GizmoApp.getRepository().getSortedKids()) {
            // Only a kid's first linked device is offered; a kid without a linked device gets no
            // entry and cannot be picked.
            DeviceEntity device = kid.getFirstLinkedDevice();
            if (device == null) {
                continue;
            }
            boolean enabled = selected != null && selected.contains(device.getId());
            entries.add(new KidDeviceEntry(kid, device, null, ContactRelationship.Other, enabled));
        }

        adapter = new KidDevicesAdapter(entries);
        adapter.selectable = true;
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** Returns the ids of the ticked watches. */
    public void onSaveTheChanges() {
        // Ids follow the entries' sorted-kid order. With nothing ticked an empty list is still
        // returned as RESULT_OK.
        ArrayList<String> selectedIds = new ArrayList<>();
        for (KidDeviceEntry entry : entries) {
            if (entry.enabled && entry.device != null) {
                selectedIds.add(entry.device.getId());
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(Extra.SELECTED_DEVICES.name(), selectedIds);
        setResult(RESULT_OK, result);
        finish();
    }
}
