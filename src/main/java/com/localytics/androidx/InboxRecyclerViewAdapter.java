/*
 * A RecyclerView adapter that lists inbox campaigns and loads them in two passes. getData fetches
 * the displayable campaigns on a background thread and posts them to the main thread to fill the
 * list. It then asks for a refresh, whose result replaces the list again, optionally downloads
 * thumbnails, and finally calls the Listener. Each row is an InboxListItem filled in
 * onBindViewHolder. The second constructor also wires swipe-to-delete through deleteCampaign.
 */
package com.localytics.androidx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InboxRecyclerViewAdapter extends RecyclerView.Adapter<InboxRecyclerViewAdapter.ViewHolder> {

    private final List<InboxCampaign> inboxCampaigns;
    private final Context context;
    @Nullable
    private final OnItemClick onItemClick;
    /**
     * Read when rows are bound and after a refresh; set it before getData for it to apply to the
     * first load.
     */
    private boolean downloadsThumbnails = true;
    /**
     * Bound to the main looper, so list updates and notify calls after the background fetch run on
     * the UI thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public InboxRecyclerViewAdapter(@NonNull final Context context, @Nullable final OnItemClick onItemClick) {
        this.context = context;
        inboxCampaigns = new ArrayList<>();
        this.onItemClick = onItemClick;
    }

    public void getData(@Nullable final Listener listener) {
        // Each call starts a new thread, and because setCampaigns replaces the whole list, the
        // last result to be posted is what stays shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadDisplayableCampaigns(listener);
            }
        }).start();

    }

    private void loadDisplayableCampaigns(final Listener listener) {
        final List<InboxCampaign> displayableInboxCampaigns = Localytics.getDisplayableInboxCampaigns();
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                setCampaignsAndRefresh(displayableInboxCampaigns, listener);
            }
        });
    }

    private void setCampaigns(@NonNull final List<InboxCampaign> campaigns) {
        // Clearing and then adding replaces the contents while keeping the same list instance,
        // followed by one full-data notification.
        inboxCampaigns.clear();
        inboxCampaigns.addAll(campaigns);
        notifyDataSetChanged();
    }

    private void refreshData(@Nullable final Listener listener) {
        Localytics.refreshInboxCampaigns(new InboxRefreshListener() {
            @Override
            public void localyticsRefreshedInboxCampaigns(@NonNull List<InboxCampaign> inboxCampaigns) {
                onInboxRefreshed(inboxCampaigns, listener);
            }
        });
    }

    private void setCampaignsAndRefresh(final List<InboxCampaign> campaigns, final Listener listener) {
        setCampaigns(campaigns);
        refreshData(listener);
    }

    /**
     * Used as the swipe callback. It calls delete on the campaign, removes it from the list, then
     * notifies only that position so neighbouring rows animate instead of the whole list
     * rebinding.
     */
    private void deleteCampaign(int position) {
        InboxCampaign inboxCampaign = inboxCampaigns.get(position);
        if (inboxCampaign != null) {
            inboxCampaign.delete();
            inboxCampaigns.remove(position);
        }
        notifyItemRemoved(position);
    }

    // when the adapter gets refreshed load the thumbnails
    private void onInboxRefreshed(@NonNull List<InboxCampaign> campaigns, @Nullable Listener listener) {
        setCampaigns(campaigns);
        // Thumbnails are requested only for the refreshed list, not for the first pass.
        if (downloadsThumbnails) {
            LocalyticsManager.getInstance().downloadInboxThumbnails(campaigns);
        }
        if (listener != null) {
            listener.didFinishLoadingCampaigns();
        }
    }

    public interface OnItemClick {
        void onItemClick(final int position, final InboxCampaign inboxCampaign);
    }

    public interface Listener {
        void didFinishLoadingCampaigns();
    }

    @Override
    public int getItemCount() {
        return inboxCampaigns.size();
    }

    public void setDownloadsThumbnails(final boolean downloadsThumbnails) {
        this.downloadsThumbnails = downloadsThumbnails;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InboxCampaign inboxCampaign = inboxCampaigns.get(position);
        holder.inboxListItemContainer.populateViews(inboxCampaign, downloadsThumbnails);
        if (onItemClick != null) {
            // The lambda captures the position and campaign from binding time, and those are the
            // values a click reports.
            holder.itemView.setOnClickListener((v) -> onItemClick.onItemClick(position, inboxCampaign));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a new InboxListItem built from the adapter's
        // context.
        InboxListItem inboxListItem = new InboxListItem(context);
        ViewHolder viewHolder = new ViewHolder(inboxListItem);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        InboxListItem inboxListItemContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the item view to be an InboxListItem, which onCreateViewHolder
            // always supplies.
            inboxListItemContainer = (InboxListItem) itemView;
        }
    }

    public InboxRecyclerViewAdapter(@NonNull final Context context, @Nullable final OnItemClick onItemClick, @NonNull final RecyclerView recyclerView, @NonNull Drawable backgroundDrawable, int swipeDirs) {
        this.context = context;
        inboxCampaigns = new ArrayList<>();
        this.onItemClick = onItemClick;

        // Only this constructor attaches swipe handling; the two-argument constructor has no path
        // to deleteCampaign.
        SwipeToDeleteCallback.attachToRecyclerView(recyclerView, this::deleteCampaign, backgroundDrawable, swipeDirs);
    }

}
