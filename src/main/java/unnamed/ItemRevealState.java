package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The member list an adapter is attached to, and whether its rows show their reveal (remove)
 * actions.
 */
public final class ItemRevealState {
    public RecyclerView recyclerView;
    public boolean revealed;
}
