/*
 * Shows the three welcome pages in a ViewPager and keeps currentPage in step with the pager on
 * every selection, so the button reads next or start. onCreateView finds the button and pager by
 * hand and throws if either is missing. onViewCreated sets the adapter, the listener and the
 * button, and onDestroyView drops the binding. The index lives on the fragment, so a new view goes
 * back to the last page shown.
 */
package com.cybemex.gizmoguard.flow.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.gizmopal.R;
import com.cynovia.library.widgets.EnhancedButton;

import unnamed.TaggedClickListener;
import unnamed.ViewPagerLayoutBinding;

/**
 * The welcome pages. The button moves to the next page (TaggedClickListener kind 22); on the last
 * page it ends the welcome screen.
 */
public class WelcomeFragment extends Fragment {

    /**
     * One welcome page: its title and its text.
     */
    public static final class Page {
        @StringRes
        public final int titleRes;
        @StringRes
        public final int messageRes;

        public Page(@StringRes int titleRes, @StringRes int messageRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }
    }

    /**
     * Their order here is their order in the pager; the last entry gets the start label.
     */
    public final Page[] pages = {
            new Page(R.string.welcome_page_1_title, R.string.welcome_page_1_message),
            new Page(R.string.welcome_page_2_title, R.string.welcome_page_2_message),
            new Page(R.string.welcome_page_3_title, R.string.welcome_page_3_message),
    };
    /**
     * Kept on the fragment, not the view, so onViewCreated can restore the page after the view is
     * rebuilt.
     */
    public int currentPage = 0;
    public ViewPagerLayoutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // Tracks which view is being checked, so the error names the first one not found: the
        // button first, then the pager.
        int missingId = R.id.button;
        EnhancedButton button = ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            missingId = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
            if (pager != null) {
                // The layout's root must be a RelativeLayout, or this cast throws.
                binding = new ViewPagerLayoutBinding((RelativeLayout) view, button, pager);
                return view;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // E.g. a layout without the pager fails with the resource name of R.id.pager.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.pager.setAdapter(new PagesAdapter());
        // false jumps to the page without a scroll animation.
        binding.pager.setCurrentItem(currentPage, false);
        // The label is set once here because the item is set before the listener exists.
        updateButton();
        // A swipe moves the page as the button does, so the stored index follows the pager.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateButton();
            }
        });
        binding.button.setOnClickListener(new TaggedClickListener(this, 22));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view; any use of binding after this point throws.
        binding = null;
    }

    private void updateButton() {
        // With three pages, index 2 shows the start label and indexes 0 and 1 show next.
        binding.button.setText(currentPage == pages.length - 1 ? R.string.welcome_start : R.string.welcome_next);
    }

    /**
     * Shows each page with the page layout.
     */
    private final class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is inflated on every call and removed in destroyItem; nothing is cached.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_welcome_page, container, false);
            ((TextView) page.findViewById(R.id.welcomeTitle)).setText(pages[position].titleRes);
            ((TextView) page.findViewById(R.id.welcomeMessage)).setText(pages[position].messageRes);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
