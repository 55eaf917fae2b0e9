package com.cybemex.gizmoguard.flow.main.device_settings.appsandgames;

import android.os.Bundle;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.util.Date;

import unnamed.AiLogsRequestTask;
import unnamed.CcpaRequestStatus;
import unnamed.ClickDispatcher;
import unnamed.CommonUtils;

/**
 * Asks the backend to prepare the Ask Gizmo interaction data of the watch ("deviceId") whose
 * settings opened it, for download. The answer is one of:
 * accepted (status 0), too early for another request (600, with the time the next one is allowed)
 * or a request already pending (612, with its start). Each is shown in a box that closes this
 * screen.
 */
public class DownloadInformationAskGizmoActivity extends BaseActivity
        implements DownloadInformationAskGizmoActivity$RequestStatusCallback {

    /** The watch whose data is asked for. */
    public String deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_information_ask_gizmo);

        HeaderActionBar headerBar = findViewById(R.id.headerBar);
        headerBar.setTitleFormatted(R.string.ask_gizmo_request_title);
        deviceId = getIntent().getStringExtra("deviceId");
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(this, 8));
    }

    /** The submit button: sends the request for the watch. */
    public void onQueryInfo(View view) {
        CommonUtils.showProgressDialogAndRun(this, R.string.ask_gizmo_request_processing, 0,
                new AiLogsRequestTask(this, deviceId));
    }

    @Override
    public void onRequestStatus(CcpaRequestStatus status) {
        GenericMessageBox box = new GenericMessageBox(this);
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        switch (status.status) {
            case 600:
                box.titleTextRes = R.string.ask_gizmo_request_too_soon_title;
                box.messageTextRes = R.string.ask_gizmo_request_too_soon_message;
                box.messageArgs = new Object[]{format.format(new Date(status.nextRequestPossibleOn * 1000L))};
                break;
            case 612:
                box.titleTextRes = R.string.ask_gizmo_request_pending_title;
                box.messageTextRes = R.string.ask_gizmo_request_pending_message;
                box.messageArgs = new Object[]{format.format(new Date(status.pendingRequestStartedAt * 1000L))};
                break;
            default:
                box.titleTextRes = R.string.ask_gizmo_request_sent_title;
                box.messageTextRes = R.string.ask_gizmo_request_sent_message;
                break;
        }
        box.setPrimaryButton(R.string.btn_ok, this::finish);
        box.show();
    }
}
