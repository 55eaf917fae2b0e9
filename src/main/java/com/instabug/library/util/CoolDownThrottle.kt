package com.instabug.library.util

/**
 * Executes a piece of code but guard its evaluation behind a cool down period mechanism
 * When running inside the cool down period, the method will not be executed and therefore return null
 *
 * @param coolDownPeriodMillis the amount of time that must elapse between two consecutive invocations
 */
class CoolDownThrottle(private val coolDownPeriodMillis: Long) {

    /**
     * Starts at 0, so the first check passes whenever the clock reading exceeds
     * coolDownPeriodMillis. It changes only when a check passes.
     */
    private var lastInvocationTimeStampMillis: Long = 0L

    /**
     * Invokes the method [invocation] within the constraints set by the cool down throttling mechanism
     * @param invocation the method to invoke
     * @param onCoolDown invoked whenever [invocation] yields no result
     * @return the return of [invocation], or null if it has not been invoked
     */
    inline fun <T> invoke(invocation: () -> T?, onCoolDown: () -> Unit = { }): T? {
        val returnable =
            if (validateCoolDownPeriodHasPassed()) {
                invocation()
            } else {
                null
            }

        // The timestamp was already taken when invocation ran, so a run that returns null still
        // starts a new cool-down period.
        return returnable ?: run {
            onCoolDown()
            null
        }
    }

    /**
     * Strictly greater. With a period of 1000 and a last invocation at 5000, a call at 6000 is
     * refused and one at 6001 passes.
     */
    private fun isTimeStampValid(timeStampMillis: Long) =
        (timeStampMillis - lastInvocationTimeStampMillis) > coolDownPeriodMillis

    /**
     * Checks if the cool down period has passed since the last successful invocation via [invoke]
     * Returns true:
     * 1- on the first-ever call since instantiation of the caller instance
     * 2- when sufficient time has elapsed between the last successful call and a certain call
     * Returns false:
     * 1- when not enough time has elapsed between the last successful call and a certain call
     */
    fun validateCoolDownPeriodHasPassed() =

        TimeUtils.currentTimeMillis()
            .takeIf(::isTimeStampValid)
            ?.also { lastInvocationTimeStampMillis = it } != null
}
