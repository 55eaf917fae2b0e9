/*
 * Shows a fixed info screen about what adding or changing a contact leads to. It uses the shared
 * contacts-info frame, sets the header title, and inflates the expectations layout into that
 * frame's container; start opens it without waiting for a result.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.FontScaleActivity;

/**
 * Tells the user what happens once a contact is added or changed: the invitation, the pending
 * access, the contact book's size.
 */
public class ContactExpectationsActivity extends FontScaleActivity {
    public static final int REQUEST_CODE = 0x1EB;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactExpectationsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_info);
        HeaderActionBar header = findViewById(R.id.headerBar);
        header.setTitleFormatted(R.string.contacts_expectations_title);
        ViewGroup container = findViewById(R.id.layoutContainer);
        // Passing true attaches the inflated layout straight to container, so the returned view is
        // not needed.
        LayoutInflater.from(this).inflate(R.layout.layout_contacts_expectations, container, true);
    }
}
