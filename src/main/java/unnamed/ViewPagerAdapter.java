package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Adapter for the ViewPager that manages multiple flow page controllers.
 */
public final class ViewPagerAdapter extends PagerAdapter {

    // List of page controllers for each page in the ViewPager.
    public final List<FlowPageController> pages;

    /**
     * Constructor for the adapter with a list of page controllers.
     * @param controllers List of FlowPageController objects to manage views.
     */
    public ViewPagerAdapter(final List<FlowPageController> controllers) {
        // Set the list of page controllers.
        pages = controllers;
    }

    /**
     * Removes a view from the container for a specific page.
     * @param container The container view group.
     * @param position The position of the item.
     * @param object The object holding the view to remove.
     */
    @Override
    public final void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        // Trigger the onShow callback for the page controller.
        pages.get(position).onShow();

        // Remove the view from the container.
        container.removeView((View) object);
    }

    /**
     * Returns the number of pages in the adapter.
     * @return The number of pages.
     */
    @Override
    public final int getCount() {
        // Return the total number of pages.
        return pages.size();
    }

    /**
     * Returns the position of an item, allowing it to be re-instantiated if needed.
     * @param object The object associated with the view.
     * @return POSITION_NONE indicating the position isn't fixed.
     */
    @Override
    public final int getItemPosition(@NonNull final Object object) {
        // Return POSITION_NONE to allow re-instantiation of items.
        return POSITION_NONE;
    }

    /**
     * Instantiates and adds a view to the container.
     * @param container The container view group.
     * @param position The position of the item.
     * @return The object used to determine the position of the view.
     */
    @NonNull
    @Override
    public final Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Get the page controller for the specified position.
        final List<FlowPageController> list = this.pages;
        // Each page's view is cached on its controller and reused. Because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged destroys and re-instantiates every page, which binds
        // the same cached view again. position must be within pages, otherwise get throws
        // IndexOutOfBoundsException.
        final FlowPageController controller = list.get(position);

        // Lazy initialization of the root view for the controller.
        if (controller.rootView == null) {
            // Inflate the layout for the page's view.
            final View inflatedView = ((LayoutInflater) controller.host.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(controller.layoutRes, container, false);
            // Inflated without attaching, so addView below is the only attach. A cached view must
            // have left its old parent through destroyItem's removeView before it is added again,
            // or addView throws IllegalStateException.
            controller.rootView = inflatedView;
        }

        // Get the root view for the current page.
        final View rootView = controller.rootView;

        // Bind the view to the controller.
        list.get(position).bindView(rootView);

        // Add the root view to the container.
        container.addView(rootView);

        // Return the instantiated view.
        return rootView;
    }

    /**
     * Checks if a view is associated with an object.
     * @param view The view to check.
     * @param object The object to check against.
     * @return True if the view matches the object.
     */
    @Override
    public final boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Return true if the view is the same as the object.
        return view == object;
    }

}
