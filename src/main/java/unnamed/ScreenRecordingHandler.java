/*
 * Screen-recording event handler that passes each ScreenRecordingServiceData unchanged to the
 * static BugPlugin.c.
 */
package unnamed;

import com.instabug.bug.BugPlugin;
import com.instabug.library.internal.video.EventHandlerWithData;
import com.instabug.library.internal.video.ScreenRecordingServiceData;

public final class ScreenRecordingHandler implements EventHandlerWithData {
    @Override
    public final void handleEventWithData(ScreenRecordingServiceData data) {
        BugPlugin.c(data);
    }
}
