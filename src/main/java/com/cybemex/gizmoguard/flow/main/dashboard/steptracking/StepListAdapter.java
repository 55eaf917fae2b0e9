/*
 * Adapts a list of (date, step count) pairs for a RecyclerView. updateItems copies a new list into
 * items and redraws every row, and each row's ViewHolder fills in the date and the formatted
 * count.
 */
package com.cybemex.gizmoguard.flow.main.dashboard.steptracking;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.Stopwatch;

public class StepListAdapter extends RecyclerView.Adapter<StepListAdapter.ViewHolder> {
  /**
   * Owned by the adapter; updateItems replaces its contents, so the caller's list is copied rather
   * than kept.
   */
  public final ArrayList<Pair<String, Integer>> items = new ArrayList<>();

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(items.get(position).first, items.get(position).second, position, items);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_step_item, parent,false);
    return new ViewHolder(view);
  }

  public void updateItems(List<Pair<String, Integer>> stepDataList) {
    items.clear();
    items.addAll(stepDataList);
    // The whole list is replaced, so every row is redrawn instead of signalling per-item changes.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 gives 1, position 1 gives 2, and so on. onCreateViewHolder ignores viewType, so
    // both types inflate the same layout and differ only in their recycle pools.
    return (position % 2 == 0) ? 1 : 2;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.stepDateTv) public TextView stepDateTv;
    @BindView(R.id.stepCountTv) public TextView stepCountTv;
    @BindView(R.id.background) public View background;
    @BindView(R.id.spacerH) public View spacer;
    @BindColor(R.color.gizmoLightGrey) public int grey;
    @BindColor(R.color.gizmoBackground) public int veryLight;
    @BindColor(R.color.gizmoWhite) public int white;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(String date, Integer count, int position,
        ArrayList<Pair<String, Integer>> items) {
      background.setBackgroundColor(white);
      // Hides the spacer only on the last row, for example position 6 of a seven-item list.
      if (items.size()>0 && (position == items.size() - 1)) {
        spacer.setVisibility(View.GONE);
      }

      stepDateTv.setText(date);
      // A zero count in the first row shows a dash when AppFlags.shouldShowDash() is true; zero
      // counts in later rows are still formatted as numbers.
      if (count == 0
          && position == 0
          && AppFlags.shouldShowDash()) {
        stepCountTv.setText("-");
      } else {
        stepCountTv.setText(Stopwatch.formatCount(count));
      }
    }
  }
}
