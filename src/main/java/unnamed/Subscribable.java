/*
 * A source that receives an emitter on subscribe and may throw any exception.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(SubscriptionEmitter<T> emitter) throws Exception;
}
