package unnamed;

/** Receives pushed items and completion or failure notifications. */
public interface Observer2<T> {
    /**
     * Called with the handle of the subscription.
     *
     * @param d
     *            Disposable handle
     */
    void onSubscribe(Disposable d);

    /**
     * Called with a new item.
     *
     * @param t
     *            the emitted item
     */
    void onNext(T t);

    /**
     * Called when an error occurred.
     *
     * @param e
     *            the error condition
     */
    void onError(Throwable e);

    /**
     * Called when no more items will be pushed.
     */
    void onComplete();
}
