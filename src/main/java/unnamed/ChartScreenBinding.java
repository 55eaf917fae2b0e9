/*
 * Holds direct references to the views of a chart screen: a chart, a scroll area, a header bar, a
 * list, and text and image views. Callers reach them without looking them up. The constructor
 * stores each view it is given, and getRoot returns the outer linear layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.widget.ChartView;

public final class ChartScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ChartView chartView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final HeaderActionBar headerBar;
    @NonNull
    public final TextView valueView;

    /**
     * The parameter order differs from the order of the fields. Callers must pass root, content,
     * image, header, scroll, chart, title, list, value and then summary.
     */
    public ChartScreenBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull HeaderActionBar headerBar,
            @NonNull NestedScrollView scrollView,
            @NonNull ChartView chartView, @NonNull TextView titleView, @NonNull RecyclerView recyclerView,
            @NonNull TextView valueView, @NonNull TextView summaryView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.headerBar = headerBar;
        this.scrollView = scrollView;
        this.chartView = chartView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.valueView = valueView;
        this.summaryView = summaryView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // rootLayout is the view that ViewBinding reports as the top of this layout.
        return rootLayout;
    }
}
