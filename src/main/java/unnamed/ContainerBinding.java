/*
 * Inflates the container layout without a parent and checks that its container child exists before
 * both views are wrapped in the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * View binding for the container layout: a frame that holds one child fragment.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    public ContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Typed as FrameLayout rather than View, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.container, null, false);
        FrameLayout container = ViewBindings.findChildViewById(root, R.id.container);
        // A missing container child throws a NullPointerException that names the resource, so a
        // binding that is returned always has a non-null container.
        if (container == null) {
            String missingId = root.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ContainerBinding((FrameLayout) root, container);
    }
}
