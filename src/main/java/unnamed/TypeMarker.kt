/*
 * Generic interface with no members; it only carries the type parameter Q.
 */
package unnamed

interface TypeMarker<Q>
