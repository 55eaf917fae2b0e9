/*
 * Shows a wearer's profile screen, built from eight child fragments plus an empty state for a
 * wearer without a device. onCreateView inflates the layout and builds both bindings.
 * onViewCreated reuses restored children or creates new ones with a "wearerRef" argument, then
 * attaches them all in one transaction. bindKidData then uses the device model and the user's role
 * to decide which sections are visible and which wearer id each child receives. The child fields
 * and bindings are shared state that bindKidData needs both lifecycle methods to have filled.
 * resultObserver separately reports the outcome of a find-device request.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.widget.EnhancedNestedScrollView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import kotlin.Pair;

public class KidAboutFragment extends NavigableFragment {

    /**
     * Created in onCreateView; holds the section containers whose visibility bindKidData toggles.
     */
    public LayoutBinding binding;
    /**
     * Bound to the same root view as binding; its container is shown only when the wearer has no
     * linked device.
     */
    public NoDeviceBinding emptyStateBinding;
    public KidAboutFragment2 aboutFragment;
    public KidDeviceStatusFragment statusFragment;
    public KidLocationAlertsFragment alertsFragment;
    public SavedLocationsFragment locationsFragment;
    public KidWalkingFragment stepCountFragment;
    public KidTaskFragment tasksFragment;
    public ContactViewModel contactsFragment;
    public KidMedicalFragment medicalFragment;
    public LiveData<KidData> kidDataLiveData;
    /**
     * Set from the "index" argument, or -1 when there are no arguments or no such key.
     */
    public int wearerIndex;
    public DeviceFindViewModel viewModel;
    /**
     * Stays registered on findDeviceResult until the first ERROR or SUCCESS arrives; a null
     * resource or any other status leaves it attached and does nothing.
     */
    public final Observer resultObserver = new Observer() {
        @Override
        public final void onChanged(@Nullable Object obj) {
            Resource resource = (Resource) obj;
            KidAboutFragment kidAboutFragment = KidAboutFragment.this;
            // The observer refers to itself so it can remove itself from findDeviceResult once a
            // final result arrives.
            Observer observer = kidAboutFragment.resultObserver;
            if (resource != null) {
                Resource.Status status2 = resource.status;
                if (status2 == Resource.Status.ERROR) {
                    AnalyticsHelper.postAnalyticsTask(new FindDeviceEvent(false));
                    // An ERROR records a failed find event and shows the can't-reach dialog with
                    // no device data before detaching.
                    CommonDialogs.cantReachGizmoDialog(kidAboutFragment.getContext(), (DeviceData) null).show();
                    kidAboutFragment.viewModel.findDeviceResult.removeObserver(observer);
                } else if (status2 == Resource.Status.SUCCESS) {
                    // A SUCCESS records a successful find event and detaches without showing any
                    // dialog.
                    AnalyticsHelper.postAnalyticsTask(new FindDeviceEvent(true));
                    kidAboutFragment.viewModel.findDeviceResult.removeObserver(observer);
                }
            }
        }
    };

    /**
     * Needs onViewCreated to have run first, because it dereferences every
     * child fragment field and both bindings. A null model, or one without a linked device, yields
     * model UNKNOWN and an empty access object. That hides every optional section and shows the
     * no-device container.
     */
    public final void bindKidData(@Nullable KidData wearerDataModel) {
        DeviceAccess deviceAccess;
        // Profile and device are read separately, so a wearer with a profile but no linked device
        // still yields a wearer id for the children.
        KidProfileEntity kidProfile = wearerDataModel == null ? null : wearerDataModel.getKidProfile();
        DeviceEntity device = wearerDataModel == null ? null : wearerDataModel.getFirstLinkedDevice();
        String wearerId = kidProfile == null ? null : kidProfile.getId();
        if (device == null) {
            deviceAccess = new DeviceAccess();
        } else {
            deviceAccess = device.getUserDeviceAccess();
        }
        // Covers a device whose getUserDeviceAccess() returns null, so the role checks below
        // always run on an object.
        DeviceAccess deviceAccessFinal = deviceAccess == null ? new DeviceAccess() : deviceAccess;
        if (device != null) {
            device.isUserOwner();
        }
        // With no device the model is UNKNOWN, and then every show flag below is false, since each
        // one starts with a check against UNKNOWN.
        DeviceModel deviceModel = device == null ? DeviceModel.UNKNOWN : device.getDeviceSpec();
        PermissionLevel permissionLevel = deviceAccessFinal.get_role();
        // A null role counts as neither guardian nor caregiver. That hides status, alerts,
        // activity and contacts even for a known model, while locations, medical and find-device
        // depend on the model alone.
        boolean isGuardian = permissionLevel != null && permissionLevel.isGuardian();
        boolean isCaregiver = permissionLevel != null && permissionLevel.isCaregiver();
        // True for the GP3, ZW20 and GW3 families; it widens both the alert check and the activity
        // check below.
        boolean isWearableFamily = deviceModel.belongsToGP3Family() || deviceModel.belongsToZW20Family() || deviceModel.belongsToGW3Family();
        boolean isVC200OrWearable = deviceModel.belongsTo(DeviceModel.VC200) || isWearableFamily;
        deviceModel.belongsTo(DeviceModel.VC110, DeviceModel.VC200);
        boolean isVC100Compat = deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200) || isWearableFamily;
        // Alerts need a VC100, VC110 or VC200 model or a wearable family, plus either the guardian
        // role or a caregiver with the location-alert permission. For example, a caregiver on a
        // VC110 sees alerts only when is_additionalPermissionForCaregiver_LocationAlerts() is
        // true, while a guardian on a GW3-family device always does.
        boolean showAlerts = deviceModel != DeviceModel.UNKNOWN && isVC100Compat
                && (isGuardian || isCaregiver && deviceAccessFinal.is_additionalPermissionForCaregiver_LocationAlerts());
        // Saved locations depend only on the model being known, not on the role.
        boolean showLocations = deviceModel != DeviceModel.UNKNOWN;
        // Activity narrows the models to VC200 or a wearable family and uses the activity-alert
        // permission for caregivers, so VC100 and VC110 never show it.
        boolean showActivity = deviceModel != DeviceModel.UNKNOWN && isVC200OrWearable
                && (isGuardian || isCaregiver && deviceAccessFinal.is_additionalPermissionForCaregiver_ActivityAlerts());
        // Any guardian or caregiver with a known model sees the device status footer.
        boolean showStatus = deviceModel != DeviceModel.UNKNOWN && (isGuardian || isCaregiver);
        // The results of the following checks are not used
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsTo(DeviceModel.DW, DeviceModel.GW3, DeviceModel.FPLX26);
        }
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsTo(DeviceModel.ZW20, DeviceModel.ZW20B, DeviceModel.ZW20P, DeviceModel.DW);
        }
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200);
        }
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsTo(DeviceModel.VC110);
        }
        if (deviceModel != DeviceModel.UNKNOWN && !deviceModel.belongsTo(DeviceModel.VC200) && !deviceModel.belongsToGP3Family() && !deviceModel.belongsToZW20Family()) {
            deviceModel.belongsTo(DeviceModel.DW);
        }
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsTo(DeviceModel.VC200);
        }
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsTo(DeviceModel.GW3, DeviceModel.GW3E, DeviceModel.FPLX26);
        }
        if (!isGuardian) {
            deviceAccessFinal.is_additionalPermissionForCaregiver_AutoAnswer();
        }
        // Medical is tied to the GW3 family only and ignores the role.
        boolean showMedical = (deviceModel != DeviceModel.UNKNOWN && deviceModel.belongsToGW3Family());
        // Contacts are shown to guardians only; caregivers never see them, whatever extra
        // permissions they hold.
        boolean showContacts = (deviceModel != DeviceModel.UNKNOWN && isGuardian);
        // Every known model except VC100 gets the find-device button; for example, VC110 shows it
        // and VC100 hides it.
        boolean showFindDevice = (deviceModel != DeviceModel.UNKNOWN && !deviceModel.belongsTo(DeviceModel.UNKNOWN, DeviceModel.VC100));
        if (deviceModel != DeviceModel.UNKNOWN) {
            deviceModel.belongsToGW3Family();
        }
        // The about section always receives the model, even when it is null, and is never hidden
        // here.
        this.aboutFragment.bindKidData(wearerDataModel);
        View view = this.emptyStateBinding.noDeviceContainer;
        // Visibility follows the device, not the model or role, so a wearer with a device but no
        // role shows neither this container nor the role-gated sections.
        view.setVisibility(device == null ? View.VISIBLE : View.GONE);
        // Each section below pairs its visibility with the id handed to its child: visible
        // sections get wearerId, and hidden ones get null so they stop following a wearer they no
        // longer display.
        if (showStatus) {
            this.statusFragment.loadWearerDevices(wearerId);
            this.binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.footerLayout.setVisibility(View.GONE);
            this.statusFragment.loadWearerDevices(null);
        }
        if (showFindDevice) {
            this.binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.actionButton.setVisibility(View.GONE);
        }
        if (showAlerts) {
            this.alertsFragment.loadDevicesForWearer(wearerId);
            this.binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.headerLayout.setVisibility(View.GONE);
            this.alertsFragment.loadDevicesForWearer(null);
        }
        // The locations child receives the id through a direct assignment to its wearerRef field
        // rather than a method call, so no code in that child runs here.
        if (showLocations) {
            this.locationsFragment.wearerRef = wearerId;
            this.binding.overlayLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.overlayLayout.setVisibility(View.GONE);
            this.locationsFragment.wearerRef = null;
        }
        // showActivity drives two sections: the tasks child in fourthFragment here and the
        // step-count child in thirdFragment below.
        if (showActivity) {
            this.tasksFragment.bindKid(wearerId);
            this.binding.fourthFragment.setVisibility(View.VISIBLE);
        } else {
            this.binding.fourthFragment.setVisibility(View.GONE);
            this.tasksFragment.bindKid(null);
        }

        if (showActivity) {
            this.stepCountFragment.setWearerId(wearerId);
            this.binding.thirdFragment.setVisibility(View.VISIBLE);
        } else {
            this.binding.thirdFragment.setVisibility(View.GONE);
            this.stepCountFragment.setWearerId(null);
        }
        if (showMedical) {
            this.medicalFragment.observeWearer(wearerId);
            this.binding.secondFragment.setVisibility(View.VISIBLE);
        } else {
            this.binding.secondFragment.setVisibility(View.GONE);
            this.medicalFragment.observeWearer(null);
        }
        // Contacts live in firstFragment; the ContactViewModel-typed child receives the id like
        // the other sections do.
        if (showContacts) {
            this.contactsFragment.setWearerId(wearerId);
            this.binding.firstFragment.setVisibility(View.VISIBLE);
        } else {
            this.binding.firstFragment.setVisibility(View.GONE);
            this.contactsFragment.setWearerId(null);
        }
    }

    /**
     * Called only when there is a saved-state bundle, after the FragmentManager has already
     * recreated the children in their containers. Looking them up by container id keeps these
     * fields on those instances, so onViewCreated does not create second copies. A container with
     * no restored fragment leaves its field null, and that child is then created fresh.
     */
    private void restoreChildFragments() {
        FragmentManager fm = this.getChildFragmentManager();
        this.aboutFragment = (KidAboutFragment2) fm.findFragmentById(R.id.kidAboutFragment);
        this.locationsFragment = (SavedLocationsFragment) fm.findFragmentById(R.id.kidcardLocations);
        this.statusFragment = (KidDeviceStatusFragment) fm.findFragmentById(R.id.cartouche4Status);
        this.alertsFragment = (KidLocationAlertsFragment) fm.findFragmentById(R.id.kidcardAlerts);
        this.tasksFragment = (KidTaskFragment) fm.findFragmentById(R.id.container4Tasks);
        this.stepCountFragment = (KidWalkingFragment) fm.findFragmentById(R.id.container4StepCount);
        this.medicalFragment = (KidMedicalFragment) fm.findFragmentById(R.id.container4Medical);
        this.contactsFragment = (ContactViewModel) fm.findFragmentById(R.id.container4Contacts);
    }

    /**
     * With a saved-state bundle, the restored child fragments are looked up and reused; setup,
     * listeners and observers are applied on every view creation.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        String validWearerRef;
        super.onViewCreated(view, bundle);
        if (bundle != null) {
            restoreChildFragments();
        }
        {
            BaseBundle arguments = getArguments();
            this.wearerIndex = arguments != null ? arguments.getInt("index", -1) : -1;
            // The same reference is passed to every newly created child as its "wearerRef"
            // argument.
            validWearerRef = this.getStringArgument("wearerRef");
            // The timer brackets the setup: its start string is logged here and its end string
            // after the observer is registered.
            TraceTimer traceTimer = TraceTimer.start();
            Logger2.logFormat("%s, %s => wearerRef: %s", traceTimer.toStartString(), this.toString(), validWearerRef);
            // Each child is created only while its field is still null, so restored or earlier
            // instances keep their own arguments.
            if (this.aboutFragment == null) {
                KidAboutFragment2 kidAboutFragment2 = new KidAboutFragment2();
                Bundle args = new Bundle();
                args.putString("wearerRef", validWearerRef);
                kidAboutFragment2.setArguments(args);
                this.aboutFragment = kidAboutFragment2;
            }
            // The empty-state title and button are set up on every view creation whether or not a
            // device exists; bindKidData decides later whether the container is visible.
            this.emptyStateBinding.titleText.setText(this.getString(R.string.kid_no_device_defined_title));
            this.emptyStateBinding.actionButton.setOnClickListener(new ClickDispatcher2(this, 15));
            if (this.statusFragment == null) {
                KidDeviceStatusFragment kidDeviceStatusFragment = new KidDeviceStatusFragment();
                Bundle args = new Bundle();
                args.putString("wearerRef", validWearerRef);
                kidDeviceStatusFragment.setArguments(args);
                this.statusFragment = kidDeviceStatusFragment;
            }
            if (this.alertsFragment == null) {
                KidLocationAlertsFragment kidLocationAlertsFragment = new KidLocationAlertsFragment();
                Bundle args = new Bundle();
                args.putString("wearerRef", validWearerRef);
                kidLocationAlertsFragment.setArguments(args);
                this.alertsFragment = kidLocationAlertsFragment;
            }

            if (this.locationsFragment == null) {
                SavedLocationsFragment kidLocationsFragment = new SavedLocationsFragment();
                Bundle args = new Bundle();
                args.putString("wearerRef", validWearerRef);
                kidLocationsFragment.setArguments(args);
                this.locationsFragment = kidLocationsFragment;
            }

            if (this.tasksFragment == null) {
                KidTaskFragment kidTaskFragment = new KidTaskFragment();
                Bundle args = new Bundle();
                args.putString("wearerRef", validWearerRef);
                // Of all the children, only the tasks child also gets displayInManageTasks, set to
                // false.
                args.putBoolean("displayInManageTasks", false);
                kidTaskFragment.setArguments(args);
                this.tasksFragment = kidTaskFragment;
            }

            if (this.stepCountFragment == null) {
                KidWalkingFragment kidWalkingFragment = new KidWalkingFragment();
                // bundleOf builds the same one-key "wearerRef" bundle as the explicit Bundle
                // blocks above.
                kidWalkingFragment.setArguments(BundleKt.bundleOf(new Pair<>("wearerRef", validWearerRef)));
                this.stepCountFragment = kidWalkingFragment;
            }
            if (this.medicalFragment == null) {
                KidMedicalFragment kidMedicalFragment = new KidMedicalFragment();
                kidMedicalFragment.setArguments(BundleKt.bundleOf(new Pair<>("wearerRef", validWearerRef)));
                this.medicalFragment = kidMedicalFragment;
            }
            if (this.contactsFragment == null) {
                ContactViewModel contactViewModel = new ContactViewModel();
                contactViewModel.setArguments(BundleKt.bundleOf(new Pair<>("wearerRef", validWearerRef)));
                this.contactsFragment = contactViewModel;
            }
            // A single transaction places every child in its container, and commit() only
            // schedules it, so the children are attached after this method returns, not during it.
            this.getChildFragmentManager().beginTransaction()
                    .replace(R.id.kidAboutFragment, this.aboutFragment)
                    .replace(R.id.kidcardLocations, this.locationsFragment)
                    .replace(R.id.cartouche4Status, this.statusFragment)
                    .replace(R.id.kidcardAlerts, this.alertsFragment)
                    .replace(R.id.container4Tasks, this.tasksFragment)
                    .replace(R.id.container4StepCount, this.stepCountFragment)
                    .replace(R.id.container4Medical, this.medicalFragment)
                    .replace(R.id.container4Contacts, this.contactsFragment)
                    .commit();
            // The find-device button in binding gets its own dispatcher, separate from the
            // empty-state button's.
            this.binding.actionButton.setOnClickListener(new ClickDispatcher4(this, 9));
            // Registered last, after every child field is set. It is tied to the view lifecycle
            // owner, so the observation ends when this view is destroyed and is registered again
            // on the next onViewCreated.
            GizmoApp.getInstance().getMediatorLiveData().observe(this.getViewLifecycleOwner(), new ChangeDispatcher(this, 0));
            Logger2.logFormat("%s ,%s", traceTimer.toEndString(), this.toString());
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_kids, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // view that is missing. For example, a layout without findDevice fails with that view's
        // resource name even though the earlier containers were found.
        int i = R.id.cardAlertContainer;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.cardAlertContainer);
        if (relativeLayout != null) {
            i = R.id.cartouche4Status;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.cartouche4Status);
            if (fragmentContainerView != null) {
                i = R.id.container4Contacts;
                FragmentContainerView fragmentContainerView2 = ViewBindings.findChildViewById(rootView, R.id.container4Contacts);
                if (fragmentContainerView2 != null) {
                    i = R.id.container4Medical;
                    FragmentContainerView fragmentContainerView3 = ViewBindings.findChildViewById(rootView, R.id.container4Medical);
                    if (fragmentContainerView3 != null) {
                        i = R.id.container4StepCount;
                        FragmentContainerView fragmentContainerView4 = ViewBindings.findChildViewById(rootView, R.id.container4StepCount);
                        if (fragmentContainerView4 != null) {
                            i = R.id.container4Tasks;
                            FragmentContainerView fragmentContainerView5 = ViewBindings.findChildViewById(rootView, R.id.container4Tasks);
                            if (fragmentContainerView5 != null) {
                                i = R.id.deviceInfoContainer;
                                RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, R.id.deviceInfoContainer);
                                if (relativeLayout3 != null) {
                                    i = R.id.findDevice;
                                    EnhancedButton enhancedButton = ViewBindings.findChildViewById(rootView, R.id.findDevice);
                                    if (enhancedButton != null) {
                                        i = R.id.kidAboutFragment;
                                        FragmentContainerView fragmentContainerView6 = ViewBindings.findChildViewById(rootView, R.id.kidAboutFragment);
                                        if (fragmentContainerView6 != null) {
                                            i = R.id.kidCardLocationPOI;
                                            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, R.id.kidCardLocationPOI);
                                            if (relativeLayout4 != null) {
                                                i = R.id.kidcardAlerts;
                                                FragmentContainerView fragmentContainerView7 = ViewBindings.findChildViewById(rootView, R.id.kidcardAlerts);
                                                if (fragmentContainerView7 != null) {
                                                    i = R.id.kidcardLocations;
                                                    FragmentContainerView fragmentContainerView8 = ViewBindings.findChildViewById(rootView, R.id.kidcardLocations);
                                                    if (fragmentContainerView8 != null) {
                                                        i = R.id.placeHolder;
                                                        View view3 = ViewBindings.findChildViewById(rootView, R.id.placeHolder);
                                                        if (view3 != null) {
                                                            i = R.id.wearerCards;
                                                            EnhancedNestedScrollView view4 = ViewBindings.findChildViewById(rootView, R.id.wearerCards);
                                                            if (view4 != null) {
                                                                i = R.id.wearerCardsContainer;
                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.wearerCardsContainer);
                                                                if (linearLayout4 != null) {
                                                                    // The inflated root must itself be a RelativeLayout;
                                                                    // it serves as the root of both bindings.
                                                                    RelativeLayout layout = (RelativeLayout) rootView;
                                                                    // LayoutBinding receives the root and eight of the
                                                                    // views found above; binding.rootLayout is the view
                                                                    // this method returns.
                                                                    binding = new LayoutBinding(layout, relativeLayout, fragmentContainerView2, fragmentContainerView3, fragmentContainerView4, fragmentContainerView5, relativeLayout3, enhancedButton, relativeLayout4);
                                                                    emptyStateBinding = NoDeviceBinding.bind(layout);
                                                                    return this.binding.rootLayout;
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
            }
        }
        // Reached only when a required view is missing; getResourceName turns the recorded id into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
