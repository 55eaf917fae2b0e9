/*
 * Shows the choices for adding a location alert or a time alert to one device, whose id arrives in
 * the fragment arguments. onViewCreated turns that id into a Device, fills the capacity note and
 * hides options the model lacks, and leaves the screen if no device results. The two click
 * handlers are wired up by the generated binding class and read the same device field. Each opens
 * the matching create screen when the device still has room for that alert type, or otherwise
 * shows a limit dialog built from the device's capacity for that type.
 */
package com.cybemex.gizmoguard.flow.main.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import unnamed.AlertDialogBuilder;
import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.Device;
import unnamed.DeviceModel;

public class CreateAlertFragment extends BaseFragment {
    @BindView(R.id.addLocationAlertLayout)
    public View mLocationAlertLayout;
    @BindView(R.id.addAlertNote)
    public TextView mAlertNote;
    @BindView(R.id.addTimeAlertDesc)
    public TextView mTimeAlertDesc;
    @BindView(R.id.addTimeAlert)
    public View addTimeBased;
    /**
     * Set only in onViewCreated. It stays null when the arguments lack an id or when N returns
     * null for it, and the click handlers assume it is non-null.
     */
    public Device device;

    public CreateAlertFragment() {
    }

    /**
     * Stores the id under the "device_id" key, the key onViewCreated reads back; a fragment
     * created without that key closes itself once its view is created.
     */
    public static CreateAlertFragment newInstance(String deviceId) {
        CreateAlertFragment createAlertFragment = new CreateAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        createAlertFragment.setArguments(bundle);
        return createAlertFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_create_alert, viewGroup, false);
        // ButterKnife.bind creates CreateAlertFragment_ViewBinding, which fills the @BindView
        // fields and attaches the click listeners; the inherited unbinder field keeps it so its
        // unbind can be called.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The assignment inside the condition both sets and tests device, so device receives
        // whatever N returns only when the arguments carry an id, and the body runs only when that
        // result is non-null.
        if ((getArguments() != null && getArguments().getString("device_id") != null) && (this.device = GizmoApp.o().N(getArguments().getString("device_id"))) != null) {
            // The note is formatted with the location capacity first and the time capacity second;
            // for example, capacities 5 and 3 fill the string resource with 5, then 3.
            this.mAlertNote.setText(getString(R.string.alerts_add_alert_note, Integer.valueOf(this.device.getCapabilities().getLocationAlertCapacity()), Integer.valueOf(this.device.getCapabilities().getTimeAlertCapacity())));
            int visibility = 0;
            // 0 and 8 are View.VISIBLE and View.GONE, so the location option appears only for the
            // five listed models and is removed from the layout for every other model.
            this.mLocationAlertLayout.setVisibility(Device.isAnyModel(this.device, DeviceModel.GP3, DeviceModel.DW, DeviceModel.ZW20, DeviceModel.VC110, DeviceModel.VC200) ? 0 : 8);
            TextView textView = this.mAlertNote;
            // The note is removed for VC100 devices and stays visible for every other model.
            if (Device.isAnyModel(this.device, DeviceModel.VC100)) {
                visibility = 8;
            }
            textView.setVisibility(visibility);
        }
        // Covers both a missing id and a null result for the id, so the user is not left on a
        // screen whose handlers need device.
        if (this.device == null && getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    @OnClick
    public void onAddTimeAlertMpersClicked() {
        String title;
        int capacity;
        // Starts as "got it"; only the branch with the formatted title switches it to OK.
        int buttonText = R.string.got_it;
        // Either value of this flag leads to the same steps below.
        if (AppFlags.isNewAlertFlow()) {
            // When canAddTimeAlert is false, a dialog explains the limit instead of opening the
            // create screen.
            if (this.device.canAddTimeAlert()) {
                getNavigator().showCreateTimeAlert(this.device.getInfo().getId());
            } else {
                // With the generic flag, the title carries no alert name and the button keeps "got
                // it"; otherwise the title is filled with the time-alert label and the button
                // becomes OK.
                if (AppFlags.useGenericLimitTitle()) {
                    title = getString(R.string.time_alert_limit_title);
                    capacity = this.device.getInfo().getCapabilities().getTimeAlertCapacity();
                } else {
                    title = getString(R.string.time_alert_limit_title, getString(R.string.alerts_add_time_alert));
                    capacity = this.device.getInfo().getCapabilities().getTimeAlertCapacity();
                    buttonText = R.string.btn_ok;
                }
                // The message gets the capacity and the time-alert add title; for example, a time
                // capacity of 3 fills the limit message with 3 and that title.
                String message = getString(R.string.time_alert_limit_message, Integer.valueOf(capacity), getString(R.string.alert_time_add_title));
                AlertDialogBuilder dialog = AlertDialogBuilder.from(getContext());
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setButtonText(buttonText);
                dialog.show();
            }
        } else if (this.device.canAddTimeAlert()) {
            getNavigator().showCreateTimeAlert(this.device.getInfo().getId());
        } else {
            if (AppFlags.useGenericLimitTitle()) {
                title = getString(R.string.time_alert_limit_title);
                capacity = this.device.getInfo().getCapabilities().getTimeAlertCapacity();
            } else {
                title = getString(R.string.time_alert_limit_title, getString(R.string.alerts_add_time_alert));
                capacity = this.device.getInfo().getCapabilities().getTimeAlertCapacity();
                buttonText = R.string.btn_ok;
            }
            String message = getString(R.string.time_alert_limit_message, Integer.valueOf(capacity), getString(R.string.alert_time_add_title));
            AlertDialogBuilder dialog = AlertDialogBuilder.from(getContext());
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButtonText(buttonText);
            dialog.show();
        }
    }

    @OnClick
    public void onAddLocationAlertMpersClicked() {
        String title;
        int capacity;
        int buttonText = R.string.got_it;
        if (AppFlags.isNewAlertFlow()) {
            if (this.device.canAddLocationAlert()) {
                getNavigator().showCreateLocationAlert(this.device.getInfo().getId());
            } else {
                if (AppFlags.useGenericLimitTitle()) {
                    title = getString(R.string.time_alert_limit_title);
                    capacity = this.device.getInfo().getCapabilities().getLocationAlertCapacity();
                } else {
                    title = getString(R.string.time_alert_limit_title, getString(R.string.alerts_add_location_alert));
                    capacity = this.device.getInfo().getCapabilities().getLocationAlertCapacity();
                    buttonText = R.string.btn_ok;
                }
                // Unlike the time handler, the second message argument here is the location-alert
                // label.
                String message = getString(R.string.time_alert_limit_message, Integer.valueOf(capacity), getString(R.string.alerts_add_location_alert));
                AlertDialogBuilder dialog = AlertDialogBuilder.from(getContext());
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setButtonText(buttonText);
                dialog.show();
            }
        } else if (this.device.canAddLocationAlert()) {
            getNavigator().showCreateLocationAlert(this.device.getInfo().getId());
        } else {
            if (AppFlags.useGenericLimitTitle()) {
                title = getString(R.string.time_alert_limit_title);
                capacity = this.device.getInfo().getCapabilities().getLocationAlertCapacity();
            } else {
                title = getString(R.string.time_alert_limit_title, getString(R.string.alerts_add_location_alert));
                capacity = this.device.getInfo().getCapabilities().getLocationAlertCapacity();
                buttonText = R.string.btn_ok;
            }
            String message = getString(R.string.time_alert_limit_message, Integer.valueOf(capacity), getString(R.string.alerts_add_location_alert));
            AlertDialogBuilder dialog = AlertDialogBuilder.from(getContext());
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButtonText(buttonText);
            dialog.show();
        }
    }
}
