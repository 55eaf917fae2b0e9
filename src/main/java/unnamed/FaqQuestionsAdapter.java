/*
 * Shows a list of question strings as RecyclerView rows built from the platform's single-line text
 * layout, and reports each tapped row to one FaqQuestionListener by the row's current adapter
 * position. The list is read on every bind and count, so changes to it appear only after the
 * adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The FAQ's questions, one text row each; a tap reports the row's position to the listener.
 */
public class FaqQuestionsAdapter extends RecyclerView.Adapter<FaqQuestionsAdapter.ViewHolder> {
    /**
     * Stored by reference; getItemCount and onBindViewHolder read it directly.
     */
    public final List<String> questions;
    public final FaqQuestionListener listener;

    public FaqQuestionsAdapter(List<String> questions, FaqQuestionListener listener) {
        this.questions = questions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(questions.get(position));
        // The position is read at click time, so a row moved since binding reports where it is
        // now. It can be NO_POSITION (-1) if the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onQuestionSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the id of the TextView inside simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
