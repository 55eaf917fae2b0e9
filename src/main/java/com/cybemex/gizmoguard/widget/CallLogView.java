/*
 * Card showing incoming and outgoing call counts. The constructor inflates the layout into this
 * RelativeLayout and binds both count views, throwing NullPointerException naming the first one
 * missing. The setters then write counts into the bound views.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import unnamed.ViewCallLogBinding;

public class CallLogView extends RelativeLayout {
    public final ViewCallLogBinding binding;

    public CallLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated against this view so layout params come from it, but not attached, so it can be
        // added explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.view_call_log, this, false);
        addView(view);
        int missingId = R.id.incomingCallCountTv;
        TextView incomingCallCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.incomingCallCountTv);
        if (incomingCallCountTv != null) {
            missingId = R.id.outgoingCallCountTv;
            TextView outgoingCallCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.outgoingCallCountTv);
            if (outgoingCallCountTv != null) {
                // The layout root must be a CardView, or this cast throws ClassCastException.
                binding = new ViewCallLogBinding((CardView) view, incomingCallCountTv, outgoingCallCountTv);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the raw count in decimal, for example 12 as "12", with no formatting or upper bound.
     */
    public void setIncomingCallCount(int count) {
        binding.incomingCallCountTv.setText(String.valueOf(count));
    }

    public void setOutgoingCallCount(int count) {
        binding.outgoingCallCountTv.setText(String.valueOf(count));
    }
}
