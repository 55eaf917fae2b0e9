/*
 * RecyclerView adapter that shows each CannedMessageEntity of the given list as an editable text
 * row. Each row's EditText gets a name filter, a 30-character limit, a focus listener and a text
 * watcher once, when its holder is created, and binding only swaps in the row's text. The list is
 * kept by reference, so changes the caller makes to it are what getItemCount and binding see.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.flow.message.MessageCannedEditFragment;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public final class CannedMessageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<CannedMessageEntity> messages;
    public final MessageCannedEditFragment listener;
    public int selectedPosition;

    public CannedMessageAdapter(Context context, ArrayList<CannedMessageEntity> list, MessageCannedEditFragment listener) {
        super();
        new ArrayList<>();
        this.selectedPosition = -1;
        this.context = context;
        this.messages = list;
        this.listener = listener;
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public final EditText etCannedMessage;
        public final CannedMessageAdapter adapter = CannedMessageAdapter.this;

        public MessageViewHolder(View view) {
            super(view);
            this.etCannedMessage = view.findViewById(R.id.etMessageCanned);
            etCannedMessage.setClickable(false);
            // Filters run in array order: NameInputFilter first, then the 30-character limit. Pasting
            // 40 characters keeps 30.
            etCannedMessage.setFilters(new InputFilter[]{ new NameInputFilter(),
                    new InputFilter.LengthFilter(30)});
            etCannedMessage.setOnFocusChangeListener(new CannedFocusListener(this, 0));
            // Added once per holder, not per bind, so a recycled row never stacks watchers.
            etCannedMessage.addTextChangedListener(new CannedMessageTextWatcher(this));
        }

    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MessageViewHolder instances.
        MessageViewHolder vh = (MessageViewHolder) holder;
        CannedMessageEntity message = messages.get(position);
        // setText also notifies the row's TextWatcher, so the watcher sees each bind as a text
        // change.
        vh.etCannedMessage.setText(message.getMessage());
        // Dropping focus here keeps a recycled row from carrying focus over from the row it showed
        // before.
        vh.etCannedMessage.clearFocus();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.message_line_canned_message, parent, false);
        return new MessageViewHolder(view);
    }
}
