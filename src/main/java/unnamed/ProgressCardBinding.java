/*
 * Holds direct references to a card layout's views: a title, a subtitle, a count text and a
 * progress bar inside a CardView. Callers reach these views without looking them up by id. getRoot
 * returns the card itself, which is the view the ViewBinding contract hands to whoever places the
 * layout on screen.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
        @NonNull
        public final CardView root;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView subtitleText;
        @NonNull
        public final TextView countText;
        @NonNull
        public final ProgressBar progress;

        /**
         * All five views must be non-null, and the binding only stores them.
         */
        public ProgressCardBinding(@NonNull CardView root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull ProgressBar progress) {
            this.root = root;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.countText = countText;
            this.progress = progress;
        }

        @Override  // androidx.viewbinding.ViewBinding
        @NonNull
        public final View getRoot() {
            return this.root;
        }
    }
