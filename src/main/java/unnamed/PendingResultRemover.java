/*
 * Status callback that removes one BasePendingResult from its owner's pendingResults once the
 * operation completes.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingOperation.StatusListener {

    public final PendingResultOwner owner;
    public final BasePendingResult result;

    public PendingResultRemover(PendingResultOwner owner, BasePendingResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        // The status is not inspected, so success and failure both remove the entry.
        this.owner.pendingResults.remove(this.result);
    }

}
