/*
 * Completion node that resumes its continuation with Unit, ignoring the cause, and reports false
 * from runsOnCancelling.
 */
package unnamed

class ResumeOnCancelHandler(
    @JvmField val continuation: PendingContinuation,
) : CompletionNode() {

    override fun runsOnCancelling() = false

    override fun invoke(
        cause: Throwable?,
    ) {
        continuation.resumeWith(Unit)
    }
}
