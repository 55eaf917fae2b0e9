/*
 * Fold step that compares each element of an emitting coroutine context with the element stored
 * under the same key in a collector's context. The running count enters as an Integer and returns
 * incremented on a match. A mismatch on an ordinary key yields Integer.MIN_VALUE, while a job
 * outside the collector's job hierarchy throws IllegalStateException.
 */
package unnamed;

public final class ContextElementCounter implements FoldOperation {
    public final CoroutineContextHolder context;

    public ContextElementCounter(CoroutineContextHolder context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object count, Object element) {
        int intValue = ((Integer) count).intValue();
        ExecutionContext.ContextElement contextElement = (ExecutionContext.ContextElement) element;
        ExecutionContext.ContextKey key = contextElement.getKey();
        ExecutionContext.ContextElement collectorElement = this.context.storedContext.get(key);
        // Jobs need not be identical. An emitter job matches when the collector's job is found by
        // walking up its parents; for example, emitter C with parent chain C to B to A matches
        // expected job A.
        if (key == TaskJob.JobCompanion.key) {
            TaskJob emitterJob = (TaskJob) contextElement;
            TaskJob expectedJob = (TaskJob) collectorElement;
            // Walk up the parents until the collector's job or a job without a parent link is reached
            while (true) {
                // Reaching null ends the walk. Null equals the expected job only when the
                // collector's context has no job either.
                if (emitterJob == null) {
                    emitterJob = null;
                    break;
                } else if (emitterJob != expectedJob && (emitterJob instanceof NestedJob)) {
                    emitterJob = ((NestedJob) emitterJob).getParent();
                } else {
                    break;
                }
            }
            if (emitterJob != expectedJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitterJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            } else if (expectedJob != null) {
                intValue++;
            }
        } else if (contextElement != collectorElement) {
            return Integer.MIN_VALUE;
        } else {
            intValue++;
        }
        return Integer.valueOf(intValue);
    }

}
