package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

/**
 * Privacy rights by state: California (download or delete one's data) and Nevada.
 */
public class StatePrivacyActivity extends BaseActivity {

    public HeaderActionBar _headerBar;
    public LinearLayout _menuEntriesLevel03;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_privacy);
        unbinder = ButterKnife.bind(this);
        _headerBar.setTitleFormatted(R.string.state_privacy_title);
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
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
