/*
 * Lays a flat list of drawable names out as rows of four image cells. getItemCount rounds the name
 * count up to whole rows, and onBindViewHolder turns a row position and a column into a list
 * index. Each name is resolved to a drawable id by name at bind time, which is what context is
 * for.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmopal.R;

import java.util.List;

/**
 * The emoji picker of the chat: the watch model's emoji drawables, four to a row. A tap hands the
 * tapped emoji's drawable name to the listener.
 */
public final class MessageImageAdapter extends RecyclerView.Adapter<MessageImageAdapter.ViewHolder> {
    public final Context context;
    public final List<String> items;
    public final MessageListener listener;
    public final DeviceModel deviceModel;

    public MessageImageAdapter(Context context, List<String> items, MessageListener listener, DeviceModel deviceModel) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.deviceModel = deviceModel;
    }

    /**
     * One row of four emoji; each column's click goes to its own listener kind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final MessageImageAdapter outer;
        /**
         * The size 4 matches the fixed column count in onBindViewHolder and getItemCount, so
         * changing the columns means changing all three.
         */
        public final ImageView[] images = new ImageView[4];

        public ViewHolder(MessageImageAdapter outer, View view) {
            super(view);
            this.outer = outer;
            images[0] = view.findViewById(R.id.ivEmoji1);
            images[1] = view.findViewById(R.id.ivEmoji2);
            images[2] = view.findViewById(R.id.ivEmoji3);
            images[3] = view.findViewById(R.id.ivEmoji4);
            // Listeners are set once per holder, not on each bind, so each one is given the holder
            // itself rather than a position or a name.
            images[0].setOnClickListener(new TaggedClickListener(this, 20));
            images[1].setOnClickListener(new ClickRouter(this, 16));
            images[2].setOnClickListener(new ClickDispatcher2(this, 20));
            images[3].setOnClickListener(new ClickDispatcher4(this, 19));
        }
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, ViewInflater.inflate(parent, R.layout.message_emoji_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A last row with fewer than four emoji hides its empty columns.
        for (int column = 0; column < 4; column++) {
            // For example, row 2 and column 1 give index 2 * 4 + 1 = 9.
            int index = position * 4 + column;
            ImageView image = holder.images[column];
            if (index < items.size()) {
                // getIdentifier looks the name up in this app's package and returns 0 when no
                // drawable has that name.
                int drawable = context.getResources().getIdentifier(items.get(index), "drawable", context.getPackageName());
                image.setImageResource(drawable);
                image.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space, so the emoji before it
                // stay in their columns.
                image.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // This rounds up to whole rows: 9 names give 12 / 4 = 3 rows, 8 give 11 / 4 = 2, and 0
        // give none.
        return (items.size() + 3) / 4;
    }
}
