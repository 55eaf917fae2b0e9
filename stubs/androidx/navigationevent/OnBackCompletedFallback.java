/*
 * STAND-IN, not the library: androidx NavigationEvent's class androidx.navigationevent.OnBackCompletedFallback, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx NavigationEvent is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.navigationevent;

public interface OnBackCompletedFallback {
    void onBackCompletedFallback();
}
