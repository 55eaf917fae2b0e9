/*
 * Shows a device list for the current kid inside a tab, with a trash icon whose click refreshes
 * the list. After the view is bound, onViewCreated creates a DevicesFragment without an edit
 * button on first use and places it into the device_list container. It then registers
 * devicesListener and passes in the kid taken from GizmoApp. The listener changes the trash icon's
 * visibility and tint from count and emptiness changes, but only when the enhanced UI flag is on.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.common.DevicesFragment;
import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.BaseFragment;

public class DevicesTabFragment extends BaseFragment {
    public DevicesFragment devicesFragment;
    @BindView(R.id.device_list)
    public ViewGroup viewGroup;
    @BindView(R.id.removedItems)
    public AppCompatImageView _trashItems;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_devices, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    public void onTrashItems() {
        // devicesFragment is set in onViewCreated, which runs before the view can receive clicks.
        devicesFragment.refreshDevices();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (devicesFragment == null) {
            devicesFragment = DevicesFragment.newInstanceWithEditButton(false);
        }

        // Unlike the creation above, this replace runs on every view creation, so a kept
        // DevicesFragment is placed into the new container each time.
        getChildFragmentManager()
                .beginTransaction()
                .replace(viewGroup.getId(), devicesFragment)
                .commit();

        // These calls also repeat on each view creation, so a reused DevicesFragment gets the
        // current kid and this listener again.
        devicesFragment.setCountListener(devicesListener);
        devicesFragment.setCurrentChild(GizmoApp.getInstance().getCurrentKid());
    }

    public final DevicesFragment.OnCountChangeListener devicesListener = new DevicesFragment.OnCountChangeListener() {
        @Override
        public void onCountChanged(int count) {
            if (AppFlags.isEnhancedUi()) {
                // INVISIBLE keeps the icon's layout space: a count of 3 shows it, and a count of 0
                // hides it without shifting neighbouring views.
                _trashItems.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void onEmptyChanged(boolean isEmpty) {
            if (AppFlags.isEnhancedUi()) {
                // The icon is purple when the list is empty and black otherwise, with the colour
                // resolved from the icon's own context.
                _trashItems.getDrawable().setTint(ContextCompat.getColor(_trashItems.getContext(), isEmpty ? R.color.gizmoPurple : R.color.gizmoBlack));
            }
        }
    };
}
