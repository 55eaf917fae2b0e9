package com.cybemex.gizmoguard.flow.main.device_settings.appsandgames;

import android.os.Bundle;
import android.widget.TextView;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.ClickDispatcher2;
import unnamed.ClickRouter;
import unnamed.TimeRule;

/**
 * Asks before Ask Gizmo is turned on for a device. Opened from the device settings' switch with
 * the app ("askGizmoApp"), the device id ("deviceId") and the switch's new state ("enabled").
 * Turning on sends the change to the watch behind a progress dialog and closes; cancel closes.
 */
public class TurnOnAskGizmoActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1202;

    public String deviceId;
    public TimeRule appInfo;
    /** The switch's new state, sent along with the change. */
    public boolean mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_on_ask_gizmo);

        deviceId = getIntent().getStringExtra("deviceId");
        appInfo = getIntent().getParcelableExtra("askGizmoApp");
        mode = getIntent().getBooleanExtra("enabled", true);

        HeaderActionBar headerBar = findViewById(R.id.headerBar);
        headerBar.setTitleFormatted(R.string.ask_gizmo_turn_on_title);
        TextView message = findViewById(R.id.turnOnAskGizmoMessage);
        message.setText(getString(R.string.ask_gizmo_turn_on_message, appInfo == null ? "" : appInfo.label));

        findViewById(R.id.turnOnAskGizmoButton).setOnClickListener(new ClickRouter(this, 19));
        findViewById(R.id.turnOnAskGizmoCancel).setOnClickListener(new ClickDispatcher2(this, 26));
    }
}
