/*
 * Builds a welcome dialog variant that adds a close button and a touch-handled container on top of
 * the base welcome screen. Closing calls startSurvey, which dismisses the survey through the
 * hosting SurveyActivity. Touches on the container are handed to GestureHandler, with this
 * fragment as the listener.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.gestures.GestureHandler;

public class WelcomeFragment2 extends BaseWelcomeFragment implements View.OnTouchListener, GestureHandler.GestureListener {


    public void onCloseClicked() {
        startSurvey();
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Super runs first, so the base button and texts are set before the extra views are wired.
        super.initViews(rootView, savedInstanceState);
        ImageView closeButton = findViewById(R.id.survey_partial_close_btn);
        LinearLayout dragContainer = findViewById(R.id.instabug_dialog_survey_container);
        if (dragContainer != null) {
            dragContainer.setOnTouchListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        // The base handles the take-survey id and this adds the close id. A view matches at most
        // one of them.
        super.onClick(view);
        if (view.getId() == R.id.survey_partial_close_btn) {
            onCloseClicked();
        }
    }


    @Override
    public void startSurvey() {
        if (getActivity() == null) {
            return;
        }
        // The cast assumes the host is a SurveyActivity; any other activity throws
        // ClassCastException. Nothing happens when the survey is null.
        if (survey != null) {
            ((SurveyActivity) getActivity()).dismissSurvey(survey);
        }
    }

    @Override
    public int getThemeColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the container, so the gesture handler receives
        // the whole event sequence.
        GestureHandler.handleTouch(v, event, true, true, this);
        return true;
    }

    @Override
    public void onPageShown() {

    }
}
