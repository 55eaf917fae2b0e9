/*
 * Shows the notification history of one device, or the account's invitations when no deviceId
 * argument is given, with a spinner to filter rows and a separate call history mode. onAttach
 * finds the nearest ancestor fragment that implements LocationActionsView. onCreate wires the view
 * model's LiveData, whose observers feed HistoryAdapter. onCreateView binds the layout.
 * onViewCreated creates the adapter, header, filter controls, analytics event and a one-time
 * filter tooltip. The adapter is created after onCreate registers the observers, and this works
 * because LiveData only delivers values to a started owner.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.dao.NotificationDao;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationsFragment extends NavigableFragment {

    /**
     * Nearest ancestor fragment that implements LocationActionsView, set in onAttach; attaching
     * without one throws.
     */
    public LocationActionsView navCallback;

    /**
     * Set only from a non-null deviceId argument in onCreate; stays null in invitations mode.
     */
    public String deviceId;
    public boolean tooltipShown;
    public NotificationsViewModel viewModel;
    public ActionBarLayoutBinding binding;
    /**
     * Name shown in the device header, filled in by onViewCreated in device mode only.
     */
    public String kidName;
    /**
     * True only when both the call key and a kidName argument were supplied.
     */
    public boolean callMode;
    /**
     * Created once in onViewCreated and kept when the view is recreated, so the observers from
     * onCreate keep feeding the same instance.
     */
    public HistoryAdapter adapter;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment current = getParentFragment();

        // Walks up parent fragments, not the activity, and stops at the first that implements
        // LocationActionsView; a fragment placed directly in an activity finds nothing and throws
        // below.
        while (current != null) {
            if (current instanceof LocationActionsView) {
                navCallback = (LocationActionsView)current;
                break;
            }
            current = current.getParentFragment();
        }

        if (navCallback == null) {
            throw new RuntimeException(DashboardTabFragment.class.getName() +
                    " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider keyed on this fragment returns the same NotificationsViewModel across
        // configuration changes, so the null checks below build each LiveData only once per model.
        this.viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        // The repository is reassigned on every onCreate, before any LiveData is built from it.
        this.viewModel.repository = GizmoApp.getRepository();
        NotificationsViewModel model = this.viewModel;
        if (model.accountData == null) {
            model.accountData = model.repository.getGeoPlaces();
        }
        model.accountData.observe(this, new ContactsObserver(this, 5));
        LiveData<List<HistoryNotification>> notifications;
        // A non-null deviceId argument selects device mode; a missing bundle or key selects the
        // invitations list.
        if (getArguments() != null && getArguments().getString("deviceId") != null) {
            this.deviceId = getArguments().getString("deviceId");
            String id = this.deviceId;
            // Only the presence of the "call" key matters here, not its value: outside call mode
            // the account's invitations are listed with the device's rows.
            boolean notCallMode = !getArguments().containsKey("call");
            if (model.deviceNotifications == null) {
                FamilyRepository repository = model.repository;
                // historyLiveData is cached on the repository, so every device filter maps over
                // the same source.
                if (repository.historyLiveData == null) {
                    NotificationDao dao = repository.database.notifDao();
                    long now = Calendar.getInstance().getTimeInMillis();
                    // The query gets a cutoff 100 days past now: TimeUnit turns 100 days into
                    // 8,640,000,000 ms, which is added to the current time.
                    repository.historyLiveData = dao.getAllNotifs(TimeUnit.DAYS.toMillis(100L) + now);
                }
                model.deviceNotifications = Transformations.map(repository.historyLiveData,
                        new NotificationFilter(id, notCallMode));
            }
            notifications = model.deviceNotifications;
            // The device record LiveData is also created once per model and observed with this
            // fragment as owner.
            if (model.deviceEntity == null) {
                model.deviceEntity = model.repository.database.devicesDao().getDeviceEntity(deviceId);
            }
            model.deviceEntity.observe(this, new ObserverDispatcher2(this, 5));
        } else {
            if (model.inviteNotifications == null) {
                NotificationDao dao = model.repository.database.notifDao();
                long now = Calendar.getInstance().getTimeInMillis();
                // Invitations use the same cutoff, 100 days ahead of now, as device history.
                model.inviteNotifications = dao.getInvitesAsNotifs(TimeUnit.DAYS.toMillis(100L) + now);
            }
            notifications = model.inviteNotifications;
        }
        // The list arrives newest first; the adapter groups it under day headers.
        notifications.observe(this, list -> {
            // A null emission becomes an empty list, so the adapter rebuilds from a non-null list.
            adapter.notifications = list != null ? list : new ArrayList<>();
            adapter.rebuildItems(getContext());
        });
        if (model.caregivers == null) {
            model.caregivers = model.repository.getCaregiversLiveData();
        }
        model.caregivers.observe(this, list -> {
            // Caregiver updates replace the adapter's series, also treating null as empty, and
            // redraw every row without rebuilding the notification items.
            adapter.caregiverSeries = new CaregiverProfileEntity.Series(list != null ? list : new ArrayList<>());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached to container here; the fragment
        // framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_notif, null, false);
        // id always holds the last view looked up, so when a lookup returns null the chain falls
        // through and the exception below names that view. Example: if clear_btn and clear_icon
        // exist but emptyListTv does not, the message ends with the resource name of emptyListTv.
        int id = R.id.clear_btn;
        AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(view, id);
            if (clearIcon != null) {
                id = R.id.emptyListTv;
                TextView emptyListText = ViewBindings.findChildViewById(view, id);
                if (emptyListText != null) {
                    id = R.id.headerBar;
                    HeaderActionBar headerActionBar = ViewBindings.findChildViewById(view, id);
                    if (headerActionBar != null) {
                        id = R.id.list;
                        RelativeLayout list = ViewBindings.findChildViewById(view, id);
                        if (list != null) {
                            id = R.id.notif_filter;
                            Spinner spinner = ViewBindings.findChildViewById(view, id);
                            if (spinner != null) {
                                id = R.id.notif_list_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.notif_settings_filter;
                                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {

                                        binding = new ActionBarLayoutBinding((RelativeLayout) view,
                                                actionButton, emptyListText, headerActionBar, spinner,
                                                recyclerView, imageView);
                                        return (RelativeLayout) view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package-qualified name, in the form package:id/entry, for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Each stop asks the static TabsActivity instance to refresh its current tab.
        TabsActivity activity = TabsActivity.instance;
        activity.refreshTabs(activity.currentTab);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = view.getContext();

        // The adapter is reused when the view is recreated, so what the observers delivered
        // earlier is kept while the fragment instance lives.
        if (adapter == null) {
            adapter = new HistoryAdapter(this, context);
        }

        // Every new view gets a fresh layout manager, while the adapter is reused.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.spinner.getBackground()
                .setTint(ContextCompat.getColor(binding.spinner.getContext(), R.color.buttonPrimaryTint));

        // Spinner positions come from the history_filters array and are passed to
        // HistoryFilter.fromPosition, so the order of the array must match that mapping.
        ArrayAdapter<CharSequence> adapterSpin = ArrayAdapter.
                createFromResource(binding.spinner.getContext(), R.array.history_filters, R.layout.notif_filter_item);
        adapterSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapterSpin);

        String callKidName = getStringArgument("kidName");

        // Call mode needs both the "call" key and a "kidName" argument. With just the key,
        // onCreate still leaves the invitations out, but the header and spinner stay as in device
        // mode.
        if (getArgumentsOrEmpty().containsKey("call") && callKidName != null) {
            callMode = true;
            // Call mode fixes the filter to the position of Calling and rebuilds at once, because
            // the spinner is hidden and cannot change it.
            adapter.filter = HistoryAdapter.HistoryFilter.fromPosition(HistoryAdapter.HistoryFilter.Calling.ordinal());
            adapter.rebuildItems(context);
            binding.headerBar.setTitleFormatted(R.string.notif_call_history, callKidName);
            binding.imageView.setVisibility(View.INVISIBLE);
            binding.spinner.setVisibility(View.GONE);
            // Each entry into call mode posts a Dash calls event; device mode posts Dash ntf
            // history below.
            AnalyticsEvent event = new DefaultEvent();
            event.name = "Dash calls";
            event.internal = false;
            event.extras = null;
            AnalyticsHelper.postAnalyticsTask(event);

        } else if (getArgumentsOrEmpty().containsKey("deviceId")) {

            FamilyRepository repository = GizmoApp.getRepository();
            // Falls back to the name Gizmo when there is no repository, no device with deviceId or
            // no first kid profile.
            DeviceData device = repository == null ? null : repository.findDeviceById(deviceId);
            String kidName1 = device == null || device.getFirstKidProfile() == null ? "Gizmo" : device.getFirstKidProfile().getName();
            binding.headerBar.setTitleFormatted(R.string.notif_label_title, kidName1);
            kidName = kidName1;
            AnalyticsEvent event = new EmptyAnalyticsEvent();
            event.name = "Dash ntf history";
            event.internal = false;
            event.extras = null;
            AnalyticsHelper.postAnalyticsTask(event);
        }

        binding.actionButton.setOnClickListener(new ClickHandler7(this, 12));

        binding.imageView.setOnClickListener(new ClickHandler(this, 15));


        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces the adapter's filter and rebuilds its items.
                adapter.filter = HistoryAdapter.HistoryFilter.fromPosition(position);
                adapter.rebuildItems(parent.getContext());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The tooltip is skipped when no devices are paired or when the call key is present,
        // whether or not call mode was entered.
        if (GizmoApp.getRepository().getDevices().isEmpty() || getArgumentsOrEmpty().containsKey("call")) {
            Logger2.info("cannot display notif tooltip paired devices is empty");
            return;
        }

        // The stored open count starts at 0 and is set to 1 right after the tooltip shows, so the
        // tooltip appears once. If the activity is missing, the count stays at 0 and a later open
        // tries again.
        int timesOpened = PrefsProvider.getPrefs().getInt("NotificationsOpenedCount", 0);
        if (timesOpened == 0 && getActivity() != null) {
            Tooltip.TooltipBuilder builder = new Tooltip.TooltipBuilder(getActivity());
            builder.anchorView = binding.imageView;
            builder.text = "Tap here to filter your notifications.";
            builder.gravity = Gravity.BOTTOM;
            builder.cancelable = false;
            builder.build().show();
            PrefsProvider.getPrefs().edit().putInt("NotificationsOpenedCount", timesOpened + 1).apply();
        } else {
            Logger2.info("cannot display school mode tooltip notifsOpened = " + timesOpened + " getActivity = " + getActivity());
        }
    }
}
