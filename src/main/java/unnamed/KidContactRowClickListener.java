/*
 * Forwards a click on a contact row to the adapter's item click listener, passing the view, the
 * holder's position and the row item. Nothing happens when the adapter has no listener.
 */
package unnamed;

import android.view.View;

public final class KidContactRowClickListener implements View.OnClickListener {
    public final KidContactAdapter adapter;

    public final KidContactItemRow item;

    public final KidContactAdapter.ContactViewHolder holder;

    public KidContactRowClickListener(KidContactAdapter kidContactAdapter, KidContactItemRow kidContactItemRow, KidContactAdapter.ContactViewHolder contactViewHolder) {
        this.adapter = kidContactAdapter;
        this.item = kidContactItemRow;
        this.holder = contactViewHolder;
    }

    @Override
    public final void onClick(View view) {
        KidContactAdapter.OnItemClickListener contactCallbackAdapter = this.adapter.itemClickListener;
        if (contactCallbackAdapter != null) {
            // The position is read at click time, so it reflects moves made since binding. It can
            // be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            contactCallbackAdapter.onItemClick(view, this.holder.getBindingAdapterPosition(), this.item);
        }
    }
}
