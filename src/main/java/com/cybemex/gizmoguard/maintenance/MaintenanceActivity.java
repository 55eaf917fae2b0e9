/*
 * Acts on one watch picked in a spinner and held as viewModel.selectedDevice, plus app-wide
 * switches kept in preferences. onCreate fills the spinner from the view model's visible devices,
 * binds the views and restores the switches before any handler runs. Watch actions return early
 * when no watch is selected; the log calls run through AppUtils.executeAsync and need a GPALS
 * token. Retrieved log lists and reboot results come back through the view model's contacts and
 * syncing LiveData, observed from onCreate.
 */
package com.cybemex.gizmoguard.maintenance;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import unnamed.ActionRunner;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BundleTaskContinuation;
import unnamed.ChangeDispatcher;
import unnamed.CommonUtils;
import unnamed.CustomAlertBuilder;
import unnamed.DelegatingCallback3;
import unnamed.DeviceListViewModel;
import unnamed.ErrorDialogHandler;
import unnamed.ForceResyncTask;
import unnamed.LogLevel;
import unnamed.LoggingLevelListener;
import unnamed.LoggingToggle;
import unnamed.Logger2;
import unnamed.MultiCallback2;
import unnamed.ObserverDispatcher3;
import unnamed.PairingSwitchListener;
import unnamed.PrefsProvider;
import unnamed.RebootTask;
import unnamed.SwitchChangeListener2;
import unnamed.TokenSessionManager;

/**
 * Maintenance (debug) screen, opened from About: the watch's logs (request, list, download and
 * share by mail), its logging level, a reboot, a forced sync, and the pairing and WebSocket
 * switches.
 */
public class MaintenanceActivity extends BaseActivity {
    public static int state;
    public static int screenId;
    public static int requestCode;
    public static int initMarker;

    /**
     * Obtained through ViewModelProvider, so it survives configuration changes and keeps the
     * selected watch for every handler below.
     */
    public DeviceListViewModel viewModel;
    /** The open logs or logging level box, if any. */
    public GenericMessageBox messageBox;
    /** Reports the logging level request's result. */
    public final Observer<Integer> countObserver = level ->
            Logger2.log("device logging level := " + level);

    // set by MaintenanceActivity_ViewBinding
    public CheckBox turnOnAppLoggingTv;
    public Spinner deviceSpinner;
    public TextView loggingLevelTv;
    public LinearLayout rebootLayout;
    public View rebootSeparator;
    public LinearLayout forceSync;
    public LinearLayout mPairingWithIMEILayout;
    public CheckBox pairingWithImei;
    public LinearLayout useWSC_optionLayout;
    public CheckBox _useWSChannel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        viewModel = new ViewModelProvider(this).get(DeviceListViewModel.class);
        viewModel.loader = new BundleTaskContinuation(GizmoApp.getRepository());
        final List devices = viewModel.getVisibleDevices();
        // The first visible device is preselected to match the spinner's initial position 0; with
        // an empty list selectedDevice is left as it was, and the watch actions return early while
        // it is null.
        if (!devices.isEmpty()) {
            viewModel.selectedDevice = (com.cybemex.gizmoguard.db.entity.device.DeviceData) devices.get(0);
        }
        // the watch the rows act on
        List<String> names = new ArrayList<>();
        // Names are added in the list's order, so a spinner position is also an index into
        // getVisibleDevices(); each label is the watch's MDN as text.
        for (Object device : devices) {
            names.add(((com.cybemex.gizmoguard.db.entity.device.DeviceData) device).getDevice().getMdn().toString());
        }
        // ButterKnife.bind must run before the spinner and check boxes are touched, since they are
        // assigned by the binding.
        ButterKnife.bind(this);
        deviceSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        // the app's own log: kept in its log file while on, and sent by mail with the report
        turnOnAppLoggingTv.setChecked(Logger2.enabled);
        pairingWithImei.setChecked(AppPreferences.getMainPrefs().getBoolean("pairingWithImei", false));
        _useWSChannel.setChecked(AppPreferences.getMainPrefs().getBoolean("UseWSChannel", false));
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        _useWSChannel.setOnCheckedChangeListener(new SwitchChangeListener2(1));

        // Retrieved log lists arrive on contacts (see onRetrievedLogsClicked); syncing is the
        // LiveData handed to the reboot's DelegatingCallback3.
        viewModel.contacts.observe(this, new ChangeDispatcher(this, 1));
        viewModel.syncing.observe(this, new ObserverDispatcher3(this, 4));
    }

    public final String selectedDeviceId() {
        return viewModel.selectedDevice == null ? null : viewModel.selectedDevice.getDevice().getId();
    }

    /**
     * position is a spinner position, usable as an index because the names were built in
     * getVisibleDevices() order.
     */
    public void onDeviceSelected(int position) {
        viewModel.selectedDevice = (com.cybemex.gizmoguard.db.entity.device.DeviceData) viewModel.getVisibleDevices().get(position);
    }

    public void onAppLoggingToggled() {
        PrefsProvider.getPreferences().edit().putBoolean("debug", turnOnAppLoggingTv.isChecked()).apply();
        LoggingToggle.apply(this, turnOnAppLoggingTv.isChecked());
    }

    // ActionRunner shares the log report for an activity under a kind it has no case of
    public void onSendAppLogsTvClicked() {
        new ActionRunner(this, 7).onAction();
    }

    public void onPairingWithIMEIToggled(CompoundButton button, boolean isChecked) {
        new PairingSwitchListener(this).onCheckedChanged(button, isChecked);
    }

    /** Asks each watch the parent owns to sync its contacts again. */
    public void onForceSync() {
        // Only success is overridden here, and it just logs; other outcomes are left to
        // ErrorDialogHandler.
        CommonUtils.showProgressDialogAndRun(this, 0, 0, new ForceResyncTask(new ErrorDialogHandler<Object>(this) {
            @Override
            public void onSuccess(Object value) {
                Logger2.log("force sync sent");
            }
        }));
    }

    public void onWipeClicked() {
        // All tables of the repository's database are cleared through AppUtils.executeAsync rather
        // than on the UI thread.
        AppUtils.executeAsync(() -> GizmoApp.getRepository().database.clearAllTables());
    }

    public void onClearLogsTvClicked() {
        Logger2.instance.fileWriter.clearLogs();
    }

    public void onRebootDeviceClicked() {
        // Both the id and the MDN come from the selected device; the result is routed to
        // viewModel.syncing.
        if (viewModel.selectedDevice == null) return;
        CommonUtils.showProgressDialogAndRun(this, 0, 0, new RebootTask(selectedDeviceId(),
                viewModel.selectedDevice.getDevice().getMdn().toString(), new DelegatingCallback3(viewModel.syncing, 3)));
    }

    public void onRequestLogsClicked() {
        final String deviceId = selectedDeviceId();
        if (deviceId == null) return;
        // The token lookup and network call run off the UI thread; without a GPALS token the
        // request is skipped with no message, and its result is only logged.
        AppUtils.executeAsync(() -> {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            if (token == null) return;
            GPALSResponse response = GPALS_LIB.requestDeviceLogs(token, deviceId, "all");
            Logger2.log("requestDeviceLogs := " + response.isSuccess());
        });
    }

    public void onRetrievedLogsClicked() {
        final String deviceId = selectedDeviceId();
        if (deviceId == null) return;
        AppUtils.executeAsync(() -> {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            if (token == null) return;
            GPALSResponse<com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody.ListLogFiles> response =
                    GPALS_LIB.retrieveDeviceLogs(token, deviceId, "all");
            // postValue is used because this runs on a background thread; null is posted when the
            // call failed or had no payload, so the contacts observer must handle null.
            viewModel.contacts.postValue(response.isSuccess() && response.successPayload != null
                    ? response.successPayload.getResponseData().getLogList() : null);
        });
    }

    public void onTurnOnBandLoggingTvClicked() {
        if (viewModel.selectedDevice == null) return;
        final int current = viewModel.selectedDevice.getDeviceSettings().getDeviceLoggingLevel();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A one-element array lets the click lambda reach the dialog, which is created only after
        // the adapter; a row can only be clicked once the dialog is shown, so dialog[0] is set by
        // then.
        final AlertDialog[] dialog = new AlertDialog[1];
        // The list gets one row fewer than LogLevel has values, with the watch's current level
        // preselected.
        list.setAdapter(new RadioListAdapter(LogLevel.values().length - 1, current, index -> {
            dialog[0].dismiss();
            // The dialog closes first, then the chosen row index goes through LoggingLevelListener
            // as if a switch were checked; its result goes to MultiCallback2.
            new LoggingLevelListener(new MultiCallback2(this, 0), index).onCheckedChanged(null, true);
        }));
        CustomAlertBuilder builder = new CustomAlertBuilder(this);
        builder.setView(list);
        dialog[0] = builder.create();
        dialog[0].show();
    }
}
