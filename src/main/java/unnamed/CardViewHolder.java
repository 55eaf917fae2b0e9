/*
 * Plain holder with no logic or constructor: thirteen public, mutable view references that stay
 * null until assigned, covering title, avatar, thumbnail, scroll row, action icon and overlay
 * parts of a card.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardViewHolder {
    public TextView title;
    public RelativeLayout footerContainer;
    public ImageView avatar;
    public ImageView thumbnail;
    public RelativeLayout thumbnailContainer;
    public HorizontalScrollView scrollView;
    public LinearLayout actionRow;
    public ImageView actionIcon;
    public View container;
    public View badge;
    public View divider;
    public View overlay;
    public View placeholder;
}
