/*
 * Shows a device's theme media in a two-column grid, with a save button. onAttach finds the
 * nearest ancestor fragment that is a LocationActionsView. onCreateView checks that every required
 * view exists and builds the binding. onViewCreated reads the device id from the arguments and
 * sets up the adapter. onStart and onThemeRequestFinished reload the stored theme into the grid.
 * The save button starts disabled and is disabled again after each theme request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeSettingsFragment extends BackHandlingFragment {

    public ListScreenBinding2 binding;
    public ThemeAdapter adapter;
    public String deviceId;
    public DeviceMediaEntity savedTheme;
    public DeviceMediaEntity selectedTheme;
    public LocationActionsView navCallback;

    @Override
    public final boolean matches(Matchable matchable) {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Walks up the parent fragments and keeps the first one that is a LocationActionsView; if
        // none qualifies, attaching fails.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof LocationActionsView) {
                navCallback = (LocationActionsView) parent;
                break;
            }
            parent = parent.getParentFragment();
        }

        if (navCallback == null) {
            throw new RuntimeException(CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root must be a RelativeLayout, because the binding built below casts it to
        // one.
        View root = inflater.inflate(R.layout.fragment_settings_theme, null, false);
        // Tracks the view that is checked, so a missing one can be reported by name
        int missingId = R.id.btThemeSave;
        EnhancedButton button = (EnhancedButton) ViewBindings.findChildViewById(root, R.id.btThemeSave);
        if (button != null) {
            missingId = R.id.buttonLayout;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.buttonLayout) != null) {
                missingId = R.id.contactForm;
                if ((ScrollView) ViewBindings.findChildViewById(root, R.id.contactForm) != null) {
                    missingId = R.id.contactsContainer;
                    if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.contactsContainer) != null) {
                        missingId = R.id.headerBar;
                        if ((HeaderActionBar) ViewBindings.findChildViewById(root, R.id.headerBar) != null) {
                            missingId = R.id.themesOnGrid;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.themesOnGrid);
                            if (list != null) {
                                binding = new ListScreenBinding2((RelativeLayout) root, button, list);
                                button.setOnClickListener(new MultiClickListener(this, 15));
                                // Save starts disabled in a fresh view.
                                binding.button.setEnabled(false);
                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // The first view not found leaves its id in missingId. For example, if every view up to
        // contactsContainer exists but headerBar does not, the message names headerBar.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        showStoredTheme();
    }

    /**
     * After a theme request, applied or not, the grid shows the stored theme again and save waits
     * for a new pick.
     */
    public final void onThemeRequestFinished() {
        showStoredTheme();
        binding.button.setEnabled(false);
    }

    public final void showStoredTheme() {
        // deviceId stays null when no arguments were given; with no device found, the grid is left
        // as it was.
        DeviceData deviceData = GizmoApp.getDataStore().getDevice(deviceId);
        if (deviceData == null) return;

        List<DeviceMediaEntity> mediaEntities = deviceData.getListMediaByType("theme");

        // The saved and selected themes change only when the device settings carry a theme;
        // otherwise an earlier selection is kept.
        if (deviceData.getDeviceSettings() != null && deviceData.getDeviceSettings().getTheme() != null) {
            savedTheme = selectedTheme = MessageUtils.findByKey(deviceData.getDeviceSettings().getTheme(), mediaEntities);
        }

        // Marks as selected only the entry that is the very same object as selectedTheme; null
        // entries are skipped.
        for (DeviceMediaEntity entity : mediaEntities) {
            if (entity != null) {
                entity.setSelected(entity == selectedTheme);
            }
        }

        // Replaces the adapter's whole list and redraws every item.
        adapter.mediaItems = mediaEntities;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding from onCreateView already exists here, because onViewCreated runs after it.
        binding.list.setLayoutManager(new NonScrollableGridLayoutManager(view.getContext(), 2));

        Bundle arguments = getArguments();

        if (arguments != null) {
            deviceId = arguments.getString("device_id");
        }

        // The adapter is created here, and onStart, which runs later in the lifecycle, fills it
        // through showStoredTheme.
        adapter = new ThemeAdapter();
        adapter.mediaItems = new ArrayList<>();
        adapter.themeLoader = new ThemeLoader(this);
        binding.list.setAdapter(adapter);
    }
}
