/*
 * Inflates the dashboard to-do card into this LinearLayout and binds its four required child views
 * into a ProgressCardBinding, throwing during construction if any is absent. Afterwards setNoToDo
 * and showProgress switch the card between a message state and a count-with-progress state.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import unnamed.ProgressCardBinding;

public class TodoCountView extends LinearLayout {
    public final ProgressCardBinding binding;

    public TodoCountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_dashboard_todo, this, false);
        addView(view);
        // missingId is advanced before each lookup, so a null result leaves the id of the first
        // missing view for the exception message.
        int missingId = R.id.noToDoTv;
        TextView noToDoTv = (TextView) ViewBindings.findChildViewById(view, R.id.noToDoTv);
        if (noToDoTv != null) {
            missingId = R.id.todoCompleted;
            TextView todoCompleted = (TextView) ViewBindings.findChildViewById(view, R.id.todoCompleted);
            if (todoCompleted != null) {
                missingId = R.id.todoCountTv;
                TextView todoCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.todoCountTv);
                if (todoCountTv != null) {
                    missingId = R.id.todoProgressBar;
                    ProgressBar todoProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.todoProgressBar);
                    if (todoProgressBar != null) {
                        // The inflated layout root must be a CardView, or this cast throws.
                        binding = new ProgressCardBinding((CardView) view, noToDoTv, todoCompleted, todoCountTv, todoProgressBar);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setNoToDo(boolean hasToDo) {
        // view states for absence of ToDo list
        binding.countText.setVisibility(GONE);
        binding.subtitleText.setVisibility(GONE);
        binding.progress.setVisibility(GONE);

        if (hasToDo) {
            binding.titleText.setText(R.string.todo_no_todo_defined);
        } else {
            binding.titleText.setText(R.string.todo_no_todo_caregiver);
        }
        binding.titleText.setVisibility(VISIBLE);
    }

    public final void showProgress(int count, int total) {
        // view states for presence of ToDo list
        binding.countText.setVisibility(VISIBLE);
        binding.subtitleText.setVisibility(VISIBLE);
        binding.progress.setVisibility(VISIBLE);

        binding.titleText.setVisibility(GONE);

        String countText = binding.countText.getContext().getString(R.string.todo_count, count, total);
        binding.countText.setText(countText);
        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // an old max of 3, a progress of 5 set first would stay at 3. A count above total is
        // likewise shown as a full bar.
        binding.progress.setMax(0);
        binding.progress.setProgress(0);
        binding.progress.setMax(total);
        binding.progress.setProgress(count);
    }
}
