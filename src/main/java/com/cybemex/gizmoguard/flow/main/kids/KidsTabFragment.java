/*
 * Shows one wearer's page as a set of child card fragments, chosen by the index passed in the
 * arguments. onViewCreated looks up the wearer in the app singleton, creates any missing child
 * cards, places them into their containers and wires the find-device button. While started, the
 * fragment observes the app's wearer list. When the entry at its index changes, it passes the new
 * wearer to the about and locations cards and subscribes to that wearer's device list, and each
 * emission of that list calls refreshPage. refreshPage passes the wearer to the alerts, contacts
 * and devices cards and shows or hides each section by the device's capabilities. Because
 * onViewCreated runs before onStart and onResume, the card fields are set before those callbacks
 * dereference them.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.internal.Asserts;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmoguard.flow.main.common.DevicesFragment;
import com.cybemex.gizmoguard.flow.main.kids.contacts.KidContactsFragment;
import com.cybemex.gizmoguard.flow.main.kids.locations.SavedLocationsFragment;
import com.cybemex.gizmoguard.flow.main.kids.medical.KidMedicalSectionFragment;
import com.cybemex.gizmoguard.flow.main.kids.task.KidTaskFragment;
import com.cybemex.gizmoguard.flow.main.kids.walking.KidWalkingFragment;
import com.cybemex.gizmopal.R;

import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.AnalyticsTracker;
import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.Device;
import unnamed.DeviceCapabilities;
import unnamed.DeviceDialogs;
import unnamed.DeviceInfo;
import unnamed.DeviceModel;
import unnamed.FindDeviceViewModel;
import unnamed.FragmentNavigator;
import unnamed.Logger;
import unnamed.Resource;
import unnamed.SnackbarBuilder;
import unnamed.WearerDevice;

public class KidsTabFragment extends BaseFragment
{

    /**
     * Wearer currently shown; looked up by index in onViewCreated and onResume, and replaced from
     * the observed list when the entry at the index changes.
     */
    public DeviceInfo wearer;
    /**
     * Position in the app's wearer list; -1 when the arguments cannot be read, which the list
     * observer treats as out of range.
     */
    public int wearerIndex;
    /**
     * App-wide wearer list, observed between onStart and onStop.
     */
    public LiveData<List<DeviceInfo>> wearers;
    /**
     * Device list of the current wearer; null means no subscription, which forces onStart's
     * observer to subscribe again even for the same wearer.
     */
    public LiveData<List<Device>> wearerGizmos;

    // Fragments
    public KidAboutFragment aboutFragment;
    public KidTaskFragment taskFragment;
    public SavedLocationsFragment locationsFragment;
    public KidWalkingFragment walkingFragment;
    public KidContactsFragment contactsFragment;
    public DevicesFragment devicesFragment;
    public KidAlertsFragment alertsFragment;
    public KidMedicalSectionFragment medicalFragment;
    /**
     * Created on the first find-device click with that click's device id and code; later clicks
     * reuse it without calling init again.
     */
    public FindDeviceViewModel viewModel;
    /**
     * Value the ping LiveData held just before the latest click; pingObserver skips it because
     * LiveData replays its current value to a new observer.
     */
    private Resource<Boolean> stalePingResult;

    /**
     * These fields are filled by KidsTabFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and cleared on unbind.
     */
    @BindView(R.id.kidcardAlertContainer)
    public ViewGroup trLocAlerts;
    @BindView(R.id.kidCardLocationPOI)
    public ViewGroup trLocationPOI;
    @BindView(R.id.tbKidCardWalking)
    public ViewGroup trWalkSteps;
    @BindView(R.id.tbKidCardTask)
    public ViewGroup trTaskTodos;
    @BindView(R.id.tbKidCardContacts)
    public ViewGroup trContacts;

    @BindView(R.id.devicesContainer)
    public ViewGroup trGizmos;
    @BindView(R.id.kidcardAlerts)
    public FrameLayout bandAlertsLayout;
    @BindView(R.id.layerMedical)
    public ViewGroup medicalLayout;
    @BindView(R.id.findDevice)
    public Button findDevice;

    /**
     * Must stay public and argument-free so the framework can recreate the fragment; all input
     * travels in the arguments bundle.
     */
    public KidsTabFragment()
    {
        // Required empty public constructor
    }

    /**
     * Returns a new instance of this fragment.
     * @param index     Index for the wearer that this fragment represents.
     * @return  A fragment to display data from a specified wearer.
     */
    public static KidsTabFragment newInstance(FragmentNavigator navigator, int index)
    {
        KidsTabFragment fragment = new KidsTabFragment();
        fragment.setNavigator(navigator);

        // The index is kept in the arguments so it survives recreation; onCreate and onViewCreated
        // read it back.
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the result of one ping. It tracks success or failure once and then unregisters
     * itself. Null or other statuses, and a result already held before the click, are ignored so
     * it keeps waiting. Each click on findDevice registers it again.
     */
    public final Observer<Resource<Boolean>> pingObserver = new Observer<Resource<Boolean>>()
    {
        @Override
        public void onChanged(@Nullable Resource<Boolean> resource)
        {
            // Reference comparison: only the exact object held before the click is skipped, so a
            // new result that equals it is still handled.
            if( resource == stalePingResult )
                return;
            // Removing the observer after a final status means the next click's registration
            // starts fresh and one ping is tracked once.
            if( resource != null && resource.status == Resource.Status.ERROR )
            {
                // log error
                AnalyticsTracker.track( AnalyticsEvents.findDevice( false ) );

                // show error dialog
                DeviceDialogs.with( getContext() ).showDeviceUnreachable();

                // no longer need the observer here
                viewModel.getPingResult().removeObserver( pingObserver );
            }
            else if( resource != null && resource.status == Resource.Status.SUCCESS )
            {
                AnalyticsTracker.track( AnalyticsEvents.findDevice( true ) );

                // no longer need the observer here
                viewModel.getPingResult().removeObserver( pingObserver );
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Forwards each result to every child card, but only while attached, since the child
        // fragment manager is unavailable otherwise.
        if( isAdded() )
        {
            for( Fragment fragment : getChildFragmentManager().getFragments() )
            {
                fragment.onActivityResult( requestCode, resultCode, data );
            }
        }

        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            // getArguments is null when the fragment was not built with newInstance; the resulting
            // exception is caught and the index set to -1.
            Bundle args = getArguments();
            wearerIndex = args.getInt("index");
        }
        catch (Exception exp)
        {
            wearerIndex = -1;
            Logger.error("KidTagFragment", "unable to retrieve index!", exp);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_kids, container, false);

        // Create the UI components from resource XML
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A wearer already set by onViewCreated or onStart is kept; refreshPage(null, null) then
        // uses that wearer and its own device.
        if( wearer == null )
            wearer = GizmoApp.getInstance().getWearer( wearerIndex );
        refreshPage(null, null);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        wearers = GizmoApp.getInstance().getWearers();
        // The lambda parameter shadows the field and holds the emitted list.
        wearers.observe(getViewLifecycleOwner(), wearers ->
        {
            DeviceInfo wearerInfo = null;
            // For example, with two wearers an index of 2 or -1 leaves wearerInfo null.
            if (wearers != null && wearerIndex >= 0 && wearerIndex < wearers.size())
                wearerInfo = wearers.get(wearerIndex);

            // Only reacts when no device subscription exists or the entry at this index differs
            // from the current wearer by equals(). Repeated emissions of the same wearer do not
            // re-subscribe to its devices.
            if( wearer == null || wearerGizmos == null || wearer.equals(wearerInfo) == false )
            {
                // Cleared first so that when the index no longer exists, no stale wearer stays
                // behind.
                wearer = null;

                if( wearerInfo != null )
                {
                    wearer = wearerInfo;
                    Logger.debug( "KidTabFragment", "Wearer '" + wearer.getProfile().getName() + "' has data changes ..." );

                    aboutFragment.setWearer(wearerInfo);
                    locationsFragment.setKidProfile(wearerInfo);
                }

                // The previous wearer's device subscription is dropped before a new one is made,
                // so its emissions stop refreshing this page.
                if( wearerGizmos != null )
                    wearerGizmos.removeObservers(getViewLifecycleOwner());

                if( wearerInfo != null )
                {
                    wearerGizmos = GizmoApp.getInstance().getWearerDevices(wearerInfo.getProfile().getId());
                    wearerGizmos.observe(getViewLifecycleOwner(), gizmos ->
                    {
                        // A null or empty device list passes null, so refreshPage falls back to
                        // the wearer's own device; otherwise the first device's details are used.
                        refreshPage(null, gizmos == null || gizmos.size() <= 0 ? null : gizmos.get(0).getDetails());
                    });
                }
            }
        });
    }

    @Override
    public void onStop()
    {
        if( wearerGizmos != null )
            wearerGizmos.removeObservers(getViewLifecycleOwner());
        // Nulling this makes the next onStart subscribe again even when the wearer is unchanged.
        wearerGizmos = null;

        if( wearers != null )
            wearers.removeObservers(this);

        super.onStop();
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Asserts.checkState(getArgs().containsKey("index"));
        if( getArgs().containsKey("index") )
        {
            // Re-reads the index and always replaces the wearer from the app, overriding any value
            // kept from an earlier view.
            wearerIndex = getArgs().getInt("index");
            wearer = GizmoApp.getInstance().getWearer(wearerIndex);
        }

        WearerDevice wearerDevice = wearer == null ? null : wearer.getWearerDevice();
        // Initial visibility only; the VC100 model or a missing device hides the button until
        // refreshPage applies the capability flag.
        if( wearerDevice == null || WearerDevice.isModel(wearerDevice, DeviceModel.VC100) )
            findDevice.setVisibility(View.GONE);
        else
            findDevice.setVisibility(View.VISIBLE);

        // Use the Kid abut card
        if (aboutFragment == null)
            aboutFragment = new KidAboutFragment();

        //alerts fragment
        if (alertsFragment == null)
            alertsFragment = new KidAlertsFragment();

        //Wearer Contacts fragment
        if (contactsFragment == null)
            contactsFragment = new KidContactsFragment();

        //wearer Gizmo? fragmennt
        if( devicesFragment == null )
            devicesFragment = DevicesFragment.newInstanceWithoutEditButton(true);

        //Locations fragment
        if (locationsFragment == null)
            locationsFragment = new SavedLocationsFragment();

        //Walking Step fragment
        if (walkingFragment == null)
            walkingFragment = KidWalkingFragment.newInstance(wearerIndex);

        //Tasks & ToDo lists fragment
        if (taskFragment == null)
            taskFragment = KidTaskFragment.newInstance(wearerIndex);

        //Wearer medical fragment
        if (medicalFragment == null)
            medicalFragment = KidMedicalSectionFragment.newInstance(wearerIndex);

        // One transaction puts each card into its container; commit is asynchronous, so the cards
        // attach after this method returns.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.kidcardTask, taskFragment)
                .replace(R.id.kidAboutFragment, aboutFragment)
                .replace(R.id.kidcardLocations, locationsFragment)
                .replace(R.id.kidcardWalking, walkingFragment)
                .replace(R.id.kidcardContacts, contactsFragment)
                .replace(R.id.kidcardDevices, devicesFragment)
                .replace(R.id.kidcardAlerts, alertsFragment)
                .replace(R.id.sectionMedical, medicalFragment)
                .commit();

        findDevice.setOnClickListener(anchor ->
        {
            // The wearer is read again at click time, since the list observer may have replaced it
            // after the view was created.
            WearerDevice wearerDevice_ = wearer == null ? null : wearer.getWearerDevice();
            if( wearerDevice_ == null )
            {
                Logger.warn("findDeviceFunction", "No device available!");

                SnackbarBuilder snackbar = SnackbarBuilder.make(getContext());
                snackbar.setText("An error has occurred. Please try again.");
                snackbar.setDuration(15000L);
                snackbar.show();
                return;
            }

            //ensure the viewModel exists
            if (viewModel == null)
            {
                // Scoped to this fragment, so repeated clicks and later views share one instance.
                viewModel = new ViewModelProvider(this).get(FindDeviceViewModel.class);
                viewModel.init(GizmoApp.getInstance(), wearerDevice_.getId(), wearerDevice_.getCode());
            }

            // listen for result and display appropriate failure dialog
            stalePingResult = viewModel.getPingResult().getValue();
            // Re-adding the same observer with the same owner is ignored by LiveData, so clicking
            // before a result arrives does not register twice.
            viewModel.getPingResult().observe(getViewLifecycleOwner(), pingObserver);

            // get the device of the provided wearer
            Device device = GizmoApp.getInstance().getDevice(wearer.getDeviceId());
            // An unknown or offline device shows the unreachable dialog without pinging; the
            // observer stays registered and handles the next result.
            if( device == null || !device.getStatus().isOnline() )
                DeviceDialogs.with(getContext()).showDeviceUnreachable();
            else
            {
                //ping
                viewModel.ping(device);

                if (AppFlags.useDialogs())
                    Dialogs.showTimedMessage(getContext(), getString(R.string.pinging_device, getString(wearerDevice_.getNameRes())), 15000L);
                else
                {
                    SnackbarBuilder snackbar = SnackbarBuilder.make(getContext());
                    snackbar.setTextRes(R.string.pinging_device, getString(wearer.getWearerDevice().getNameRes()));
                    snackbar.setDuration(15000L);
                    snackbar.show();
                }

                // The button stays disabled for the same 15 seconds the pinging message is shown,
                // which blocks repeated pings; the Handler posts to this thread's looper.
                findDevice.setEnabled(false);
                (new Handler()).postDelayed(() ->
                {
                    // enable the button
                    findDevice.setEnabled(true);
                }, 15000L);
            }
        });
    }

    /**
     * Null arguments fall back to the current wearer and that wearer's device, so
     * refreshPage(null, null) redraws the current state.
     */
    public final void refreshPage( @Nullable DeviceInfo wearerInfo, @Nullable WearerDevice wearerDevice )
    {
        if( wearerInfo == null )
            wearerInfo = wearer;
        if( wearerDevice == null && wearerInfo != null )
            wearerDevice = wearerInfo.getWearerDevice();

        Device device = null;
        if( wearerDevice != null )
            device = GizmoApp.getInstance().getDevice(wearerDevice.getId());

        Logger.debug( "WearerTabFrag", "refresh wearer page for " + (wearer == null || wearer.getProfile() == null ? "nobody" : wearer.getProfile().toString()) + " / " + (device == null ? "no device" : device.getDetails().toString()) );
        // The cards receive the resolved wearer, which is still null when no wearer is known.
        alertsFragment.setKidDevice(wearerInfo);
        contactsFragment.onDeviceChanged(wearerInfo);
        devicesFragment.setCurrentChild(wearerInfo);

        // Capabilities come from the device passed in or the one just resolved, so a device list's
        // first entry can differ from the wearer's own device.
        DeviceCapabilities deviceCapabilities = new DeviceCapabilities(wearerDevice);
        trLocAlerts.setVisibility(deviceCapabilities.hasLocationAlerts ? View.VISIBLE : View.GONE);
        trLocationPOI.setVisibility(deviceCapabilities.hasSavedLocations ? View.VISIBLE : View.GONE);
        trWalkSteps.setVisibility(deviceCapabilities.hasWalkingSteps ? View.VISIBLE : View.GONE);
        trTaskTodos.setVisibility(deviceCapabilities.hasTasks ? View.VISIBLE : View.GONE);
        medicalLayout.setVisibility(deviceCapabilities.hasMedical ? View.VISIBLE : View.GONE);
        trContacts.setVisibility(deviceCapabilities.hasContacts ? View.VISIBLE : View.GONE);
        trGizmos.setVisibility(deviceCapabilities.hasDevices ? View.VISIBLE : View.GONE);
        // This overrides the model-based visibility set in onViewCreated.
        findDevice.setVisibility(deviceCapabilities.hasFindDevice ? View.VISIBLE : View.GONE);
    }
}
