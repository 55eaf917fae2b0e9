/*
 * Fills the title and body views from the "Title" and "Content" string extras; a missing extra
 * leaves its view empty.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.os.Bundle;
import android.widget.TextView;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

/**
 * Shows one entry of the dynamic privacy list: the "Title" and "Content" extras.
 */
public class PrivacyDynamicActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the two views can be found.
        setContentView(R.layout.activity_privacy_dynamic);
        ((TextView) findViewById(R.id.privacyDynamicTitle)).setText(getIntent().getStringExtra("Title"));
        ((TextView) findViewById(R.id.privacyDynamicContent)).setText(getIntent().getStringExtra("Content"));
    }
}
