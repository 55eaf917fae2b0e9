/*
 * Shows the screen for adding an alert to one device: onCreateView inflates the layout, checks
 * that each required child view exists and wraps four of them in a CreateAlertBinding, and
 * onViewCreated then loads the device named by the "device_id" argument and fills that binding in.
 * The binding field is written in onCreateView and read in onViewCreated, so the view must be
 * created first. When no device is found the screen goes back, but its two click listeners are
 * still attached.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

public class CreateAlertFragment extends NavigableFragment {

    /**
     * Set only once onCreateView has found every required view; it holds the root plus the note,
     * location-alert and time-alert views used later.
     */
    public CreateAlertBinding binding;

    /**
     * Stays null until onViewCreated finds the device in the repository; null at that point sends
     * the user back.
     */
    public DeviceData device;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_alert, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.addAlertNote;
        // Each nested step first sets missingId to the view it is about to look up, so a failed
        // lookup leaves that view's id behind; for example, if every view up to genericTitle
        // exists but headerBar does not, missingId is R.id.headerBar when the chain falls through.
        TextView addAlertNote = (TextView) ViewBindings.findChildViewById(view, R.id.addAlertNote);
        if (addAlertNote != null) {
            missingId = R.id.addLocationAlert;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.addLocationAlert) != null) {
                missingId = R.id.addLocationAlertLayout;
                RelativeLayout addLocationAlertLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                        R.id.addLocationAlertLayout);
                if (addLocationAlertLayout != null) {
                    missingId = R.id.addTimeAlert;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.addTimeAlert) != null) {
                        missingId = R.id.addTimeAlertDesc;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.addTimeAlertDesc) != null) {
                            missingId = R.id.genericTitle;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.genericTitle) != null) {
                                missingId = R.id.headerBar;
                                if ((HeaderActionBar) ViewBindings.findChildViewById(view, R.id.headerBar) != null) {
                                    missingId = R.id.spacer;
                                    if (ViewBindings.findChildViewById(view, R.id.spacer) != null) {
                                        missingId = R.id.timeBasedAlertLayout;
                                        RelativeLayout timeBasedAlertLayout = (RelativeLayout) ViewBindings
                                                .findChildViewById(view, R.id.timeBasedAlertLayout);
                                        if (timeBasedAlertLayout != null) {
                                            RelativeLayout root = (RelativeLayout) view;
                                            binding = new CreateAlertBinding(root, addAlertNote,
                                                    addLocationAlertLayout, timeBasedAlertLayout);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name of missingId makes the message
        // point at the absent layout id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String deviceId = getStringArgument("device_id");

        if (deviceId != null) {
            device = GizmoApp.getRepository().findDevice(deviceId);
            if (device != null) {
                // The note's format string takes the device's location-alert capacity, then its
                // time-alert capacity.
                binding.addAlertNote.setText(getString(R.string.alerts_add_alert_note,
                        device.getDeviceSpec().getLocationAlertCapacity(),
                        device.getDeviceSpec().getTimeAlertCapacity()));

                // VC100 devices are offered only location alerts: both the time-alert row and the
                // capacity note are hidden.
                boolean isVC100 = device.getDeviceSpec().belongsTo(DeviceModel.VC100);

                binding.timeBasedAlertLayout.setVisibility(isVC100 ? View.GONE : View.VISIBLE);
                binding.addAlertNote.setVisibility(isVC100 ? View.GONE : View.VISIBLE);
            }
        }

        // go back if no device found
        if (device == null && getActivity() != null) {
            // Covers both a missing device_id argument and an id the repository does not know;
            // nothing happens if the fragment has no activity.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }

        binding.addLocationAlertLayout.setOnClickListener(new ItemClickListener(this, 6));
        binding.timeBasedAlertLayout.setOnClickListener(new ClickDispatcher6(this, 3));
    }

}
