/*
 * Callback contract through which a child reports its cancellation cause to its parent Job.
 */
package unnamed

interface ChildHandle : Disposable2 {
    val parent: Job?

    fun childCancelled(
            cause: Throwable
    ): Boolean
}
