/*
 * Builds the FAQ question list for one device model, read from the launching intent, and shows it
 * in a RecyclerView. Each of the four recognised models gets six questions: four with the model's
 * display label filled in, one model-specific about text and one question shared by all models.
 * Any other model goes to the default branch and gets an empty list, but the title and header are
 * still set from its label. Tapping a row opens the detail screen with the row position, the
 * model's enum name and the question text.
 */
package com.cybemex.gizmoguard.flow.main.faq;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFaqListQuestionsBinding;
import unnamed.DeviceModel;
import unnamed.FaqQuestionListener;
import unnamed.FaqQuestionsAdapter;
import unnamed.LogUtil;

public class FaqListQuestionsActivity extends BaseActivity implements FaqQuestionListener {

    /**
     * Positions in this list are the positions sent to the detail screen, so changing the order of
     * the adds changes which position each question carries.
     */
    public final List<String> questions = new ArrayList<>();
    public ActivityFaqListQuestionsBinding binding;
    /**
     * Kept after onCreate so onQuestionSelected can pass its enum name to the detail screen.
     */
    public DeviceModel deviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqListQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives null here, which is then passed to parseFromModel.
        final String strDeviceType = getIntent()
                .getStringExtra("faq_device_version");
        LogUtil.debug("strDeviceType = " + strDeviceType);

        // The switch and the later label lookups dereference deviceType, so parseFromModel must
        // return a non-null value for any extra, including a missing one.
        deviceType = DeviceModel.parseFromModel(strDeviceType);

        switch (deviceType) {
            case VC100:
                LogUtil.debug("VC100");
                // Each formatted question inserts the model's display label into a model-specific
                // string resource.
                String questionSettingsVC100 = String
                        .format(getString(R.string.faq_question_settings_vc100),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionSettingsVC100);
                String questionVC100 = String.format(getString(R.string.faq_question_using_vc100),
                        getString(deviceType.getDisplayLabelResource()));
                questions.add(questionVC100);
                String questionCheckingVC100 = String
                        .format(getString(R.string.faq_question_checking_vc100),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionCheckingVC100);
                // The about question is a fixed string per model, with no label inserted.
                questions.add(getString(R.string.faq_question_about_vc100));
                // The manage question is the same resource for every model.
                questions.add(getString(R.string.faq_question_manage));
                String question_status = String
                        .format(getString(R.string.faq_question_status_vc100),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(question_status);
                break;
            case VC110:
                LogUtil.debug("VC110");
                String questionSettingsVC110 = String
                        .format(getString(R.string.faq_question_settings_vc110),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionSettingsVC110);
                String questionVC110 = String.format(getString(R.string.faq_question_using_vc110),
                        getString(deviceType.getDisplayLabelResource()));
                questions.add(questionVC110);
                String questionCheckingVC110 = String
                        .format(getString(R.string.faq_question_checking_vc110),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionCheckingVC110);
                questions.add(getString(R.string.faq_question_about_vc110));
                questions.add(getString(R.string.faq_question_manage));
                String question_status110 = String
                        .format(getString(R.string.faq_question_status_vc110),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(question_status110);
                break;
            case VC200:
                LogUtil.debug("VC200");
                String questionSettingsVC200 = String
                        .format(getString(R.string.faq_question_settings_vc200),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionSettingsVC200);
                String questionVC200 = String.format(getString(R.string.faq_question_using_vc200),
                        getString(deviceType.getDisplayLabelResource()));
                questions.add(questionVC200);
                String questionCheckingVC200 = String
                        .format(getString(R.string.faq_question_checking_vc200),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionCheckingVC200);
                questions.add(getString(R.string.faq_question_about_vc200));
                questions.add(getString(R.string.faq_question_manage));
                String question_status2 = String
                        .format(getString(R.string.faq_question_status_vc200),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(question_status2);
                break;
            case GP3:
                LogUtil.debug("GP3");
                String questionSettingsGP3 = String
                        .format(getString(R.string.faq_question_settings_gp3),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionSettingsGP3);
                String questionGP3 = String.format(getString(R.string.faq_question_using_gp3),
                        getString(deviceType.getDisplayLabelResource()));
                questions.add(questionGP3);
                String questionCheckingGP3 = String
                        .format(getString(R.string.faq_question_checking_gp3),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(questionCheckingGP3);
                questions.add(getString(R.string.faq_question_about_gp3));
                questions.add(getString(R.string.faq_question_manage));
                String question_status3 = String
                        .format(getString(R.string.faq_question_status_gp3),
                                getString(deviceType.getDisplayLabelResource()));
                questions.add(question_status3);
                break;
            default:
                // An unrecognised model leaves the list empty, so the screen shows only its title
                // and header.
                LogUtil.debug("default");
        }// end switch

        // The title is set from the resource id directly, while the header below inserts the
        // resolved label text.
        binding.titleText.setText(deviceType.getDisplayLabelResource());

        String header = String.format(getString(R.string.faq_questions_text),
                getString(deviceType.getDisplayLabelResource()));

        binding.headerText.setText(header);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.questionsList.setLayoutManager(mLayoutManager);

        // The adapter gets the list after it is filled and this activity as its selection
        // listener.
        final FaqQuestionsAdapter adapter = new FaqQuestionsAdapter(questions, this);
        binding.questionsList.setAdapter(adapter);
    }

    @Override
    public void onQuestionSelected(int pos) {
        LogUtil.debug("question selected = " + pos);
        // The question text is taken from the same list the adapter shows, so pos must be a valid
        // index into it.
        FaqQuestionDetailActivity
                .launch(this, pos, deviceType.name(), questions.get(pos));
    }
}
