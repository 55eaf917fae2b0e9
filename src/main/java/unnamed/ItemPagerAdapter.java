/*
 * PagerAdapter whose pages are FlowPageController objects kept in a public list that is filled
 * from outside. Each page inflates its layout once and keeps the root view, and it is bound again
 * every time the pager instantiates it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ItemPagerAdapter extends PagerAdapter {
  @NonNull public final ArrayList pages = new ArrayList();

  public ItemPagerAdapter() {
  }

  public final void showPage(int index) {
    ArrayList pages = this.pages;
    // An empty list is ignored; otherwise the index is clamped into range, so 5 with three pages
    // selects page 2 and -1 selects page 0.
    if (pages.size() == 0) {
      return;
    }

    FlowPageController page = (FlowPageController)pages.get(Math.max(0, Math.min(index, pages.size() - 1)));
    if (page != null) {
      page.onHide();
    }
  }

  public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    FlowPageController page = (FlowPageController)this.pages.get(position);
    page.onShow();
    container.removeView((View)object);
  }

  public final int getCount() {
    return this.pages.size();
  }

  public final int getItemPosition(@NonNull Object object) {
    // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged makes the pager rebuild all
    // pages.
    return -2;
  }

  @NonNull
  public final Object instantiateItem(@NonNull ViewGroup container, int position) {
    ArrayList pages = this.pages;
    FlowPageController page = (FlowPageController)pages.get(position);
    // The view is inflated only on the first instantiation and reused afterwards, so a page keeps
    // its view across destroy and instantiate.
    if (page.rootView == null) {
      LayoutInflater inflater = (LayoutInflater)page.host.getSystemService("layout_inflater");
      page.rootView = inflater.inflate(page.layoutRes, container, false);
    }

    View view = page.rootView;
    FlowPageController page_ = (FlowPageController)pages.get(position);
    page_.bindView(view);
    container.addView(view);
    return view;
  }

  public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the view itself as the page key, so an identity comparison is
    // enough.
    return view == object;
  }
}
