/*
 * Shows one FAQ answer. launch packs the question's position, the model's enum name and the
 * question text into intent extras. onCreate shows the question text and passes the same three
 * values as arguments to a detail fragment, which it places in the container. A missing position
 * defaults to 0.
 */
package com.cybemex.gizmoguard.flow.main.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.ActivityFaqQuestionDetailBinding;
import unnamed.FaqQuestionDetailFragment;
import unnamed.LogUtil;

public class FaqQuestionDetailActivity extends BaseActivity {

    public ActivityFaqQuestionDetailBinding binding;

    public static void launch(Activity activity, int positon, String deviceType, String question) {
        Intent intent = new Intent(activity, FaqQuestionDetailActivity.class);
        // These extra keys must match the ones read in onCreate below.
        intent.putExtra("FAQ_QUESTION_POS", positon);
        intent.putExtra("FAQ_QUESTION_DEVICE_TYPE", deviceType);
        intent.putExtra("FAQ_QUESTION_QUESTION", question);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqQuestionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        binding.questionText.setText(intent.getStringExtra("FAQ_QUESTION_QUESTION"));

        final Bundle arguments = new Bundle();
        // The fragment receives the same keys as the intent, so it reads the values under the
        // names launch used.
        arguments.putString("FAQ_QUESTION_QUESTION",
                intent.getStringExtra("FAQ_QUESTION_QUESTION"));
        arguments.putString("FAQ_QUESTION_DEVICE_TYPE",
                intent.getStringExtra("FAQ_QUESTION_DEVICE_TYPE"));
        arguments.putInt("FAQ_QUESTION_POS",
                intent.getIntExtra("FAQ_QUESTION_POS", 0));
        LogUtil.debug("posQuestion = " + intent.getIntExtra("FAQ_QUESTION_POS", 0));

        final Fragment fragment = new FaqQuestionDetailFragment();
        fragment.setArguments(arguments);

        // The fragment replaces whatever is in the detail container each time onCreate runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFragFaqDetail, fragment).commit();
    }
}
