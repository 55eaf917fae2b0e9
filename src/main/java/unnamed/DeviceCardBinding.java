/*
 * Holds a direct reference to each view of a device card layout, so callers reach the views
 * without lookups. The constructor only stores what it receives, and getRoot returns the outer
 * RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cybemex.gizmoguard.flow.message.groupChat.InvertedTextProgressbar;

public final class DeviceCardBinding implements ViewBinding {

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout batteryLayout;

    /**
     * Typed as the custom InvertedTextProgressbar, not the platform ProgressBar held in
     * progressBar, so callers can use that class's own methods.
     */
    @NonNull
    public final InvertedTextProgressbar batteryProgress;

    @NonNull
    public final ImageView alertIcon;

    /**
     * Unlike the other image fields, this one is typed as EnhancedImageView rather than ImageView.
     */
    @NonNull
    public final EnhancedImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout footerContent;

    @NonNull
    public final RelativeLayout footerRoot;

    @NonNull
    public final TextView footerNote;

    @NonNull
    public final TextView footerDetail;

    @NonNull
    public final TextView footerSubtitle;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Set from the rootView constructor argument; this is the view getRoot hands out.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView signalIcon;

    @NonNull
    public final RelativeLayout lockLayout;

    @NonNull
    public final TextView lockText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final ImageView wifiIcon;

    public DeviceCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView topCard, @NonNull CardView bottomCard, @NonNull LinearLayout infoLayout, @NonNull TextView nameText, @NonNull ImageView iconImage, @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout actionLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout statusLayout, @NonNull TextView statusText, @NonNull TextView detailText, @NonNull EnhancedImageView avatarImage, @NonNull ImageView badgeImage, @NonNull InvertedTextProgressbar batteryProgress, @NonNull RelativeLayout batteryLayout, @NonNull RelativeLayout lockLayout, @NonNull TextView lockText, @NonNull ImageView lockIcon, @NonNull ImageView wifiIcon, @NonNull ImageView signalIcon, @NonNull ImageView alertIcon, @NonNull LinearLayout footerLayout, @NonNull RelativeLayout footerContent, @NonNull RelativeLayout footerRoot, @NonNull TextView footerTitle, @NonNull TextView footerSubtitle, @NonNull TextView footerDetail, @NonNull TextView footerNote) {
        this.root = rootView;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.batteryProgress = batteryProgress;
        this.batteryLayout = batteryLayout;
        this.lockLayout = lockLayout;
        this.lockText = lockText;
        this.lockIcon = lockIcon;
        this.wifiIcon = wifiIcon;
        this.signalIcon = signalIcon;
        this.alertIcon = alertIcon;
        this.footerLayout = footerLayout;
        this.footerContent = footerContent;
        this.footerRoot = footerRoot;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerDetail = footerDetail;
        this.footerNote = footerNote;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Builds nothing, so every call returns the same stored instance.
        return root;
    }
}
