/*
 * Screen for editing the integer preference "RetiringPeriodicity". onCreate inflates the layout
 * and checks for six views in a fixed order. If one is absent it throws a NullPointerException
 * naming that resource. Otherwise it builds the binding from the root, the periodicity field and
 * the save button, shows the stored value in the field, and attaches an ActionClickListener3 made
 * from this activity and 17 to the button.
 */
package com.cybemex.gizmoguard.maintenance;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

import unnamed.ActionClickListener3;
import unnamed.ActivityRetiringDurationsBinding;
import unnamed.AppPreferences;

public class RetiringDurationsActivity extends BaseActivity {
    public ActivityRetiringDurationsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent; the root only gets its place in the window through
        // setContentView below.
        View view = inflater.inflate(R.layout.activity_retiring_durations, null, false);

        // Bind the views, remembering the first id that is missing from the layout
        int missingId = R.id.PeriodicityLabel;
        // PeriodicityLabel, aboutContent, headerBar and layer0 are only checked for presence; the
        // binding keeps just the root, the field and the button.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.PeriodicityLabel) != null) {
            missingId = R.id.PeriodicityValue;
            EnhancedInputEditText periodicityValue = (EnhancedInputEditText) ViewBindings.findChildViewById(view,
                    R.id.PeriodicityValue);
            if (periodicityValue != null) {
                missingId = R.id.aboutContent;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutContent) != null) {
                    missingId = R.id.btSave;
                    EnhancedButton btSave = (EnhancedButton) ViewBindings.findChildViewById(view, R.id.btSave);
                    if (btSave != null) {
                        missingId = R.id.headerBar;
                        if ((HeaderActionBar) ViewBindings.findChildViewById(view, R.id.headerBar) != null) {
                            missingId = R.id.layer0;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layer0) != null) {
                                // The layout root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new ActivityRetiringDurationsBinding(root, periodicityValue, btSave);
                                setContentView(root);

                                // Restricts the field to numeric input, matching the int that is
                                // read into it.
                                binding.periodicityValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                                int p = 0;
                                if (AppPreferences.getMainPrefs().contains("RetiringPeriodicity")) {
                                    p = AppPreferences.getMainPrefs().getInt("RetiringPeriodicity", 0);
                                }
                                // A missing key and a stored 0 both leave the field empty; a
                                // stored 30 shows "30".
                                binding.periodicityValue.setText(p==0? "" : String.valueOf(p));

                                binding.btSave.setOnClickListener(new ActionClickListener3(this, 17));
                                // Returning here skips the exception that follows, which is
                                // reached only when a lookup above fails.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the first id not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
