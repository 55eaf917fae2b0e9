/*
 * Declares no members and only implements the interface named d.
 */
package unnamed;

public final class EmptyApiCallbacks implements com.google.android.gms.common.api.a.d {
}
