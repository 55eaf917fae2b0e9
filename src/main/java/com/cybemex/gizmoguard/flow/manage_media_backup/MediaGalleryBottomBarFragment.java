/*
 * Fragment that shows the gallery's bottom bar with two actions, delete and share. onCreateView
 * inflates the layout and binds its views, onViewCreated attaches a click dispatcher to each of
 * the two containers, and setActionsEnabled turns both actions on or off from a count. The
 * listener field holds the BottomBarCallback that supplies removal requests and hears about
 * removals and finished shares, while the host is held only through a weak reference.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cynovia.library.widgets.EnhancedTextView;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;

import unnamed.ActivityResultHelper;
import unnamed.MediaRemovalRequest;
import unnamed.DispatchingClickListener2;
import unnamed.LayoutBinding2;
import unnamed.ViewClickDispatcher;

public class MediaGalleryBottomBarFragment extends Fragment {

    public LayoutBinding2 binding;
    public BottomBarCallback listener;
    public WeakReference<ActivityResultHelper> host;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_gallery_bottom_bar;
        // Inflated without a parent, so the unattached root is returned and the fragment framework
        // adds it to the container.
        View view = inflater.inflate(layoutId, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // missingId is moved to each id just before its lookup so that, when any lookup returns
        // null, the exception below names the view that was missing; the center view is only
        // checked for presence and is not kept in the binding.
        int missingId = R.id.center;
        if ((FrameLayout) ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.deleteMedia;
            FrameLayout deleteMedia = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (deleteMedia != null) {
                missingId = R.id.deleteMediaImg;
                EnhancedImageView deleteMediaImage = (EnhancedImageView) ViewBindings.findChildViewById(view, missingId);
                if (deleteMediaImage != null) {
                    missingId = R.id.deleteMediaTxt;
                    EnhancedTextView deleteMediaText = (EnhancedTextView) ViewBindings.findChildViewById(view, missingId);
                    if (deleteMediaText != null) {
                        missingId = R.id.shareMedia;
                        FrameLayout shareMedia = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                        if (shareMedia != null) {
                            missingId = R.id.shareMediaImg;
                            EnhancedImageView shareMediaImage = (EnhancedImageView) ViewBindings.findChildViewById(view, missingId);
                            if (shareMediaImage != null) {
                                missingId = R.id.shareMediaTxt;
                                EnhancedTextView shareMediaText = (EnhancedTextView) ViewBindings.findChildViewById(view, missingId);
                                if (shareMediaText != null) {
                                    // The binding is stored only when every required view was
                                    // found; otherwise it stays unset and the method throws.
                                    this.binding = new LayoutBinding2(relativeLayout, deleteMedia, deleteMediaImage, deleteMediaText, shareMedia, shareMediaImage, shareMediaText);

                                    return relativeLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutBinding2 layoutBinding2 = this.binding;
        // Relies on onCreateView having set binding; each container gets its own dispatcher built
        // with this fragment.
        layoutBinding2.rightContainer.setOnClickListener(new DispatchingClickListener2(this, 18));
        layoutBinding2.leftContainer.setOnClickListener(new ViewClickDispatcher(this, 15));
    }

    /**
     * Any count above zero enables the image, text and container of both actions, and zero or a
     * negative count disables all six views, so 0 selected items greys out both actions together.
     */
    public final void setActionsEnabled(int newCount) {
        LayoutBinding2 layoutBinding2 = this.binding;
        layoutBinding2.leftImage.setEnabled(newCount > 0);
        layoutBinding2.leftText.setEnabled(newCount > 0);
        layoutBinding2.leftContainer.setEnabled(newCount > 0);
        layoutBinding2.rightText.setEnabled(newCount > 0);
        layoutBinding2.rightImage.setEnabled(newCount > 0);
        layoutBinding2.rightContainer.setEnabled(newCount > 0);
    }

    /**
     * Implemented by the screens that host the bar: createRemovalRequest supplies what to delete,
     * onMediaRemoved is told once removal has happened, and onShareCompleted once sharing has
     * finished.
     */
    public interface BottomBarCallback {
        void onMediaRemoved(MediaRemovalRequest request);

        MediaRemovalRequest createRemovalRequest();

        void onShareCompleted();
    }
}
