/*
 * Shows a wearer's step count against a step goal inside a collapsible section. onCreateView binds
 * the layout into a KidWalkingBinding plus a SectionHeaderBinding for the header. onViewCreated
 * sets the click handlers, restores the Steps collapse state and calls setWearerId with the
 * "wearerRef" argument. setWearerId finds the device for that wearer and observes its step counts
 * from KidWalkingViewModel. Each emitted count goes to updateStepsUi, which redraws the progress
 * bar, the goal and no-goal or no-device texts, and the header's edit actuator. setWearerId must
 * run after onCreateView, because it observes with the view lifecycle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;
import com.cybemex.gizmopal.R;

import java.text.DecimalFormat;
import java.util.Objects;

/**
  * {@link NavigableFragment} class.
 */
public class KidWalkingFragment extends NavigableFragment {


    /**
     * Replaced on every onCreateView; all UI methods reach their views through it.
     */
    public KidWalkingBinding binding;

    /**
     * Bound to the same header view that binding holds; it supplies the edit actuator.
     */
    public SectionHeaderBinding headerBinding;

    @Nullable
    public CollapsibleSection section;

    /**
     * Device of the current wearer, or null. setWearerId compares against its first kid profile
     * id, and null makes updateStepsUi show the no-device text.
     */
    public DeviceData deviceData;

    /**
     * Non-null only while a wearer's counts are being observed; setWearerId uses this to tell a
     * loaded wearer from one that still needs loading.
     */
    public MediatorLiveData<KidWalkingViewModel.StepCount> stepsLiveData;


    /**
     * missingId is updated before each lookup, so the exception names the first view that is
     * absent. Several views are only checked for presence and are not kept. The root is cast to
     * CollapsibleSection, so the layout's root must be one.
     */
    @Override public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid_walking, null, false);
        // binds the views by hand and reports the first one that is missing
        int missingId = R.id.btKidFragmentWalking;
        EnhancedButton stepGoalButton = ViewBindings.findChildViewById(view, R.id.btKidFragmentWalking);
        if (stepGoalButton != null) {
            missingId = R.id.ivKidWalking;
            if (ViewBindings.findChildViewById(view, R.id.ivKidWalking) != null) {
                missingId = R.id.llSteps;
                if (ViewBindings.findChildViewById(view, R.id.llSteps) != null) {
                    missingId = R.id.noData;
                    RelativeLayout noDataLayout = ViewBindings.findChildViewById(view, R.id.noData);
                    if (noDataLayout != null) {
                        missingId = R.id.noStepGoalDefined;
                        TextView noStepGoalText = ViewBindings.findChildViewById(view, R.id.noStepGoalDefined);
                        if (noStepGoalText != null) {
                            missingId = R.id.pbKidWalking;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.pbKidWalking);
                            if (progressBar != null) {
                                missingId = R.id.rlKidWalking;
                                RelativeLayout stepsLayout = ViewBindings.findChildViewById(view, R.id.rlKidWalking);
                                if (stepsLayout != null) {
                                    missingId = R.id.sectionHeaderBar;
                                    CollapsibleSectionHeader header = ViewBindings.findChildViewById(view,
                                            R.id.sectionHeaderBar);
                                    if (header != null) {
                                        missingId = R.id.stKidWalking;
                                        if (ViewBindings.findChildViewById(view, R.id.stKidWalking) != null) {
                                            missingId = R.id.stepsLayout;
                                            if (ViewBindings.findChildViewById(view, R.id.stepsLayout) != null) {
                                                missingId = R.id.tKidWalkingInfo;
                                                TextView infoText = ViewBindings.findChildViewById(view,
                                                        R.id.tKidWalkingInfo);
                                                if (infoText != null) {
                                                    missingId = R.id.tvKidWalkingStepGoal;
                                                    TextView stepGoalText = ViewBindings.findChildViewById(view,
                                                            R.id.tvKidWalkingStepGoal);
                                                    if (stepGoalText != null) {
                                                        missingId = R.id.tvKidWalkingStepProgress;
                                                        TextView stepProgressText = ViewBindings.findChildViewById(view,
                                                                R.id.tvKidWalkingStepProgress);
                                                        if (stepProgressText != null) {
                                                            binding = new KidWalkingBinding((CollapsibleSection) view,
                                                                    stepGoalButton, noDataLayout, noStepGoalText,
                                                                    progressBar, stepsLayout, header, infoText,
                                                                    stepGoalText, stepProgressText);
                                                            headerBinding = SectionHeaderBinding.bind(header);
                                                            return binding.rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All wiring, including the first setWearerId, happens each time the view is created.
     */
    @Override public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        {
            // The goal button and the steps area get the same handler type and code.
            binding.stepGoalButton.setOnClickListener(new ClickHandler(this, 9));
            binding.stepsLayout.setOnClickListener(new ClickHandler(this, 9));

            headerBinding.editActuator.setOnClickListener(new ClickDispatcher3(this, 12));


            // The change listener is set before the saved expanded state for the Steps key is
            // restored.
            if (getView() instanceof CollapsibleSection) {
                section = (CollapsibleSection) getView();
                if (section != null) {
                    section.setOnChange(new MapIdleListener(this, 8));
                    UserPreferences.restoreCollapsibleState(section, UserPreferences.SectionKey.Steps);
                }
            }

            setWearerId(getStringArgument("wearerRef"));
        }
    }

    /**
     * The actuator is visible only when the section is expanded, deviceData is set, the user has
     * the guardian role on its device and the device settings have activity tracking enabled. A
     * collapsed section hides it regardless of role. INVISIBLE keeps its space in the header.
     */
    public final void updateEditActuator() {

        CollapsibleSection c=this.section;
        boolean showEditActuator = c!=null && c.isExpanded();
        if (showEditActuator) {
            DeviceData d=deviceData;
            DeviceSettingsEntity settings = d != null && DeviceEntity.currentUserHasGuardianRole(d.getDevice())
                    ? d.getDeviceSettings()
                    : null;
            showEditActuator=(settings!=null && settings.isActivityTrackingEnabled());
        }

        this.headerBinding.editActuator.setVisibility( showEditActuator ? View.VISIBLE : View.INVISIBLE );
    }

    /**
     * A null count is drawn as zero steps and a zero goal. A zero goal hides the progress area and
     * shows the no-data layout, which holds a prompt and the goal button for guardians or a
     * no-permission text for other users. Otherwise the bar's maximum is the goal and its progress
     * is the steps; the bar clamps progress to its maximum, so steps above the goal show a full
     * bar.
     */
    @SuppressLint("StringFormatMatches")
    public final void updateStepsUi(@Nullable KidWalkingViewModel.StepCount s) {
        this.updateEditActuator();

        if (deviceData != null) {
            binding.noDeviceText.setVisibility(View.GONE);
            int steps=s!=null ? s.steps : 0;
            int goal=s!=null ? s.goal : 0;
            int stepGoal = goal;
            if (stepGoal == 0) {
                binding.stepsLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
                DeviceData d=deviceData;
                if (DeviceEntity.currentUserHasGuardianRole(d==null ? null : d.getDevice())) {
                    binding.noStepGoalText.setText(R.string
                        .kid_walking_area_text_no_data);
                    binding.stepGoalButton.setVisibility(View.VISIBLE);
                } else {
                    binding.noStepGoalText.setText(R.string.kid_walking_area_text_no_permission);
                    binding.stepGoalButton.setVisibility(View.GONE);
                }
            }
            else {
                binding.noDataLayout.setVisibility(View.GONE);
                binding.stepsLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setMax(stepGoal);
                binding.progressBar.setProgress(steps);
                // Grouping follows the default locale; in an English locale, 12345 steps show as
                // "12,345", and a goal of 10000 is put into the goal string as "10,000".
                String currentSteps = new DecimalFormat("#,###,###").format(steps);
                String stepGoalResult = getString(R.string.kid_walking_add_or_edit_pb_goal,new DecimalFormat("#,###,###").format(stepGoal));
                binding.stepProgressText.setText(currentSteps);
                binding.stepGoalText.setText(stepGoalResult);
            }
        }
        else {
            // Without a device, only the no-device text is shown.
            binding.noDeviceText.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.stepsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to another wearer, and an id equal to the current first kid profile id changes
     * nothing while its counts are observed. A view must exist, as getViewLifecycleOwner throws without one.
     */
    public final void setWearerId(@Nullable String deviceId) {
        // Returns early when the id matches the current device's first kid profile id and either
        // both are null or counts are already observed. An equal id with no live data falls
        // through and loads again.
        String p = this.deviceData == null ? null : this.deviceData.getFirstKidProfileId();
        if (Objects.equals(p,deviceId) && (p == null || stepsLiveData != null)) return;

        // An empty id is treated the same as null.
        boolean isEmpty = deviceId == null || deviceId.isEmpty();

        // The old observer is removed before any new lookup, so counts for the previous wearer
        // stop reaching the UI.
        if ( stepsLiveData != null ) {
            stepsLiveData.removeObservers(getViewLifecycleOwner());
            stepsLiveData = null;
        }

        // With no id, the section is only redrawn without a count.
        if (isEmpty) {
            updateStepsUi(null);
        }
        else {
            FamilyRepository c=GizmoApp.getRepository();
            DeviceData d=c.findDeviceByFirstKid(deviceId);
            String did=d==null ? null: d.getDevice().getId();
            // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
            // is returned across view recreation and configuration changes.
            KidWalkingViewModel v=new ViewModelProvider(this).get(KidWalkingViewModel.class);
            if ( d!=null ) {
                deviceData =d;

                // The kid id and the device id together select the step counts to observe.
                stepsLiveData=v.per(deviceId,did);

                // Observing with the view lifecycle stops updates when the view is destroyed; each
                // count is passed to updateStepsUi.
                stepsLiveData.observe(getViewLifecycleOwner(), this::updateStepsUi);

            } else {
                // An unknown wearer clears deviceData, so the no-device text is shown.
                deviceData =null;
                updateStepsUi(null);
            }
        }
    }
}
