/*
 * Keeps an adapter's message list in step with an edit box. After each text change it stores the
 * holder's current position as the adapter's selection, then puts a copy of that message carrying
 * the new text in its place.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;

public final class CannedMessageTextWatcher
implements TextWatcher {
    public final CannedMessageAdapter.MessageViewHolder holder;

    public CannedMessageTextWatcher(CannedMessageAdapter.MessageViewHolder messageViewHolder) {
        this.holder = messageViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CannedMessageAdapter.MessageViewHolder holder = this.holder;
        // A holder that is no longer bound reports a negative position, so the range check below
        // skips the write instead of failing on the list.
        holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
        CannedMessageAdapter adapter = holder.adapter;
        int n = adapter.selectedPosition;
        if (n >= 0 && n < adapter.messages.size()) {
            // Replace the message at this position with an edited copy.
            CannedMessageEntity entity = new CannedMessageEntity(adapter.messages.get(adapter.selectedPosition));
            entity.setMessage(holder.etCannedMessage.getText().toString());
            adapter.messages.set(adapter.selectedPosition, entity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
