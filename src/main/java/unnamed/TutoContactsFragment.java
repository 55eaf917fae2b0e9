/*
 * Shows the contacts tutorial overlay. onCreateView inflates the layout, checks a fixed set of
 * child ids in order, throws for the first one missing, and keeps a binding of the root and its
 * rounded photo. onViewCreated fills the photo with a generated letter avatar and makes a click on
 * the root run ViewClickDispatcher kind 17. onDestroyView clears the binding, so the binding is
 * only valid between those two calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cybemex.gizmopal.R;

public final class TutoContactsFragment extends PanelOverlayDialog{

    public ImageOverlayBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent and attach set to false, no parent layout parameters are applied to
        // the inflated root.
        View view = inflater.inflate(R.layout.layout_tuto_contacts, null, false);
        // Every child of the layout is required; the first missing one is reported
        int missingId;
        // Each check breaks out of the block on a miss and leaves missingId on that id; only a
        // full pass returns, so any code after the block always means a view was missing.
        lookup:
        {
            missingId = R.id.arrowContactItem;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.backgroundContactItem;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.btnCloseTC;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.ict_item_end;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.ict_item_start;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.ict_more;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.ict_more_arrow;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.ict_trash;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.ict_trash_arrow;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.labelContactItem;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.name;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.phoneNumber;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            // The cast requires the layout's top element to be a RelativeLayout.
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.roundedPhoto;
            EnhancedImageView roundedPhoto = ViewBindings.findChildViewById(view, missingId);
            if (roundedPhoto == null) break lookup;
            // Only the root and roundedPhoto are kept; the other children are checked for presence
            // but not held.
            binding = new ImageOverlayBinding(root, roundedPhoto);
            return root;
        }
        // getResourceName turns the id into its full resource name for the message and throws if
        // the id is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onDestroyView() {
        // The binding is dropped before super.onDestroyView, so the fragment keeps no destroyed
        // views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The avatar is built from a fixed sample name, not from any contact data.
        Bitmap bitmap = AvatarLoader.createCircledLetterAvatar("Liss Tree");
        BitmapDrawable drawable = new BitmapDrawable(AppContext.getResources(), bitmap);
        // Requires the binding that onCreateView set; it is null again after onDestroyView.
        binding.imageOverlay.setImageDrawable(drawable);
        binding.rootView.setOnClickListener(new ViewClickDispatcher(this, 17));
    }

}
