/*
 * Shows the app list for one device as a settings screen. onAttach searches up the parent
 * fragments for a LocationActionsView. onCreateView inflates the layout, checks the required child
 * views, and reads the device id and app list from the arguments. onViewCreated then fills the
 * total-count text and attaches a list adapter. onViewCreated depends on binding and apps, both
 * set earlier in onCreateView, so the lifecycle order matters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public class AppsSettingsFragment extends BackHandlingFragment {
    public String deviceId;
    public RootListBinding binding;
    public ArrayList<TimeRule> apps;
    public LocationActionsView navCallback;

    @Override
    public final boolean matches(Matchable matchable) {
        // Reports no match for any Matchable.
        return false;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Walks up one parent at a time, so the nearest ancestor that implements
        // LocationActionsView is the one used.
        Fragment parentFragment = getParentFragment();
        while (parentFragment != null) {
            if (parentFragment instanceof LocationActionsView) {
                navCallback = (LocationActionsView) parentFragment;
                break;
            }
            parentFragment = parentFragment.getParentFragment();
        }
        // Attaching fails with a RuntimeException when no ancestor in the chain implements
        // LocationActionsView.
        if (navCallback == null) {
            throw new RuntimeException(
                    CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent with attach false means no layout params from the container are
        // applied at inflation time.
        View view = inflater.inflate(R.layout.fragment_settings_apps_games, null, false);
        // Each required child view is checked in turn; the first missing one is reported
        int missingId = R.id.headerBar;
        if ((HeaderActionBar) ViewBindings.findChildViewById(view, R.id.headerBar) != null) {
            missingId = R.id.manageAppsText;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.manageAppsText) != null) {
                missingId = R.id.rvAppsList;
                // The list and count views are kept in locals because they are passed to the
                // binding constructor.
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAppsList);
                if (list != null) {
                    missingId = R.id.totalApps;
                    TextView totalApps = (TextView) ViewBindings.findChildViewById(view, R.id.totalApps);
                    if (totalApps != null) {
                        binding = new RootListBinding((RelativeLayout) view, list, totalApps);
                        Bundle arg = getArguments();
                        if (arg != null) {
                            // The arguments are read under the keys "device_id" and "apps_list".
                            this.deviceId = arg.getString("device_id");
                            this.apps = arg.getParcelableArrayList("apps_list");
                        }
                        return binding.root;
                    }
                }
            }
        }
        // missingId holds the last id assigned before a null check failed. For example, if
        // rvAppsList is absent, the message names rvAppsList.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Formats the total_apps string with the list size, so 12 entries supply 12 to the format.
        binding.emptyText.setText(getString(R.string.total_apps, apps.size()));
        AppGameAdapter appListAdapter = new AppGameAdapter(apps);
        // The adapter's items and filterText are assigned after construction, and filterText
        // receives the device id.
        appListAdapter.items = apps;
        appListAdapter.filterText = deviceId;
        binding.list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.list.setAdapter(appListAdapter);
    }
}
