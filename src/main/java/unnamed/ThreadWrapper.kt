/*
 * Event loop whose thread is the one passed at construction.
 */
package unnamed

class ThreadWrapper(@JvmField val thread: Thread) : EventLoopBase() {
    override fun getThread(): Thread = thread
}
