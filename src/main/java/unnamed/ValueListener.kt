/*
 * Callback contract that receives a single Double through onValue.
 */
package unnamed

interface ValueListener {
    fun onValue(value: Double)
}
