package com.cybemex.gizmoguard.flow.product_rating;

import android.os.Bundle;

import com.cybemex.gizmoguard.BaseActivity;

import unnamed.ActivityProductRatingDurationsBinding;
import unnamed.AppPreferences;
import unnamed.ClickDispatcher3;
import unnamed.ClickHandler;
import unnamed.ReviewTimesConfig;

/**
 * Debug screen: the four waiting periods of the watch rating campaigns, in minutes, and whether
 * the alternate periods are used. Saving (ClickHandler 17) stores them and restarts the campaigns.
 */
public class ProductRatingDurationsActivity extends BaseActivity {
    public static int stability;

    public ActivityProductRatingDurationsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductRatingDurationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.alternateSwitch.setChecked(AppPreferences.getMainPrefs().getBoolean("WatchReviewUseAlternate", false));
        long[] periods = ReviewTimesConfig.periods;
        binding.firstDurationInput.setText(String.valueOf(periods[0] / 60000.0d));
        binding.secondDurationInput.setText(String.valueOf(periods[1] / 60000.0d));
        binding.thirdDurationInput.setText(String.valueOf(periods[2] / 60000.0d));
        binding.fourthDurationInput.setText(String.valueOf(periods[3] / 60000.0d));
        binding.alternateRow.setOnClickListener(new ClickDispatcher3(this, 19));
        binding.saveButton.setOnClickListener(new ClickHandler(this, 17));
        updateSelection();
    }

    /** The periods can be edited only while the alternate periods are on. */
    public final void updateSelection() {
        boolean alternate = binding.alternateSwitch.isChecked();
        binding.firstDurationInput.setEnabled(alternate);
        binding.secondDurationInput.setEnabled(alternate);
        binding.thirdDurationInput.setEnabled(alternate);
        binding.fourthDurationInput.setEnabled(alternate);
    }
}
