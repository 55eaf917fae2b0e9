package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.ChartView;
import com.cybemex.gizmopal.R;

import java.util.List;

/**
 * Shows a device's step chart and step list. Observers are added in onResume and removed in
 * onPause, and only when a device id was supplied.
 */
public class StepCountFragment extends NavigableFragment {
    public ChartScreenBinding binding;
    public String deviceId;
    public DeviceData device;
    public LiveData<List<Pair<String, Integer>>> stepsData;
    private LiveData<Integer> stepGoalData;
    public final StepsAdapter stepAdapter = new StepsAdapter();
    public StepsViewModel viewModel;
    public ChartView.TimeRange timeFrame = ChartView.TimeRange.WEEK;
    public final ObserverDispatcher4 stepsObserver = new ObserverDispatcher4(this, 4);

    /**
     * Called when the fragment's view is being created.
     * It inflates the layout, binds its views and returns the root view.
     *
     * @param inflater           LayoutInflater to be used to inflate the layout.
     * @param container          The container view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle containing the previous saved instance state, if it exists.
     * @return View object corresponding to the fragment's root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the XML layout_ attributes on the root are not applied. The fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_step_count_tracking, null, false);
        int id;
        // Same lookup pattern as the generated bindings. backgroundChoices, dataLayout and
        // stepGoalLayout must exist even though the binding does not keep them.
        missingId: {
            id = R.id.backgroundChoices;
            FrameLayout backgroundChoices = ViewBindings.findChildViewById(view, id);
            if (backgroundChoices == null) {
                break missingId;
            }
            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(view, id);
            if (buttonLayout == null) {
                break missingId;
            }
            id = R.id.data_layout;
            LinearLayout dataLayout = ViewBindings.findChildViewById(view, id);
            if (dataLayout == null) {
                break missingId;
            }
            id = R.id.editStepGoalIv;
            ImageView editStepGoalIv = ViewBindings.findChildViewById(view, id);
            if (editStepGoalIv == null) {
                break missingId;
            }
            id = R.id.headerBar;
            HeaderActionBar headerBar = ViewBindings.findChildViewById(view, id);
            if (headerBar == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.stepChart;
            ChartView stepChart = ViewBindings.findChildViewById(view, id);
            if (stepChart == null) {
                break missingId;
            }
            id = R.id.stepGoalLayout;
            LinearLayout stepGoalLayout = ViewBindings.findChildViewById(view, id);
            if (stepGoalLayout == null) {
                break missingId;
            }
            id = R.id.stepGoalTv;
            TextView stepGoalTv = ViewBindings.findChildViewById(view, id);
            if (stepGoalTv == null) {
                break missingId;
            }
            id = R.id.stepList;
            RecyclerView stepList = ViewBindings.findChildViewById(view, id);
            if (stepList == null) {
                break missingId;
            }
            id = R.id.stepTakenTv;
            TextView stepTakenTv = ViewBindings.findChildViewById(view, id);
            if (stepTakenTv == null) {
                break missingId;
            }
            id = R.id.timeFrameTv;
            TextView timeFrameTv = ViewBindings.findChildViewById(view, id);
            if (timeFrameTv == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new ChartScreenBinding(root, buttonLayout, editStepGoalIv, headerBar, scrollView, stepChart,
                    stepGoalTv, stepList, stepTakenTv, timeFrameTv);
            return root;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Called just before the fragment's view is destroyed.
     * It drops the references to the step data and the view model, and calls
     * the super method to continue with the default fragment destruction process.
     */
    @Override
    public final void onDestroyView() {
        // Dropping these references makes the next view creation build a new LiveData and fetch
        // the view model again.
        if (stepsData != null) {
            stepsData = null;
        }
        if (viewModel != null) {
            viewModel = null;
        }
        super.onDestroyView();
    }

    /**
     * Called when the fragment is no longer in the foreground.
     * This method is where we can unregister any observers or listeners
     * that we set up in the onResume method.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Removing the observers added in onResume keeps a later resume from stacking a second
        // observer on the same LiveData.
        if (stepsData != null) {
            stepsData.removeObservers(getViewLifecycleOwner());
        }
        // viewModel stays null when no device id was given, and then there is nothing to remove.
        if (viewModel != null) {
            // The device data is loaded lazily on first use
            if (viewModel.deviceSource == null) {
                // Ensures deviceData is non-null before removeObservers is called on it.
                viewModel.deviceSource = GizmoApp.getRepository().observeDeviceData(deviceId);
            }
            if (stepGoalData != null) {
                stepGoalData.removeObservers(getViewLifecycleOwner());
            }
            viewModel.deviceSource.removeObservers(getViewLifecycleOwner());
        }
    }

    /**
     * Called when the fragment is about to start interacting with the user.
     * This method is where we set up any observers or listeners that we want
     * to be active while the fragment is in the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The graph analytics event is posted on every resume, even when no device id was given.
        AnalyticsEvent graphEvent = new DefaultEvent();
        graphEvent.name = "Step graph";
        graphEvent.internal = true;
        graphEvent.extras = null;
        AnalyticsHelper.postAnalyticsTaskNullable(graphEvent);
        // Without a device id no view model was created, so there is nothing to observe
        if (viewModel == null) {
            return;
        }
        // Each resume loads the chosen time frame again and observes the new LiveData. Any earlier
        // instance is replaced.
        stepsData = viewModel.loadChartData(getActivity(), timeFrame, deviceId);
        stepsData.observe(getViewLifecycleOwner(), stepsObserver);
        // The device data is loaded lazily on first use
        if (viewModel.deviceSource == null) {
            viewModel.deviceSource = GizmoApp.getRepository().observeDeviceData(deviceId);
        }
        // The mapped LiveData and the raw device LiveData each get their own observer, tied to the
        // view lifecycle.
        stepGoalData = Transformations.map(viewModel.deviceSource, StepCountFragment::stepGoal);
        stepGoalData.observe(getViewLifecycleOwner(), new LiveDataObserver4(this, 3));
        viewModel.deviceSource.observe(getViewLifecycleOwner(), data -> device = data);
    }
    /**
     * Called once the fragment's view has been created.
     * It sets up the step list, reads the device id argument, starts the step sync
     * and creates the view model.
     *
     * @param view               The fragment's root view.
     * @param savedInstanceState Bundle containing the previous saved instance state, if it exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsEvent tileEvent = new DefaultEvent();
        tileEvent.name = "Step Tile View";
        tileEvent.internal = true;
        tileEvent.extras = null;
        AnalyticsHelper.postAnalyticsTask(tileEvent);
        // The list is set up before the device id check, so the layout still works when the id is
        // missing.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(stepAdapter);
        // Turning nested scrolling off stops the list from taking part in nested scrolling with
        // its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        deviceId = getStringArgument("deviceId");
        // With a null or empty id the method shows an error toast and returns. No sync starts, no
        // tab or edit listeners are set, and viewModel stays null, so onResume and onPause skip
        // all observers.
        if (TextUtils.isEmpty(deviceId)) {
            Toast.makeText(getContext(), "Error loading data", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every direct child of contentLayout gets the same tab listener.
        for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
            final ChartView.TimeRange range = ChartView.TimeRange.values()[i % ChartView.TimeRange.values().length];
            binding.contentLayout.getChildAt(i).setOnClickListener(tab -> {
                // The tapped tab picks the chart's time frame; the chart data is loaded again for it.
                timeFrame = range;
                if (stepsData != null) {
                    stepsData.removeObservers(getViewLifecycleOwner());
                }
                stepsData = viewModel.loadChartData(getActivity(), timeFrame, deviceId);
                stepsData.observe(getViewLifecycleOwner(), stepsObserver);
            });
        }
        // A sync for this device starts each time the view is created.
        CommonUtils.runAsyncTask(new ActivityTrackingSync(deviceId));
        // ViewModelProvider(this) scopes the model to the fragment, so it outlives view
        // recreation. The field is fetched again here after onDestroyView clears it.
        viewModel = new ViewModelProvider(this).get(StepsViewModel.class);
        binding.imageView.setOnClickListener(new ViewClickHandler(this, 21));
    }

    /** The step goal set for the device, or null without settings: the goal shown over the chart. */
    @Nullable
    public static Integer stepGoal(@Nullable DeviceData data) {
        return data == null || data.getDeviceSettings() == null ? null : data.getDeviceSettings().getActivityTrackingGoal();
    }
}
