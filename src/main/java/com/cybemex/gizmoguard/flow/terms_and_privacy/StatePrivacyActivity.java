package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.ActionDispatcher;
import unnamed.ActivityResultHelper;
import unnamed.ActivityStatePrivacyBinding;
import unnamed.ClickDispatcher2;
import unnamed.ClickDispatcher4;
import unnamed.ClickDispatcher6;
import unnamed.MultiClickListener;
import unnamed.PrivacyTaskHelper;
import unnamed.ReportDownloadInfo;

/**
 * Privacy rights by state: California (download or delete one's data) and Nevada.
 */
public class StatePrivacyActivity extends BaseActivity {

    public HeaderActionBar _headerBar;
    public LinearLayout _menuEntriesLevel03;

    public ActivityStatePrivacyBinding binding;
    /** The user's data report once it is ready to download. */
    public ReportDownloadInfo reportInfo;
    public ActivityResultHelper resultHelper;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_privacy);
        unbinder = ButterKnife.bind(this);
        _headerBar.setTitleFormatted(R.string.state_privacy_title);
        binding = ActivityStatePrivacyBinding.bind(findViewById(R.id.statePrivacyRoot));
        resultHelper = ActivityResultHelper.createForActivity(this, null);
        findViewById(R.id.requestInformationButton).setOnClickListener(new ClickDispatcher4(this, 20));
        binding.downloadButton.setOnClickListener(new MultiClickListener(this, 13));
        findViewById(R.id.deleteInformationButton).setOnClickListener(new ClickDispatcher6(this, 15));
        findViewById(R.id.manageInformationButton).setOnClickListener(new ClickDispatcher2(this, 22));
        // The report's status is asked for each time the screen opens.
        new PrivacyTaskHelper.CcpaStatusTask(new CcpaStatusCallback(this)).execute();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** The download button: the user's data report is downloaded and shared. */
    public void onDownloadPrivacyActInformation(View view) {
        new ActionDispatcher(this, 5).onAction();
    }

    /** Receives the report's status (PrivacyTaskHelper.CcpaStatusTask). */
    public static final class CcpaStatusCallback {
        public final StatePrivacyActivity outer;

        public CcpaStatusCallback(StatePrivacyActivity outer) {
            this.outer = outer;
        }
    }

    /** The California row. */
    public void onMenuProductPrivacyPolicy() {
        CaliforniaPrivacyActivity.start(this);
    }

    /** The Nevada row. */
    public void onMenuFullPrivacyPolicy() {
        NevadaPrivacyActivity.start(this);
    }
}
