/*
 * Contract with paired acquire and release calls, bound to an Annotation2 subtype.
 */
package unnamed

interface ResourceHolder<T : Annotation2<*>> {

    fun acquire()

    fun release()
}
