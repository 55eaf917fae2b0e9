package unnamed;

import android.widget.FrameLayout;

/**
 * Written for this build from its callers (the tabs' wrapper fragments): a screen fragment that
 * hosts its tab's content in a container.
 */
public abstract class BaseWrapperFragment extends BaseFragment {

    public abstract FrameLayout getContentContainer();
}
