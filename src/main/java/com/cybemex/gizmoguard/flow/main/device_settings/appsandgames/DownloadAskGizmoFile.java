/*
 * Looks up, off the main flow, this device's app list and finds the entry whose appId equals the
 * code of the passed Ask Gizmo app. The entry is kept in downloadInfo. The download button is
 * enabled only when that entry exists and is marked downloadReady, and the explanatory text is
 * shown otherwise. Both the header's back action and the close button get the same listener, and
 * the share launcher's result comes back through ActivityResultHandler7.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.appsandgames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norveno.shared.widget.HeaderActionBar;
import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmopal.R;

import unnamed.ActionClickListener3;
import unnamed.ActivityResultHandler7;
import unnamed.CommonUtils;
import unnamed.DispatchingClickListener;
import unnamed.AsyncWork;
import unnamed.TimeRule;

/**
 * Downloads the Ask Gizmo interaction data of one device and hands the archive to a share sheet.
 * Opened from the device settings with the app ("askGizmoApp") and the device id ("deviceId").
 * The download button waits until the device's app list names the archive.
 */
public class DownloadAskGizmoFile extends BaseActivity {

    public static int code = 0;
    public static final int REQUEST_CODE = 1201;

    /**
     * Both values come from the intent extras in onCreate. askGizmoApp may be null when its extra
     * is missing, and then the lookup yields no entry.
     */
    public String deviceId;
    public TimeRule askGizmoApp;
    /** The app entry of the device's app list; its file name is the archive's name. */
    public GPALS_ApiSingleResponseBody.AppsInfo.AppItem downloadInfo;

    public EnhancedButton downloadButton;

    /** The share sheet; when it closes, this screen closes too. */
    public final ActivityResultLauncher<Intent> shareLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler7(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_ask_gizmo_file);

        deviceId = getIntent().getStringExtra("deviceId");
        askGizmoApp = getIntent().getParcelableExtra("askGizmoApp");

        HeaderActionBar headerBar = findViewById(R.id.headerBar);
        // The same listener kind and id serve both back paths, so the header's back and the close
        // button act alike.
        headerBar.setOnBackPressedListener(new ActionClickListener3(this, 7));
        findViewById(R.id.askGizmoCloseButton).setOnClickListener(new ActionClickListener3(this, 7));

        downloadButton = findViewById(R.id.btnDownloadAskGizmo);
        downloadButton.setOnClickListener(new DispatchingClickListener(this, 6));
        // The button starts disabled, so a tap before the lookup finishes never meets an unset
        // downloadInfo.
        downloadButton.setEnabled(false);

        // doInBackground makes the request, and onPostExecute applies its result to the views.
        CommonUtils.runAsyncTask(new AsyncWork<GPALS_ApiSingleResponseBody.AppsInfo.AppItem>() {
            @Override
            public GPALS_ApiSingleResponseBody.AppsInfo.AppItem doInBackground() {
                GPALSResponse<GPALS_ApiSingleResponseBody.AppsInfo> response = GPALS_LIB.fetchAppsInfo(deviceId);
                // A failed response, an empty payload, missing data or app list, or a missing app
                // all end as null, which leaves the button disabled.
                if (!response.isSuccess() || response.successPayload == null || response.successPayload.getData() == null
                        || response.successPayload.getData().getApps() == null || askGizmoApp == null) {
                    return null;
                }
                // The first entry whose appId equals the app's code wins. A null code matches
                // nothing, so the result is null.
                for (GPALS_ApiSingleResponseBody.AppsInfo.AppItem item : response.successPayload.getData().getApps()) {
                    if (askGizmoApp.code != null && askGizmoApp.code.equals(item.appId)) {
                        return item;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(GPALS_ApiSingleResponseBody.AppsInfo.AppItem item) {
                // downloadInfo is replaced even with null or a not-ready entry, so it always
                // reflects the latest lookup.
                downloadInfo = item;
                // Both conditions are needed. For example, an entry that is found but has
                // downloadReady false keeps the button off and the text visible.
                downloadButton.setEnabled(item != null && item.downloadReady);
                findViewById(R.id.downloadAskGizmoText).setVisibility(item != null && item.downloadReady ? View.GONE : View.VISIBLE);
            }
        });
    }
}
