/*
 * Holds direct references to the seven views of one inflated action-bar layout so callers can
 * reach them without looking them up. getRoot returns the outer RelativeLayout, which is the view
 * the layout is attached by.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.HeaderActionBar;

public final class ActionBarLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final HeaderActionBar headerBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView titleText;

    /**
     * The caller must pass views it has already found in the inflated hierarchy. The constructor
     * stores them as given and checks none of them.
     */
    public ActionBarLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton actionButton, @NonNull TextView titleText, @NonNull HeaderActionBar headerBar, @NonNull Spinner spinner, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.headerBar = headerBar;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the rootLayout argument, which the ViewBinding contract treats as the view to
        // attach. The other six fields are not reachable through this method.
        return this.rootLayout;
    }
}
