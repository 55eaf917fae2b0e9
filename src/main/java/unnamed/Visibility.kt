/*
 * Four visibility levels; their ordinals follow declaration order, starting with PUBLIC at 0.
 */
package unnamed

enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
