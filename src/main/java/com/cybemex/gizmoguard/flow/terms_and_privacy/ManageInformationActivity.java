package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.os.Bundle;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.DispatchingClickListener2;

/**
 * Manage one's information (from the state privacy screen): starting a collect season records the
 * app's use for the next 30 minutes, then the app returns to its tabs.
 */
public class ManageInformationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_information);
        findViewById(R.id.collectSeasonButton).setOnClickListener(new DispatchingClickListener2(this, 17));
    }
}
