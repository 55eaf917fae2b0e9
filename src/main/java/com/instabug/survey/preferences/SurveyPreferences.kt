/*
 * Lazily opens the survey SharedPreferences file, named by SURVEYS_PREFS, through
 * CoreServiceLocator using the Instabug application context, and builds it with nullRetryLazy.
 */
package com.instabug.survey.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.nullRetryLazy

internal object SurveyPreferences {

    private val sharedPreferencesLazy = nullRetryLazy(initializer = SurveyPreferencesProvider)

    fun getSharedPreferences(): SharedPreferences? = sharedPreferencesLazy.value

    private const val SURVEYS_PREFS = "instabug_survey"

    private object SurveyPreferencesProvider : () -> SharedPreferences? {

        /**
         * Yields null while Instabug has no application context, so callers of
         * getSharedPreferences must handle null.
         */
        override fun invoke(): SharedPreferences? =
            Instabug.getApplicationContext()?.let { context->
                CoreServiceLocator.getInstabugSharedPreferences(context, /*prefName*/SURVEYS_PREFS)
            }
    }
}
