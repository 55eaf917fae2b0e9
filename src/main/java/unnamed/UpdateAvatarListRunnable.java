package unnamed;

import android.view.View;

/**
 * Hands a loaded list to its screen on the main thread. Kind 3: the avatars of
 * {@link StartAddingContactFragment}, which replace the adapter's items.
 */
public final class UpdateAvatarListRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public UpdateAvatarListRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                StartAddingContactFragment fragment = (StartAddingContactFragment) target;
                AvatarAdapter adapter = fragment.adapter;
                adapter.items.clear();
                adapter.items.addAll((AvatarAdapter.AvatarList) data);
                // The previous selection points into the old list.
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                if (fragment.binding != null) {
                    fragment.binding.loadingIndicator.setVisibility(View.GONE);
                    fragment.binding.assignButton.setEnabled(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
