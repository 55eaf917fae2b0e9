/*
 * Shows one device's status screen. open starts this activity with a device id extra, onCreate
 * places a DeviceTabFragment carrying that id into the container, and onResume keeps the soft
 * keyboard hidden.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cybemex.gizmopal.R;

import unnamed.DeviceTabFragment;
import unnamed.FontScaleActivity;

public class StatusActivity extends FontScaleActivity implements
        NavigationFragment.OnNavigationUpdatedListener {

    /**
     * Opens the status of the given device; onCreate reads it back from "device_id".
     */
    public static void open(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, StatusActivity.class);
        intent.putExtra("device_id", deviceId);
        activity.startActivity(intent);
    }

    /**
     * Empty, but still needed: NavigationFragment.onAttach throws unless its host implements this
     * interface.
     */
    @Override
    public final void onNavigationUpdated() {
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_tab);
        String deviceId = getIntent().getStringExtra("device_id");
        DeviceTabFragment fragment = new DeviceTabFragment();
        Bundle args = fragment.getArgumentsOrEmpty();
        // The id is put as a CharSequence, which a String is; a missing extra is stored as null.
        args.putCharSequence("device_id", deviceId);
        fragment.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out anything already in fragContainer.
        ft.replace(R.id.fragContainer, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();

    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        // Skips the call when there is no window.
        if (window == null) {
            return;
        }
        // Set on every resume, so the keyboard stays hidden when the user comes back to this
        // screen.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
    }
}
