/*
 * Decides whether a survey may be shown by combining its target rule's repetition type and day
 * interval with the survey's own state flags. canShowSurvey only delegates to isEligible, which
 * uses daysBetween to measure the time since the survey was last shown.
 */
package com.instabug.survey.utils;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.common.models.SurveyTargetRule;
import com.instabug.survey.models.Survey;

import java.util.concurrent.TimeUnit;

public class SurveyEligibilityChecker {

    public boolean canShowSurvey(Survey survey) {
        return isEligible(survey);
    }

    public boolean isEligible(Survey survey) {
        SurveyTargetRule rule = survey.getTarget().getTargetRule();
        // When this flag is true, the survey is eligible whatever its repetition type.
        boolean hasBeenDismissed = survey.shouldReshowAfterDismiss();
        int displayRepetitionType = rule.getDisplayRepetitionType();
        int daysBetweenSurveys = rule.getDaysInterval();
        // shownAt is in seconds, so it is scaled to milliseconds. A shownAt of 0 yields the days
        // since the epoch, which passes any interval.
        int daysBetweenShowAndNow = daysBetween(survey.getShownAt() * 1000L, TimeUtils.currentTimeMillis());
        // In the non-1 branch this is true only for type 0, so any other type is eligible only
        // through the dismiss flag.
        boolean isFirstTimeDisplay = rule.getDisplayRepetitionType() == 0;

        // Type 1: shown while not paused, answered, cancelled or last dismissed.
        // Type 0: shown again once the day interval since the last showing has passed.
        return displayRepetitionType == 1 ?
                hasBeenDismissed || (!(survey.isPaused() || survey.isAnswered() || survey.isCancelled() || survey.isLastEventDismiss())) :
                (hasBeenDismissed || (isFirstTimeDisplay && daysBetweenShowAndNow >= daysBetweenSurveys));
    }

    public int daysBetween(long startTime, long endTime) {
        // The conversion truncates toward zero: 36 hours gives 1 and 23 hours gives 0, so an
        // interval of 1 needs a full 24 hours.
        return (int) TimeUnit.DAYS.convert(endTime - startTime, TimeUnit.MILLISECONDS);
    }

}
