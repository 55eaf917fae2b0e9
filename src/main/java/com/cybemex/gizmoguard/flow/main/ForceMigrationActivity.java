package com.cybemex.gizmoguard.flow.main;

import android.os.Bundle;

import com.cybemex.gizmopal.R;

import unnamed.BackPressActivity;
import unnamed.DispatchRunnable3;
import unnamed.ViewClickHandler;

/**
 * Shown, alone in its task, when the server refuses the account's tokens because the account has
 * to move to the newer family app: the user can read why and sign out.
 */
public class ForceMigrationActivity extends BackPressActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_force_migration);

        findViewById(R.id.auth_force_migration_button).setOnClickListener(new ViewClickHandler(this, 8));
        findViewById(R.id.auth_force_migration_link).setOnClickListener(v -> new DispatchRunnable3(this, 8).run());
    }
}
