package com.cybemex.gizmoguard.flow.product_rating;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybemex.gizmoguard.BaseActivity;

import unnamed.ActivityRatingProductBinding;
import unnamed.CheckChangesDialogs;
import unnamed.DispatchingClickListener2;
import unnamed.DrawableTranscoder;
import unnamed.LoadTask;
import unnamed.Logger2;
import unnamed.MultiCallback2;
import unnamed.RunOnKeyListener;
import unnamed.StringListConsumer;

/**
 * The review form of a watch (opened from the rating prompt with the watch's id under
 * EXTRA_UID): stars, nickname, email, title and review, "recommend" (ticked for 4 stars and more)
 * and the terms. Submit is enabled while the form is valid (LoadTask); posting the review ends the
 * watch's rating campaign.
 */
public class RatingProductActivity extends BaseActivity {
    public static int requestCode;
    public static int selectedRating;

    public ActivityRatingProductBinding binding;
    /** The watch rated. */
    public String productId;
    /** The stars posted; null until the review is posted. */
    public Float submittedRating;
    public DrawableTranscoder form;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRatingProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        productId = getIntent().getStringExtra(Intent.EXTRA_UID);

        form = new DrawableTranscoder(binding.nicknameInput, binding.emailInput, binding.titleInput, binding.reviewInput);
        final LoadTask validator = new LoadTask(this, binding.nicknameInput, binding.emailInput);
        form.gifTranscoder = validator;
        final Runnable revalidate = () -> validator.onPermissionResult(true);
        new StringListConsumer(this, 1).accept(revalidate);
        binding.reviewInput.setOnKeyListener(new RunOnKeyListener(revalidate));
        binding.termsCheckBox.setOnCheckedChangeListener((button, checked) -> revalidate.run());
        binding.submitButton.setOnClickListener(new DispatchingClickListener2(this, 22));
        revalidate.run();
    }

    @Override
    public void onBackPressed() {
        // Typed text or stars ask before they are dropped.
        if (null == submittedRating && (form.anyActive() || binding.ratingBar.getRating() > 0)) {
            CheckChangesDialogs.createDiscardChangesDialogWithCallback(this, new MultiCallback2(this, 2)).show();
            return;
        }
        finishRating();
    }

    /** The parent leaves the form without posting. */
    public final void finishRating() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Submit: the review is posted and the watch's campaign ends. */
    public void onPostReview(View view) {
        submittedRating = binding.ratingBar.getRating();
        binding.submitButton.setEnabled(false);
        Logger2.infoFormat("Review posted for %s: %s stars, recommended: %s", productId, submittedRating,
                binding.recommendCheckBox.isChecked());
        ProductRatingTracker.getInstance().recordReview(productId);
        setResult(RESULT_OK);
        finish();
    }
}
