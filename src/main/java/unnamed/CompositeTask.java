package unnamed;

import com.instabug.library.OnSessionReplayLinkReady;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.sessionreplay.SessionReplay;

/**
 * Runs SessionReplay.d over its two fields: first must be the SessionReplay, second the
 * OnSessionReplayLinkReady.
 */
public final class CompositeTask implements VoidRunnable {
    public final Object first;
    public final Object second;

    public CompositeTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public void run() {
        SessionReplay.d((SessionReplay) this.first, (OnSessionReplayLinkReady) this.second);
    }
}
