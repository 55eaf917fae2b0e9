package unnamed;

import com.norveno.shared.widget.HeaderActionBar;

/** Made by each header bar for itself when it is built. */
public final class HeaderActionBarController {

    public final HeaderActionBar bar;

    public HeaderActionBarController(HeaderActionBar bar) {
        this.bar = bar;
    }
}
