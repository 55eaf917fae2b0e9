/*
 * Sets the profile layout and adds MyProfileFragment to its container only on first creation.
 * After a re-creation the fragment manager restores the fragment itself, so adding it again would
 * stack a second copy.
 */
package com.cybemex.gizmoguard.flow.user_profile;

import android.os.Bundle;

import com.cybemex.gizmopal.R;

import unnamed.BackPressActivity;

/**
 * Hosts MyProfileFragment: the user's own name, phone number, e-mail, password and photo.
 */
public class MyProfileActivity extends BackPressActivity {

    public static final int REQUEST_CODE = 1208;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_my_profile);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.auth_my_profile_container, new MyProfileFragment())
                    .commit();
        }
    }
}
