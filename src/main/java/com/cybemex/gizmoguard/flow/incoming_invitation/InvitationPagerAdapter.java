/*
 * Serves pages from the activity's list by reference. A fresh view is created for each position
 * and removed when the pager drops it. Each page gets a new ItemListener tied to the activity.
 */
package com.cybemex.gizmoguard.flow.incoming_invitation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;

import java.util.List;

/**
 * One InvitationItemView per pending invitation, over the activity's own list.
 */
public class InvitationPagerAdapter extends PagerAdapter {

    public final InvitationActivity activity;
    /**
     * The list is the activity's own, so after changing it the activity must call
     * notifyDataSetChanged, as PagerAdapter requires.
     */
    public final List<InvitationEntity> invitations;

    public InvitationPagerAdapter(InvitationActivity activity, List<InvitationEntity> invitations) {
        this.activity = activity;
        this.invitations = invitations;
    }

    @Override
    public int getCount() {
        return invitations.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No views are recycled; each instantiation inflates a new page.
        InvitationItemView view = new InvitationItemView(activity);
        view.bind(invitations.get(position), activity.new ItemListener());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    /**
     * Suppose the first of three invitations is removed. POSITION_NONE makes the pager rebuild
     * positions 0 and 1 from the new list instead of keeping the old pages at shifted positions.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // the list changes in place: pages are built again
        return POSITION_NONE;
    }
}
