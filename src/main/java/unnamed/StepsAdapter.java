/*
 * Shows daily step counts in a RecyclerView, one row per date-and-count pair in steps.
 * onCreateViewHolder inflates the row layout and binds its views by id. onBindViewHolder fills in
 * the date and count, paints the background white and hides the spacer. Callers fill steps
 * directly, and nothing here tells the adapter that the data changed.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class StepsAdapter
        extends RecyclerView.Adapter {
    public static final class StepViewHolder
            extends RecyclerView.ViewHolder {
        public final StepItemBinding binding;

        @ColorInt
        public final int backgroundColor;

        public StepViewHolder(StepItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            View root = binding.root;
            root.getResources().getColor(ColorResources.gizmoLightGrey, null);
            root.getResources().getColor(ColorResources.gizmoBackground, null);
            // Only the white color is kept as the row background, and it is resolved once per
            // holder.
            backgroundColor = root.getResources().getColor(ColorResources.gizmoWhite, null);
        }
    }

    /**
     * In each pair, first is the date label and second is the count. A null count would fail when
     * unboxed during binding.
     */
    public final ArrayList<Pair<String, Integer>> steps = new ArrayList<>();

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StepViewHolder stepViewHolder = (StepViewHolder) holder;
        String date = steps.get(position).first;
        Integer count = steps.get(position).second;
        View container = stepViewHolder.binding.container;

        TextView stepCount = stepViewHolder.binding.stepCount;
        container.setBackgroundColor(stepViewHolder.backgroundColor);
        stepViewHolder.binding.spacer.setVisibility(View.GONE);

        stepViewHolder.binding.stepDate.setText(date);

        // A zero count shows as "-" only in the first row. A zero anywhere else goes through
        // Stopwatch.formatCount like any other value.
        if (count == 0 && position == 0) {
            stepCount.setText("-");
        } else {
            stepCount.setText(Stopwatch.formatCount(count));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Even positions report type 1 and odd positions type 2, but onCreateViewHolder builds the
        // same row for both.
        return (position % 2 == 0 ? 1 : 2);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.view_step_item, null, false);
        RelativeLayout layout = (RelativeLayout) view;
        // missingId tracks the view currently being looked up, in the order spacer, count, date.
        // On failure, the exception names the first id that was not found.
        int missingId = R.id.spacerH;
        View spacer = ViewBindings.findChildViewById(view, R.id.spacerH);
        if (spacer != null) {
            missingId = R.id.stepCountTv;
            TextView stepCount = (TextView) ViewBindings.findChildViewById(view, R.id.stepCountTv);
            if (stepCount != null) {
                missingId = R.id.stepDateTv;
                TextView stepDate = (TextView) ViewBindings.findChildViewById(view, R.id.stepDateTv);
                if (stepDate != null) {
                    // The root layout is passed twice: once as the root, and once as the container
                    // that gets the background color.
                    StepItemBinding binding = new StepItemBinding(layout, layout, spacer, stepCount, stepDate);
                    return new StepViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return steps.size();
    }
}
