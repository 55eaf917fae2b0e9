/*
 * Action whose run only calls the static com.instabug.bug.f.h(), for places that expect an
 * Instabug orchestrator Action.
 */
package unnamed;

import com.instabug.library.internal.orchestrator.Action;

public final class BugReportResetAction implements Action {

    @Override
    public final void run() {
        com.instabug.bug.f.h();
    }
}
