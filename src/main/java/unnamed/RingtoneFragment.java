/*
 * Shows a device's ringtones with the stored setting checked and lets the user send a different
 * one. onStart and onRingtoneRequestFinished both rebuild the list through showStoredRingtone,
 * which resets savedRingtone and selectedRingtone together. onRingtoneSelected tracks the pick and
 * turns save on or off. saveRingtone starts a RingtoneTask, which calls onRingtoneRequestFinished
 * when it is done. deviceId is read from the "device_id" argument in onViewCreated and binding is
 * built in onCreateView, so both are set before onStart reads them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * Lists the device's ringtones with the stored one checked. savedRingtone is the stored ringtone
 * and selectedRingtone the one currently picked; save sends the pick to the device.
 */
public class RingtoneFragment extends BackHandlingFragment implements RingtoneSelectionListener {

    public ListScreenBinding2 binding;
    public RingtoneAdapter adapter;
    public String deviceId;
    public DeviceMediaEntity savedRingtone;
    public DeviceMediaEntity selectedRingtone;
    public LocationActionsView navCallback;

    @Override
    public final boolean matches(Matchable matchable) {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Walks up the parent-fragment chain and keeps the nearest ancestor that implements
        // LocationActionsView; the host activity is not checked.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof LocationActionsView) {
                navCallback = (LocationActionsView) parent;
                break;
            }
            parent = parent.getParentFragment();
        }

        if (navCallback == null) {
            // Attaching under no such ancestor fails at once.
            throw new RuntimeException(RingtoneFragment.class.getName() + " parent must implement LocationActionsView");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; placement is left to whoever adds the returned root.
        View root = inflater.inflate(R.layout.fragment_settings_ringtone, null, false);
        // missingId follows the view being looked up, so the exception below names the first
        // required view not found.
        int missingId = R.id.btRingtoneSave;
        EnhancedButton button = (EnhancedButton) ViewBindings.findChildViewById(root, R.id.btRingtoneSave);
        if (button != null) {
            missingId = R.id.rvRingtones;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvRingtones);
            if (list != null) {
                binding = new ListScreenBinding2((RelativeLayout) root, button, list);
                button.setOnClickListener(view -> saveRingtone());
                // Save starts off and is turned on only by a pick that differs from the stored
                // ringtone.
                binding.button.setEnabled(false);
                return binding.rootView;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.list.setLayoutManager(new LinearLayoutManager(view.getContext()));

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments deviceId stays null.
            deviceId = arguments.getString("device_id");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        showStoredRingtone();
    }

    /**
     * After a ringtone request, applied or not, the list shows the stored ringtone again and save
     * waits for a new pick.
     */
    public final void onRingtoneRequestFinished() {
        showStoredRingtone();
        binding.button.setEnabled(false);
    }

    public final void showStoredRingtone() {
        DeviceData deviceData = GizmoApp.getDataStore().getDevice(deviceId);
        // With no stored device the previous adapter and picks stay as they were.
        if (deviceData == null) return;

        ArrayList<DeviceMediaEntity> ringtones = new ArrayList<>(deviceData.getListMediaByType("ringtone"));
        DeviceSettingsEntity settings = deviceData.getDeviceSettings();
        // Cleared first, so missing settings or an unmatched key leave no row checked.
        savedRingtone = null;
        if (settings != null) {
            if (settings.isRingtoneOn()) {
                if (settings.getRingtone() != null)
                    savedRingtone = MessageUtils.findByKey(settings.getRingtone(), ringtones);
            } else {
                // A ringtone that is off shows as the mute row.
                for (DeviceMediaEntity entity : ringtones) {
                    if (entity.isMute()) {
                        savedRingtone = entity;
                        break;
                    }
                }
            }
        }
        // Resetting the pick to the stored ringtone drops any unsent choice on every onStart.
        selectedRingtone = savedRingtone;
        for (DeviceMediaEntity entity : ringtones) {
            // Reference comparison flags at most one row, and none when savedRingtone is null.
            entity.setSelected(entity == selectedRingtone);
        }

        // A new adapter is built on each rebuild, seeded with the current selection.
        adapter = new RingtoneAdapter(ringtones, this, selectedRingtone);
        binding.list.setAdapter(adapter);
    }

    @Override
    public final void onRingtoneSelected(DeviceMediaEntity ringtone) {
        // The check below compares by reference, not by key.
        selectedRingtone = ringtone;
        // Save is offered only for a pick that differs from the stored ringtone.
        binding.button.setEnabled(ringtone != savedRingtone);
    }

    public final void saveRingtone() {
        Context context = getContext();
        // Without a selected ringtone the click does nothing.
        if (selectedRingtone != null) {
            // The progress dialog covers the request; the task keeps this fragment and the current
            // context for its reply.
            CommonUtils.showProgressDialogAndRun(context, 0, 0, new RingtoneTask(this, deviceId, selectedRingtone, context));
        }
    }
}
