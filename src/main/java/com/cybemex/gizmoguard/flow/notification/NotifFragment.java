/*
 * Shows notification history, either for every device or for the one device passed in the
 * arguments, with a call-history variant, and records what the user has seen. onCreate gets a
 * NotifViewModel and registers LiveData observers that push contacts, device access, notifications
 * and locations into a HistoryAdapter. onCreateView builds that adapter, the list and the filter
 * spinner, and picks the title from the arguments. Whenever notifications arrive outside
 * call-history mode, markAsRead works out the newest timestamps per category on a background task,
 * sends them to the server and stores them in the device settings. The adapter calls back through
 * HistoryListener, and navigation goes to the nearest ancestor fragment that implements
 * FragmentNavigator.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.dashboard.DashboardTabFragment;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppSession;
import unnamed.AuthHelper;
import unnamed.BackgroundTask;
import unnamed.BaseFragment;
import unnamed.CallHistoryApi;
import unnamed.CompletionRecord;
import unnamed.Device;
import unnamed.DeviceSettings;
import unnamed.ApiCallback;
import unnamed.FragmentNavigator;
import unnamed.KidProfile;
import unnamed.LoadState;
import unnamed.LocationItem;
import unnamed.NotifViewModel;
import unnamed.NotificationItem;

/**
 * Provides user with a list view of the most recent notifications.
 */
public class NotifFragment extends BaseFragment implements HistoryAdapter.HistoryListener {

  @BindView(R.id.notif_list_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.notif_filter)
  public Spinner mFilter;
  @BindView(R.id.emptyListTv)
  public TextView emptyListTv;
  @BindView(R.id.notif_settings_filter)
  public ImageView notifFilterSettings;
  @BindView(R.id.headerBar)
  public HeaderActionBar _headerActionBar;
  /**
   * Set in onAttach from the fragment's ancestors; onAttach throws when none is found, so later
   * uses assume it is non-null.
   */
  public FragmentNavigator navigationCallback;
  /**
   * Created in onCreateView only when null, so it keeps its data when the view is rebuilt.
   */
  public HistoryAdapter adapter;
  public NotifViewModel viewModel;
  /**
   * True only in call-history mode, where it keeps incoming items from being marked as read.
   */
  public boolean callHistory;
  /**
   * Taken from the "deviceId" argument in onCreate; it stays null when the fragment lists all
   * devices.
   */
  public String deviceId;
  /**
   * Set only in the single-device branch of onCreateView, and passed on when the filter settings
   * are opened.
   */
  public String deviceName;
  /**
   * Set on the worker thread once a mark-read request is about to go out, and cleared in
   * onPostExecute, so another markAsRead run in the meantime returns early without sending a
   * second request.
   */
  public boolean markingRead;

  @Override
  public void onLocationSelected(LocationItem item, KidProfile kid) {
    navigationCallback.openLocation(item, kid);
  }

  @Override
  public void onFilterChanged(HistoryAdapter.FilterMode filter, boolean isEmpty) {
    // Only the Calling filter has an empty-list message; every other filter shows blank text, yet
    // the view is still made visible whenever the list is empty.
    String msg = "";
    if (filter == HistoryAdapter.FilterMode.Calling) {
      msg = getString(R.string.history_no_calls);
    } else {
      msg = "";
    }

    emptyListTv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    emptyListTv.setText(msg);
  }

  @OnClick
  public void onClearIconPressed(View source) {
  }

  @OnClick
  public void notifFilterSettings() {
    navigationCallback.openNotificationFilter(deviceName, deviceId);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // Walks up through parent fragments and stops at the first one that implements
    // FragmentNavigator, so the navigator need not be the direct parent.
    Fragment container = getParentFragment();
    while (container != null) {
      if (container instanceof FragmentNavigator) {
        navigationCallback = (FragmentNavigator) container;
        break;
      }
      container = container.getParentFragment();
    }
    if (navigationCallback == null) {
      throw new RuntimeException(DashboardTabFragment.class.getName() + " parent must implement FragmentNavigationCallback");
    }
  }

  @OnClick
  public void onClearButtonPressed(View source) {
    Device device = GizmoApp.getSession().findDevice(deviceId);
    // Without a matching device in the session there is nothing to clear, so no request is sent.
    if (device == null)
      return;
    GizmoSimpleToken token = AuthHelper.getToken();

    CallHistoryApi.clearHistory(getLifecycleActivity(), device.getInfo().getDeviceId(), device.getStatus(), token, new ApiCallback<Boolean>(getLifecycleActivity()) {
      @Override
      public void onSuccess(Boolean available) {
        if (adapter != null) {
          // Only redraws the list; the Boolean passed in is not checked.
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    viewModel = new ViewModelProvider(this).get(NotifViewModel.class);
    viewModel.init(GizmoApp.getSession());

    // LiveData delivers to these observers only once the fragment is started, which comes after
    // onCreateView, so the adapter they use exists by then.
    viewModel.getContacts().observe(this, kidProfiles -> {
      adapter.setContacts(kidProfiles != null ? kidProfiles : new ArrayList<>());
    });

    LiveData<List<NotificationItem>> historyItems;
    // With no "deviceId" argument the fragment shows history for all devices and skips the
    // device-access observer.
    if (getArguments() == null || getArguments().getString("deviceId") == null) {
      historyItems = viewModel.getAllHistory();
    } else {
      deviceId = getArguments().getString("deviceId");
      // The second argument is true unless the "call" key is present.
      historyItems = viewModel.getDeviceHistory(deviceId, !getArguments().containsKey("call"));
      viewModel.getDevice(deviceId).observe(this, device -> {
        if (device == null) {
          adapter.setDeviceAccess(null, getContext());
        } else {
          adapter.setDeviceAccess(device.getAccess(), getContext());
        }
      });
    }

    // A null list is treated as empty so the adapter always gets a list; marking as read runs only
    // when there is at least one item and the fragment is not in call-history mode.
    historyItems.observe(this, notifications -> {
      if (notifications == null) {
        notifications = new ArrayList<>();
      }
      adapter.setNotifications(notifications, getContext());

      if (notifications.size() > 0 && !callHistory) {
        markAsRead(notifications);
      }
    });

    viewModel.getLocations().observe(this, locations -> {
      adapter.setLocations(new LoadState.Loaded(locations != null ? locations : new ArrayList<>()));
    });
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_notif, container, false);
    // Must run before any bound field, such as mRecyclerView or mFilter, is used below.
    unbinder = ButterKnife.bind(this, view);
    // setup list
    if (adapter == null) {
      adapter = new HistoryAdapter(this, inflater.getContext());
    }
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);

    // setup filter dropdown button
    mFilter.getBackground().setTint(ContextCompat.getColor(mFilter.getContext(), R.color.buttonPrimaryTint));
    ArrayAdapter<CharSequence> filterAdapter = ArrayAdapter.createFromResource(mFilter.getContext(), R.array.history_filters, R.layout.notif_filter_item);
    filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mFilter.setAdapter(filterAdapter);

    String wearerName = getArgs().getString("kidName");

    // Call-history mode needs both the "call" key and a kid name: it locks the adapter to the
    // Calling filter, hides the settings icon while keeping its space (INVISIBLE), and removes the
    // spinner from the layout (GONE).
    if (getArgs().containsKey("call") && wearerName != null) {
      callHistory = true;
      adapter.setFilterPosition(HistoryAdapter.FilterMode.Calling.ordinal(), view.getContext());
      _headerActionBar.setTitle(R.string.notif_call_history, wearerName);
      notifFilterSettings.setVisibility(View.INVISIBLE);
      mFilter.setVisibility(View.GONE);
    } else if (getArgs().containsKey("deviceId")) {
      AppSession app = GizmoApp.getSession();
      Device device = (app == null) ? null : app.findDevice(deviceId);
      // Falls back to "Gizmo" when the session, the device or its profile is missing.
      String name = (device != null && device.getProfile() != null) ? device.getProfile().getName() : "Gizmo";
      deviceName = name;
      _headerActionBar.setTitle(R.string.notif_label_title, name);
    }

    return view;
  }

  @OnItemSelected(R.id.notif_filter)
  public void onFilterSelectionUpdated(AdapterView<?> parent, View view, int position, long id) {
    // The spinner position is passed straight through; the call-history branch feeds a FilterMode
    // ordinal to this same method.
    adapter.setFilterPosition(position, parent.getContext());
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Runs the read-time update on a BackgroundTask. The result handed to onPostExecute is true when
   * there was nothing to send or a request was already in flight, null when no auth token exists,
   * and otherwise whether the server accepted the update.
   */
  public final void markAsRead(final List<NotificationItem> items) {
    BackgroundTask.TaskCallback task = new BackgroundTask.TaskCallback() {
      long bMaxLocationTime = 0;
      long bMaxOtherTime = 0;
      boolean success = false;
      GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response;

      @Override
      public Boolean doInBackground() {
        Device device = GizmoApp.getSession().queryDevice(deviceId);

        if (device == null) {
          return true;
        }

        // Starting from the stored read times means the computed values can only stay the same or
        // grow.
        bMaxLocationTime = device.getSettings().getLastLocationReadTime();
        bMaxOtherTime = device.getSettings().getLastNotificationReadTime();

        // newest read times per category; invitations are not tracked
        for (int i = items.size() - 1; i >= 0; i--) {
          NotificationItem item = items.get(i);
          CompletionRecord.Type type = item.getType();

          if (type == CompletionRecord.Type.LOCATION) {
            if (bMaxLocationTime < item.getTimestamp())
              bMaxLocationTime = item.getTimestamp();
          } else if (type != CompletionRecord.Type.INVITATION) {
            if (bMaxOtherTime < item.getTimestamp())
              bMaxOtherTime = item.getTimestamp();
          }
        }

        if (markingRead) {
          return true;
        }

        // When there are no times at all, or nothing is newer than the stored ones, only the local
        // unread count is cleared (if it is above zero), without a server call.
        if ((bMaxLocationTime == 0 && bMaxOtherTime == 0) || (device.getSettings().getLastLocationReadTime() == bMaxLocationTime && device.getSettings().getLastNotificationReadTime() == bMaxOtherTime)) {
          if (device.getStatus().getUnreadCount() > 0) {
            GizmoApp.getSession().markNotificationsRead(deviceId);
          }
          return true;
        } else {
          markingRead = true;
        }

        GizmoSimpleToken token = AuthHelper.getToken();
        if (token == null) {
          return null;
        }
        // Sends the non-location time first, then the location time, followed by the device and
        // account ids.
        response = GPALS_LIB.GPALS_LIB_SetNotificationRead(bMaxOtherTime, bMaxLocationTime, device.getInfo().getDeviceId(), device.getInfo().getAccount().getAccountId(), token);
        success = response.isSuccess();

        if (success) {
          Analytics.getInstance().trackNotificationsRead(getContext(), device.getInfo().getAccount());
          GizmoApp.getSession().markNotificationsRead(deviceId);

          // The device is queried again after markNotificationsRead, and the new times are written
          // into its settings so the next run compares against them.
          Device update = GizmoApp.getSession().queryDevice(deviceId);
          if (update != null) {
            DeviceSettings settings = update.getSettings();
            settings.setLastNotificationReadTime(bMaxOtherTime);
            settings.setLastLocationReadTime(bMaxLocationTime);
            GizmoApp.getSession().updateSettings(settings);
          }
        }

        return success;
      }

      @Override
      public void onPostExecute(Boolean refresh) {
        // A null result means the token was missing; the context check covers the fragment having
        // been detached in the meantime.
        if (refresh == null && getContext() != null) {
          AuthHelper.handleMissingToken(getContext());
        }

        // Cleared for every result, including failure, so a later batch can try again.
        markingRead = false;
      }
    };

    BackgroundTask.execute(task);
  }

  @Override
  public void onAddressLookupDisabled() {
    // Only single-device mode has a device whose locations can be reloaded.
    if (!TextUtils.isEmpty(deviceId)) {
      viewModel.refreshLocations(deviceId);
    }
  }
}
