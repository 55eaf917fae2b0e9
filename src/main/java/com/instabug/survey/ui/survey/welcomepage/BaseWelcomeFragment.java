/*
 * Shows the survey welcome screen: a title, a subtitle and a button, each filled from a custom
 * placeholder text or a localized default, with the button tinted by the subclass's theme color.
 * The survey travels in the fragment arguments and is read back in onCreate, where the presenter
 * is also created. Clicking the button removes the fragment in the container and opens the survey
 * screen.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyScreenNavigator;
import com.instabug.survey.utils.TextViewStyler;

public abstract class BaseWelcomeFragment extends InstabugBaseFragment<WelcomePresenter> implements WelcomeView, View.OnClickListener {

    private Button takeSurveyButton;
    protected TextView titleView;
    private TextView subtitleView;
    protected Survey survey;

    /**
     * Always builds a WelcomeFragment2. The survey goes into the arguments under "survey", the
     * same key onCreate reads back, so the two must stay in step.
     */
    public static BaseWelcomeFragment newInstance(Survey survey) {
        Bundle b = new Bundle();
        b.putSerializable("survey", survey);
        BaseWelcomeFragment instabugWelcomeFragment = new WelcomeFragment2() ;
        instabugWelcomeFragment.setArguments(b);
        return instabugWelcomeFragment;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Views are looked up before the context check, so the fields are set even when styling is
        // skipped. A missing view leaves its field null, and each later use checks for that.
        takeSurveyButton = findViewById(R.id.ib_welcome_survey_take_survey);
        titleView = findViewById(R.id.ib_welcome_survey_title);
        subtitleView = findViewById(R.id.ib_welcome_survey_text);

        // Without a context no listener, colors or texts are applied, so the button would not
        // respond to clicks.
        if (getContext() == null) {
            return;
        }

        if (takeSurveyButton != null) {
            takeSurveyButton.setOnClickListener(this);
            takeSurveyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            // The background is tinted with getThemeColor from the subclass, while the text stays
            // white.
            DrawableUtils.setColor(takeSurveyButton, getThemeColor());

        }


        setTexts();
    }

    private void setTexts() {
        if (titleView != null) {
            // Each text uses the placeholder set for its key if there is one, and otherwise the
            // localized default string.
            titleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE,
                    getLocalizedString(R.string.instabug_survey_welcome_feedback)));
        }
        if (subtitleView != null) {
            subtitleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE,
                    getLocalizedString(R.string.instabug_survey_welcome_feedback_msg)));

        }
        if (takeSurveyButton != null) {
            takeSurveyButton.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON,
                    getLocalizedString(R.string.instabug_survey_welcome_button)));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the take-survey button is handled here. Subclasses call this first and then check
        // their own ids.
        if (view.getId() == R.id.ib_welcome_survey_take_survey) {
            takeSurvey();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The survey stays null when there are no arguments, and takeSurvey then does nothing.
            survey = (Survey) getArguments().getSerializable("survey");
        }
        // The presenter is created here so that onViewCreated, which runs later in the fragment
        // lifecycle, can forward to it.
        presenter = new WelcomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleView != null) {
            // Styling is reapplied on every resume, not only once at creation.
            TextViewStyler.style(titleView);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated();
        }
    }

    public void takeSurvey() {
        if (getActivity() == null || survey == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }

        // Whatever fragment fills the container is removed with no enter or exit animation before
        // the survey screen is shown.
        Fragment prevFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (prevFragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    0,
                    0
            ).remove(prevFragment).commit();
        }
        SurveyScreenNavigator.navigateToSurvey(getActivity().getSupportFragmentManager(), survey);
    }
    @Override
    public void handlePbiFooter() {

        // The footer is set up only when the fragment is attached and its root view exists. The
        // two color resources are the dark and light variants.
        if (getActivity() != null && rootView != null) {
            InstabugCore.handlePbiFooter(rootView);
            InstabugCore.handlePbiFooterThemeColor(rootView, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
        }
    }
    /**
     * Color used to tint the take-survey button in initViews.
     */
    public abstract int getThemeColor();
}
