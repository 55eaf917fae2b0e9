/*
 * Filters a stream: each subscription wraps the observer in a FilterSubscriber on the source. That
 * subscriber passes on only items for which the predicate returns true, whether items are pushed
 * through onNext or pulled through poll.
 */
package unnamed;

public final class SubscribeFilterOperator extends DataSourceHolder {
    public final StreamPredicates.Condition predicate;

    public SubscribeFilterOperator(DataRepository source, StreamPredicates.Condition predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        FilterSubscriber filterSubscriber = new FilterSubscriber(observer, predicate);
        source.subscribe(filterSubscriber);
    }

    public static final class FilterSubscriber extends FusedObserverBase {
        public final ValuePredicate predicate;

        public FilterSubscriber(Observer2 observer, StreamPredicates.Condition predicate) {
            super(observer);
            this.predicate = predicate;
        }

        @Override
        public final int requestFusion(int mode) {
            return 0;
        }

        @Override
        public final void onNext(Object obj) {
            boolean passed;
            try {
                // When the predicate throws, rethrowFatal runs first. Upstream is then disposed
                // and the error goes downstream through onError, and the item is not delivered.
                passed = predicate.test(obj);
            } catch (Throwable error) {
                AppUtils.rethrowFatal(error);
                upstream.dispose();
                onError(error);
                return;
            }
            if (passed) {
                downstream.onNext(obj);
            }
        }

        @Override
        public final Object poll() {
            Object item;
            // Pulls and discards rejected items until one passes or the queue returns null for
            // empty. Predicate exceptions are not caught here and reach the caller of poll.
            while (true) {
                item = queue.poll();
                if (item == null || predicate.test(item)) {
                    break;
                }
            }
            return item;
        }
    }
}
