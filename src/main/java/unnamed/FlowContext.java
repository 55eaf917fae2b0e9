package unnamed;

import android.content.Context;

/**
 * What the pages of a pager flow share: the flow's context and the family repository its tasks
 * write to.
 */
public final class FlowContext {
    public final Context context;
    public final FamilyRepository repository;

    public FlowContext(Context context, FamilyRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
