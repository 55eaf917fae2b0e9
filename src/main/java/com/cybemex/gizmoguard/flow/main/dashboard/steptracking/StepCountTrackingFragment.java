/*
 * Shows a device's step history for a chosen time range: a total with the count in bold, the range
 * label, a per-day list and a chart. onViewCreated reads deviceId from the arguments, wires the
 * range buttons and creates the view model. onStart then subscribes to step data, the step goal
 * and the kid profile, and onStop removes observers. Each range button click queries the view
 * model again and moves the shared stepsObserver onto the new LiveData, so one observer renders
 * results for whatever range is current.
 */
package com.cybemex.gizmoguard.flow.main.dashboard.steptracking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.ChartView;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.List;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.DebugLog;
import unnamed.LocationActionsView;
import unnamed.PrefsProvider;
import unnamed.SnackbarBuilder;
import unnamed.StepCountViewModel;
import unnamed.Stopwatch;

import com.norveno.shared.helpers.DeviceAccess;

public class StepCountTrackingFragment extends BaseFragment {
  @BindView(R.id.stepChart) public ChartView chartView;
  @BindView(R.id.stepList) public RecyclerView stepListRv;
  @BindView(R.id.stepTakenTv) public TextView stepTakenTv;
  @BindView(R.id.timeFrameTv) public TextView timeFrameTv;
  @BindView(R.id.data_layout) public ViewGroup dataLayout;
  @BindView(R.id.scrollView) public NestedScrollView nestedScrollView;
  @BindView(R.id.stepGoalTv) public TextView stepGoalTv;
  @BindView(R.id.editStepGoalIv) public View editStepGoal;
  @BindView(R.id.headerBar) public HeaderActionBar mHeaderBar;
  @BindView(R.id.buttonLayout)
  public LinearLayout buttonLayout;

  public StepCountViewModel viewModel;
  public final StepListAdapter adapter = new StepListAdapter();
  public String deviceId;
  public DeviceData kidProfile;
  /**
   * The LiveData currently observed for steps; it is replaced whenever the range changes, so the
   * old one must lose its observers first.
   */
  public LiveData<List<Pair<String, Integer>>> stepDataLiveData;
  /**
   * Its ordinal indexes both the step_time_frame string array and the children of buttonLayout.
   * Both must follow the declaration order of ChartView.TimeRange.
   */
  public ChartView.TimeRange timeFrame = ChartView.TimeRange.WEEK;

  public final void scrollToTop() {
    // The scroll is posted 100 ms later on the main looper, so it runs after the current callback
    // returns and after the list and chart changes that callback made.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(() -> nestedScrollView.smoothScrollTo(0, 0), 100);
  }

  public final Observer<List<Pair<String, Integer>>> stepsObserver = (steps -> {
    if (steps != null) {
      // Sums the second value of each pair; for [(Mon, 200), (Tue, 250)] the total is 450.
      int count = 0;
      for (Pair<String, Integer> step : steps) {
        count += step.second;
      }

      String formattedStep = Stopwatch.formatCount(count);
      String stepTaken = String.format(Locale.getDefault(), "(%s %s)",
          formattedStep, getString(R.string.step_taken));
      // The text opens with '(', so the count spans characters 1 through its length; if the
      // formatted count is "450", the bold span covers [1, 4).
      SpannableStringBuilder builder = new SpannableStringBuilder(stepTaken);

      // Make string bold at particular indices(step count)
      builder.setSpan(new StyleSpan(Typeface.BOLD), 1, formattedStep.length() + 1,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      stepTakenTv.setText(builder);

      String[] timeFrames = getResources().getStringArray(R.array.step_time_frame);
      timeFrameTv.setText(timeFrames[timeFrame.ordinal()]);

      adapter.updateItems(steps);
      chartView.setRange(timeFrame, steps);
    }
    // Runs even when steps is null, so every emission scrolls back to the top.
    scrollToTop();
  });

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_step_count_tracking, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    if (stepDataLiveData != null) {
      stepDataLiveData = null;
    }

    if (viewModel != null) {
      viewModel = null;
    }

    super.onDestroyView();
  }

  /**
   * Casts the parent fragment to LocationActionsView, so this fragment must be hosted inside one;
   * kidProfile is set only after the profile observer in onStart has delivered a profile.
   */
  @OnClick(R.id.editStepGoalIv)
  public void onEditStepGoalClicked() {
    ((LocationActionsView) getParentFragment()).showSettings(kidProfile.getDevice(), true);
  }

  @Override
  public void onResume() {
    DebugLog.log("onResume()");
    super.onResume();
  }

  @Override
  public void onStart() {
    DebugLog.log("onStart()");
    super.onStart();
    // This needs viewModel and deviceId from onViewCreated, which runs before onStart. Each start
    // requests data for the current timeFrame.
    if (viewModel == null) {
      return;
    }
    stepDataLiveData =
        viewModel.getStepData(getLifecycleActivity(), timeFrame, deviceId);

    stepDataLiveData.observe(getViewLifecycleOwner(), stepsObserver);
    viewModel.getStepGoal(deviceId).observe(getViewLifecycleOwner(),
        integer -> stepGoalTv.setText(String.valueOf(integer)));

    // Only a profile that has a first kid profile updates the header title and the edit-goal
    // button; the button is shown only when the device access grants the parent role.
    viewModel.getKidProfile(deviceId).observe(getViewLifecycleOwner(), kid -> {
      if ((kid != null) && (kid.getFirstKidProfile() != null)) {
        kidProfile = kid;
        String meterName;
        if (kidProfile.getFirstKidProfile() != null) {
          meterName = kidProfile.getFirstKidProfileName();
        } else {
          meterName = "user";
        }

        mHeaderBar.setTitleFormatted(R.string.kid_walking_tracking_title, meterName);

        DeviceAccess access = kid.getDevice().getUserDeviceAccess();
        boolean permission = access.hasParentRole();
        editStepGoal.setVisibility(permission ? View.VISIBLE : View.GONE);
      }
    });
  }

  @Override
  public void onStop() {
    DebugLog.log("onStop()");
    // Removes the step observer added in onStart or by the latest range click, so the next onStart
    // does not add a second subscription on top.
    if (stepDataLiveData != null) {
      stepDataLiveData.removeObservers(getViewLifecycleOwner());
    }

    if (viewModel != null) {
      viewModel.getStepGoal(deviceId).removeObservers(this);
      viewModel.getKidProfile(deviceId).removeObservers(this);
    }
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    PrefsProvider.trackScreen(StepCountTrackingFragment.class);

    stepListRv.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
    stepListRv.setAdapter(adapter);
    stepListRv.setNestedScrollingEnabled(false);
    // getArguments() must be non-null and carry a deviceId. An empty or missing id shows an error
    // and returns before viewModel is created, so onStart's null check skips all loading and the
    // range buttons get no listeners.
    deviceId = getArguments().getString("deviceId");
    if (TextUtils.isEmpty(deviceId)) {
      SnackbarBuilder.make(getContext(), "Error loading data").show();
      return;
    }

    // Each child of buttonLayout must be a ToggleButton, and its index selects the range from
    // ChartView.TimeRange.values(), so the layout may hold no more children than that enum has
    // values.
    for (int i = 0; i < buttonLayout.getChildCount(); i++) {
      View child = buttonLayout.getChildAt(i);

      child.setOnClickListener(clickedButton -> {
        int index = buttonLayout.indexOfChild(clickedButton);
        // Exactly one button ends up checked: the clicked one is checked and disabled so it cannot
        // be clicked again, while the rest are unchecked and re-enabled.
        for (int j = 0; j < buttonLayout.getChildCount(); j++) {
          ToggleButton childButton = (ToggleButton) buttonLayout.getChildAt(j);
          if (j != index) {
            childButton.setChecked(false);
            childButton.setEnabled(true);
          } else {
            childButton.setChecked(true);
            childButton.setEnabled(false);
          }
        }

        // Clicking child 1 picks TimeRange.values()[1]; the query below runs whether or not the
        // range changed.
        if (timeFrame != ChartView.TimeRange.values()[buttonLayout.indexOfChild(clickedButton)]) {
          timeFrame = ChartView.TimeRange.values()[buttonLayout.indexOfChild(clickedButton)];
        }

        if (stepDataLiveData != null) {
          stepDataLiveData.removeObservers(getViewLifecycleOwner());
        }

        stepDataLiveData = viewModel.getStepData(getLifecycleActivity(), timeFrame, deviceId);
        stepDataLiveData.observe(getViewLifecycleOwner(), stepsObserver);
      });
    }

    // Created with this fragment as owner, so the view model is scoped to the fragment rather than
    // to its view.
    viewModel = new ViewModelProvider(this).get(StepCountViewModel.class);
  }
}
