package unnamed;

import android.view.View;
import android.widget.RadioButton;

/**
 * Click listener of a contact row's radio button: unchecks the button and
 * forwards the click to the adapter's click handler.
 */
public final class RadioItemClickListener implements View.OnClickListener {

    public final KidContactAdapter adapter;

    public final KidContactAdapter.ContactViewHolder holder;

    public final KidContactItemRow item;

    /**
     * This bind-time position appears only in the warning log. The click forwards the holder's
     * current adapter position instead.
     */
    public final int position;

    public RadioItemClickListener(KidContactAdapter adapter, KidContactAdapter.ContactViewHolder holder, int position, KidContactItemRow item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        ((RadioButton) view).setChecked(false);

        if (adapter.itemClickListener != null) {
            //Also inform listener for onClick
            int itemPosition = holder.getBindingAdapterPosition();

            //Invalid position
            if (itemPosition < 0) {
                // A negative position (RecyclerView.NO_POSITION) means the holder is no longer
                // bound. The click is dropped after the warning, and the button stays unchecked.
                AppLog.warn(new StringBuilder("invalid position ").append(position).append(" for ").append(item.name).toString());
                return;
            }

            adapter.itemClickListener.onItemClick(view, holder.getBindingAdapterPosition(), item);

        }
    }


}
