/*
 * Shows the California privacy screen: links to account deletion and to a personal-information
 * request and, when a data export is ready, an option to download it. Each onResume shows a
 * progress bar and asks a DownloadController for the export's status. Only a response with status
 * "done" and a URL is stored in downloadInfo and reveals the download area. Tapping download first
 * fetches the file size in the background, then shows a confirmation dialog on the main thread
 * whose confirm calls the controller's download. A RESULT_OK return from account deletion closes
 * this screen too.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmopal.R;

import unnamed.AlertDialogBuilder;
import unnamed.AppUtils;
import com.cybemex.gizmoguard.BaseActivity;
import unnamed.DownloadController;
import unnamed.DownloadError;
import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.MessageUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CaliforniaPrivacyActivity extends BaseActivity {
    @BindView(R.id.pb_check_download)
    public ProgressBar _checkProgressbar;

    @BindView(R.id.ll_download_ready)
    public LinearLayout _downloadAvailable;

    /**
     * Created on the first onResume and reused after that; the confirm action in onDownloadCCPA
     * relies on it being set by then.
     */
    public DownloadController controller;
    /**
     * Last ready export info; stays null until a response passes the check in onResume.
     */
    public DownloadInfo downloadInfo;

    // setters
    public static DownloadInfo setDownloadInfo(CaliforniaPrivacyActivity activity, DownloadInfo downloadInfo){
        activity.downloadInfo = downloadInfo;
        return downloadInfo;
    }

    // getters
    public static DownloadController getController(CaliforniaPrivacyActivity activity) { return activity.controller; }

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, CaliforniaPrivacyActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful account deletion closes this screen; a cancel or any other request
        // code leaves it open.
        if (requestCode == DeleteAccountActivity.REQUEST_CODE && resultCode == RESULT_OK)
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_california_privacy);

        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick
    public void onDeleteYourAccount() {
        DeleteAccountActivity.start(this);
    }

    @OnClick
    public void onDownloadCCPA() {
        // Nothing happens until onResume has stored a ready export with a URL.
        if (this.downloadInfo == null || this.downloadInfo.getUrl() == null)
            return;

        String url = this.downloadInfo.getUrl();
        // The size lookup can block for up to ten seconds, so it runs off the main thread; the
        // dialog is then built back on the main thread.
        AppUtils.executeAsync(() -> {
            String endsWith = downloadSize(url);
            AppUtils.postToMainThread(() -> {
                SpannableStringBuilder messageBuilder = new SpannableStringBuilder(getString(R.string.download_ccpa_message));
                // Each bold label is marked by the length before and after appending it.
                // EXCLUSIVE_EXCLUSIVE keeps text appended right after it from turning bold: a
                // 20-character message followed by a 9-character label gives a bold span from 20
                // to 29.
                int start = messageBuilder.length();
                messageBuilder.append(getString(R.string.data_file_type));
                int end = messageBuilder.length();
                messageBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageBuilder.append(getString(R.string.json_delivered_within_a_zip_file));
                start = messageBuilder.length();
                messageBuilder.append(getString(R.string.file_size));
                end = messageBuilder.length();
                messageBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageBuilder.append(endsWith);
                final AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(this);
                dialogBuilder.setTitle(R.string.for_your_safety);
                dialogBuilder.setMessage(messageBuilder);
                dialogBuilder.setPositiveButton(R.string.download_ccpa_file);
                dialogBuilder.setNegativeButton(R.string.btn_cancel);
                dialogBuilder.setOnConfirm(new AlertDialogBuilder.OnConfirmListener() {
                    @Override
                    public void onConfirm(Object tag) {
                        CaliforniaPrivacyActivity.getController(CaliforniaPrivacyActivity.this).download();
                    }
                });
                dialogBuilder.show();
            });
        });
    }

    /**
     * The file's size as the server reports it for url (a HEAD request, made off the main
     * thread), formatted like "1.5 kB"; empty when the server gives none.
     */
    public static String downloadSize(String url) {
        // A fresh single-thread executor is made on each call; shutdown right after submit lets
        // its thread end once the task finishes, without cancelling the request.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Long> size = executor.submit(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            try {
                // -1 when the response carries no length, which becomes the empty string below.
                return connection.getContentLengthLong();
            } finally {
                connection.disconnect();
            }
        });
        executor.shutdown();
        try {
            // A timeout, a network error or an interruption all land in the catch and give an
            // empty string.
            long bytes = size.get(10, TimeUnit.SECONDS);
            return bytes < 0 ? "" : MessageUtils.formatFileSize(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    @OnClick
    public void onQueryPersonalInformation() {
        DownloadInformationRequestActivity.start(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        _checkProgressbar.setVisibility(View.VISIBLE);
        _downloadAvailable.setVisibility(View.GONE);
        if(this.controller == null)
            this.controller = new DownloadController(this);
        this.controller.requestDownloadInfo(new DownloadListener(){
            @Override
            public void onSuccess(DownloadInfo response) {
                _checkProgressbar.setVisibility(View.GONE);
                // The status check ignores case, so "DONE" also counts; any other status leaves
                // the download area hidden.
                if (response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase("done") && response.getUrl() != null) {
                    CaliforniaPrivacyActivity.setDownloadInfo(CaliforniaPrivacyActivity.this, response);
                    _downloadAvailable.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(DownloadError error) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both start hidden; onResume, which runs after onStart, then shows the progress bar while
        // the status is fetched.
        _checkProgressbar.setVisibility(View.GONE);
        _downloadAvailable.setVisibility(View.GONE);
    }
}
