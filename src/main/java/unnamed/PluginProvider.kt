/*
 * Returns a map plugin looked up by its string id, typed as T.
 */
package unnamed

interface PluginProvider {
    fun <T : MapPlugin?> getPlugin(string: String): T
}
