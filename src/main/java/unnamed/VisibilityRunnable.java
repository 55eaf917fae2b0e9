/*
 * Runnable that applies a stored visibility flag: kind 0 shows or hides the edit-members screen's
 * loading view, and any other kind passes the target and flag to a static helper in the instabug
 * library.
 */
package unnamed;

import android.view.View;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean visible;

    public VisibilityRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.visible = z;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            default:
                com.instabug.library.visualusersteps.p.o((com.instabug.library.visualusersteps.p) obj, this.visible);
                return;

            // false maps to GONE rather than INVISIBLE, so the hidden loading view takes no layout
            // space.
            case 0:
                ((ChatGroupEditMembersActivity) obj).binding.loadingView
                        .setVisibility(this.visible ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
