package com.cybemex.gizmoguard.flow.welcome;

import android.os.Bundle;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

/**
 * Welcome screen shown on the first launch. It hosts the welcome pages; the last page clears the
 * first-launch flag and finishes with RESULT_OK, so landing goes on routing.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Added once; after a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.welcomeContainer, new WelcomeFragment())
                    .commitNow();
        }
    }
}
