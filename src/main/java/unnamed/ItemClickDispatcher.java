package unnamed;

import android.view.View;

/**
 * Click on a row's view, chosen by kind. Kind 1: the tapped kid of SelectKidPage's list
 * becomes the selected one; the list is redrawn and onKidSelected hears of the kid.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public ItemClickDispatcher(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                SelectKidPage.KidAdapter adapter = (SelectKidPage.KidAdapter) target;
                int position = ((SelectKidPage.KidViewHolder) holder).getBindingAdapterPosition();
                if (position == -1) {
                    return;
                }
                adapter.selectedKid = adapter.items.get(position);
                adapter.notifyDataSetChanged();
                if (adapter.onKidSelected != null) {
                    adapter.onKidSelected.invoke(adapter.selectedKid);
                }
            }
        }
    }
}
