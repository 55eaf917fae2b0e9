/*
 * STAND-IN, not the library: androidx AsyncLayoutInflater's class androidx.asynclayoutinflater.view.AsyncLayoutInflater, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx AsyncLayoutInflater is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.asynclayoutinflater.view;

public class AsyncLayoutInflater {
    public static interface OnInflateFinishedListener {
        void onInflateFinished(android.view.View view, int resid, android.view.ViewGroup parent);
    }
}
