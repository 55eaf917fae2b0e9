/*
 * Shows a device's theme options in a two-column grid and saves the one the user picks. onAttach
 * finds an ancestor fragment that implements FragmentNavigator. onCreateView binds the save button
 * and disables it. onActivityCreated builds the grid and its click handler, and onStart loads the
 * device's themes, marks the stored one selected and hands the list to the adapter. Clicks compare
 * the pick with savedTheme by reference to set the changed flag and the save button. saveTheme
 * sends the pick in a background task and navigates back afterwards, and onNavigateBack uses the
 * changed flag to warn about an unsaved pick.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.main.devices.CreateAlertFragment;
import com.cybemex.gizmopal.R;

import java.util.List;

import unnamed.AppFlags;
import unnamed.BackPressHandler;
import unnamed.BackgroundTask;
import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.Device;
import unnamed.DeviceSettings;
import unnamed.DividerItemDecoration;
import unnamed.FragmentNavigator;
import unnamed.SaveFailedDialog;
import unnamed.SoundOption;
import unnamed.UnsavedChangesDialog;

public class ThemeFragment extends BaseFragment implements BackPressHandler {

    /**
     * Read from the arguments in onActivityCreated, then used by onStart and by the save button.
     */
    public String deviceId;
    public ThemesHallAdapter themesAdapter;
    /**
     * The user's current pick; it is compared with savedTheme by identity, so both must come from
     * the same list.
     */
    public SoundOption selectedTheme;
    public SoundOption savedTheme;
    /**
     * Set to true only when a click picks a non-null theme other than savedTheme; it is cleared on
     * save, on a repeat of the saved pick, and after the warning dialog.
     */
    public boolean changed = false;
    @BindView(R.id.btThemeSave)
    public Button btSave;
    public FragmentNavigator navigationCallback;


    /**
     * The "device_id" key must match the key read in onActivityCreated.
     */
    public static ThemeFragment newInstance(String deviceId) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle args = new Bundle();
        args.putString(
            "device_id",
            deviceId
        );
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onNavigateBack(BackPressHandler listener) {
        // Warn if a theme change is unsaved and user tries to navigate away
        if (AppFlags.isNewLayout() && btSave.isEnabled() && isChanged()) {
            // display the dialog
            UnsavedChangesDialog.create(getContext(), btSave, listener)
                .show();
            // reset so we don't show again
            setChanged(false);
            return true;
        } else {
            // Example: after the dialog has been shown once, changed is false, so the next call
            // returns false; false is also returned when the layout flag is off or saving is
            // disabled.
            return false;
        }
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();

        // getView is non-null here because onActivityCreated runs after onCreateView has returned
        // the root.
        RecyclerView rv = root.findViewById(R.id.themesOnGrid);
        rv.setLayoutManager(new GridLayoutManager(root.getContext(), 2));
        // add a divider decoration
        if (AppFlags.isNewLayout()) {
            rv.addItemDecoration(
                new DividerItemDecoration(root.getContext()
                    .getDrawable(R.drawable.divider_thin), false, true));
        }
        // get the device id from the passed params
        Bundle params = getArguments();
        if (null != params) {
            deviceId = params.getString("device_id");
        }

        // The adapter must exist before onStart, which fills it through setThemes.
        themesAdapter = new ThemesHallAdapter();
        themesAdapter.setClickListener((theme, view, position) -> {
            selectedTheme = theme;
            // Example: when savedTheme is A, clicking A clears changed and disables save, while
            // clicking B sets changed and enables save.
            if (theme == null || savedTheme == selectedTheme) {
                setChanged(false);
            } else {
                setChanged(true);
            }
            btSave.setEnabled(
                theme != null && savedTheme != selectedTheme);
        });
        rv.setAdapter(themesAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Look for the parent fragment that implements the interface
        Fragment parent = getParentFragment();
        // Walks up the chain of parent fragments and stops at the nearest one that implements
        // FragmentNavigator; if none is found, the check below throws, so this fragment only works
        // when nested.
        while (parent != null) {
            // found it!
            if (parent instanceof FragmentNavigator) {
                navigationCallback = (FragmentNavigator) parent;
                break;
            }
            parent = parent.getParentFragment();
        }
        if (null == navigationCallback) {
            throw new RuntimeException(
                CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_theme, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The handler reads selectedTheme when the button is clicked, so it saves the latest pick.
        btSave.setOnClickListener(view -> {
            saveTheme(getContext(), deviceId, selectedTheme);
            setChanged(false);
        });
        // Saving stays disabled until a click picks a theme that differs from the saved one.
        btSave.setEnabled(false);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        Device device = GizmoApp.getInstance().getDevice(deviceId);
        // When no device matches deviceId, the adapter keeps its empty list and the grid shows
        // nothing.
        if (device != null) {
            List<SoundOption> themes = device.getOptions(
                "theme");
            // find the selected theme's theme object
            if (device.getSettings() != null && device.getSettings().getThemeName() != null) {
                // Both fields point at the same object, so a fresh grid starts with no change; if
                // the settings or theme name are missing, both keep their earlier values.
                savedTheme = selectedTheme = Checks.findByName(themes,
                    device.getSettings().getThemeName());
            }
            // Marks only the option that is identical to selectedTheme as selected and clears all
            // the others, skipping null entries; the adapter styles cards from these flags.
            for (SoundOption theme : themes) {
                if (theme != null)
                    theme.setSelected(theme == selectedTheme);
            }
            themesAdapter.setThemes(themes);
        }
    }

    public final void saveTheme(Context context, String deviceId, SoundOption newTheme) {
        // With no pick, nothing is sent and the fragment does not navigate back.
        if (newTheme == null) {
            return;
        }
        BackgroundTask
            .execute(context, 0, 0, new BackgroundTask.TaskCallback() {
                // These fields carry state from the background step to onPostExecute.
                boolean success = false;
                GPALSResponse<GPALS_ApiSingleResponseBody> response;
                Device device;

                @Override
                public Boolean doInBackground() {
                    device = GizmoApp.getInstance().getDevice(deviceId);
                    this.response = GPALS_LIB
                        .GPALS_LIB_SetTheme(
                            device.getId(),
                            newTheme);
                    this.success = response.isSuccess();

                    // update the device settings
                    if (success) {
                        DeviceSettings settings = device.getSettings();
                        settings.setThemeName(newTheme.getName());
                        // The same settings object, now holding the new theme name, is handed back
                        // to the app so later reads of the device see the saved theme.
                        GizmoApp.getInstance()
                            .updateSettings(settings);
                    }
                    return success;
                }

                @Override
                public void onPostExecute(Boolean successMessage) {
                    // A failure dialog is shown only on a false result; navigateBack runs in both
                    // cases, so the fragment leaves even when saving failed.
                    if (!successMessage) {
                        SaveFailedDialog.create(context, device)
                            .show();
                    }
                    navigateBack(ThemeFragment.this);
                }
            });
    }

    public static void navigateBack(ThemeFragment fragment) {
        fragment.goBack();
    }

}
