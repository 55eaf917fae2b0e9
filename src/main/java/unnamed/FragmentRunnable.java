package unnamed;

import android.view.View;

/**
 * A step posted to the main thread for a fragment. Kind 11: {@link StartAddingContactFragment}
 * shows its loading indicator.
 */
public final class FragmentRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                ContactFormBinding binding = ((StartAddingContactFragment) fragment).binding;
                // The view may be gone by the time this runs.
                if (binding != null) {
                    binding.loadingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
