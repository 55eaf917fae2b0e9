package com.cybemex.gizmoguard.flow.welcome;

import android.os.Bundle;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.TerminusClickListener;

/**
 * End of the age check: the user may not go on. Its button starts the application again from its
 * entry point (TerminusClickListener kind 0).
 */
public class PlayAgeTerminusActivity extends BaseActivity {
    public static int pageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_age_terminus);
        findViewById(R.id.terminusButton).setOnClickListener(new TerminusClickListener(0));
    }
}
