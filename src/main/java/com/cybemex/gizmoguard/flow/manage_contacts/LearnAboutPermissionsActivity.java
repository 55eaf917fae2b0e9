/*
 * Opens the permission-level explanation in the shared contacts-info frame and creates
 * LearnAboutPermissionsFragment once, passing the level to preselect. The optional int extra is a
 * string resource id. Its text is compared, ignoring case, with each level's display name, and the
 * enum name of a match becomes the fragment's ARG_LEVEL. With no extra or no match the argument
 * stays absent, and the fragment starts at its first level.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.FontScaleActivity;
import unnamed.PermissionLevel;

/**
 * Hosts {@link LearnAboutPermissionsFragment}. The optional extra "permission_level_entry" is the
 * string resource of the level to show first.
 */
public class LearnAboutPermissionsActivity extends FontScaleActivity {
    public static final int REQUEST_CODE = 0x1EA;
    public static final String EXTRA_LEVEL_ENTRY = "permission_level_entry";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LearnAboutPermissionsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_info);
        HeaderActionBar header = findViewById(R.id.headerBar);
        header.setTitleFormatted(R.string.contacts_learn_permissions_title);

        // After recreation the fragment manager restores the fragment with its arguments, so the
        // fragment is only added on first creation.
        if (savedInstanceState == null) {
            LearnAboutPermissionsFragment fragment = new LearnAboutPermissionsFragment();
            Bundle args = new Bundle();
            // 0 stands for a missing extra, since it is never a valid resource id, and skips the
            // lookup.
            int entry = getIntent().getIntExtra(EXTRA_LEVEL_ENTRY, 0);
            if (entry != 0) {
                String label = getString(entry);
                // The loop does not stop at a match, so if several display names match, the last
                // one in LEVELS wins.
                for (PermissionLevel level : LearnAboutPermissionsFragment.LEVELS) {
                    if (level.get_Display_Name().equalsIgnoreCase(label)) {
                        args.putString(LearnAboutPermissionsFragment.ARG_LEVEL, level.name());
                    }
                }
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commit();
        }
    }
}
