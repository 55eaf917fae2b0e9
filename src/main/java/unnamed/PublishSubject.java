/*
 * Multicasts items to whoever is subscribed at that moment. Subscribers live in a copy-on-write
 * array behind an AtomicReference, and both subscribing and removal swap in a new array with
 * compare-and-set loops. onComplete and onError swap in the TERMINATED sentinel, so later
 * subscribers get the terminal signal straight away. Each subscription is an AtomicBoolean that
 * turns true on dispose and is checked before every delivery.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends ObservableSubject<T> {
    /**
     * Both sentinels have zero length but are compared by identity, so they have to stay distinct
     * instances and no other empty array may stand in for TERMINATED.
     */
    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
    /**
     * Set in onError before the array becomes TERMINATED; subscribeActual reads it after seeing
     * TERMINATED, and null there means completion.
     */
    public Throwable error;
    public final AtomicReference<PublishSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY);

    public final void subscribeActual(Observer2<? super T> observer) {
        PublishSubscription<T> subscription = new PublishSubscription<>(observer, this);
        // onSubscribe runs before the subscription is added, so the observer may dispose it at
        // this point; the check after the swap covers that case.
        observer.onSubscribe(subscription);
        while (true) {
            AtomicReference<PublishSubscription<T>[]> atomicReference = this.subscribers;
            PublishSubscription[] current = atomicReference.get();
            if (current == TERMINATED) {
                Throwable th = this.error;
                if (th != null) {
                    observer.onError(th);
                } else {
                    observer.onComplete();
                }
                return;
            }
            int length = current.length;
            // The new array is one slot longer with the newcomer last; two subscribers, for
            // example, become an array of three.
            PublishSubscription[] updated = new PublishSubscription[(length + 1)];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subscription;
            // retry with a fresh snapshot once another thread has changed the array
            do {
                if (atomicReference.compareAndSet(current, updated)) {
                    // If the subscription was disposed before this add, its own remove call may
                    // have found nothing to remove, so it is removed again here.
                    if (subscription.get()) {
                        remove(subscription);
                    }
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    public final void onComplete() {
        AtomicReference<PublishSubscription<T>[]> atomicReference = this.subscribers;
        PublishSubscription[] current = atomicReference.get();
        PublishSubscription[] terminated = TERMINATED;
        if (current != terminated) {
            // getAndSet hands back the array as it was at the swap, so each subscriber in it is
            // completed at most once by this call.
            for (PublishSubscription subscription : atomicReference.getAndSet(terminated)) {
                if (!subscription.get()) {
                    subscription.actual.onComplete();
                }
            }
        }
    }

    public final void onError(Throwable th) {
        ObservableBase.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference<PublishSubscription<T>[]> atomicReference = this.subscribers;
        PublishSubscription[] current = atomicReference.get();
        PublishSubscription[] terminated = TERMINATED;
        // A second terminal error is not lost; it goes to the global handler instead.
        if (current == terminated) {
            RxErrorHandler.handle(th);
            return;
        }
        this.error = th;
        for (PublishSubscription subscription : atomicReference.getAndSet(terminated)) {
            // Subscribers that were already disposed do not get the error; it goes to the global
            // handler instead.
            if (subscription.get()) {
                RxErrorHandler.handle(th);
            } else {
                subscription.actual.onError(th);
            }
        }
    }

    public final void onNext(T t) {
        ObservableBase.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // This loops over a snapshot, so subscribers added during delivery miss this item and
        // removed ones still in the snapshot are skipped by the flag check.
        for (PublishSubscription subscription : (PublishSubscription[]) this.subscribers.get()) {
            if (!subscription.get()) {
                subscription.actual.onNext(t);
            }
        }
    }

    public final void onSubscribe(Disposable disposable) {
        // Once terminated, any upstream offered afterwards is disposed immediately; otherwise it
        // is ignored.
        if (this.subscribers.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    /**
     * Finds the subscription by identity and swaps in an array without it. A missing entry, an
     * EMPTY array or a TERMINATED array leaves the state as it is.
     */
    public final void remove(PublishSubscription<T> subscription) {
        PublishSubscription[] updated;
        while (true) {
            AtomicReference<PublishSubscription<T>[]> atomicReference = this.subscribers;
            PublishSubscription[] current = atomicReference.get();
            PublishSubscription[] terminated = TERMINATED;
            if (current != terminated) {
                PublishSubscription[] empty = EMPTY;
                if (current != empty) {
                    int length = current.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            index = -1;
                            break;
                        } else if (current[index] == subscription) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (index >= 0) {
                        // Removing the only subscriber reuses the shared EMPTY array instead of
                        // allocating a zero-length one.
                        if (length == 1) {
                            updated = empty;
                        } else {
                            // For length 4 and index 1, slot 0 is copied first and then the two
                            // entries after index 1 fill slots 1 and 2.
                            PublishSubscription[] shrunk = new PublishSubscription[(length - 1)];
                            System.arraycopy(current, 0, shrunk, 0, index);
                            System.arraycopy(current, index + 1, shrunk, index, (length - index) - 1);
                            updated = shrunk;
                        }
                        // The compare-and-set is retried while the array is still the one that was
                        // read; if another thread replaced it, the outer loop reads the array
                        // again and searches again.
                        do {
                            if (atomicReference.compareAndSet(current, updated)) {
                                return;
                            }
                        } while (atomicReference.get() == current);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Holds true once disposed; the flag is what onNext, onComplete and onError check before
     * calling actual.
     */
    public static final class PublishSubscription<T> extends AtomicBoolean implements Disposable {
        public final Observer2<? super T> actual;
        public final PublishSubject<T> parent;

        public PublishSubscription(Observer2<? super T> actual, PublishSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        public final void dispose() {
            // Only the first dispose flips the flag, so the parent's remove runs once however
            // often dispose is called.
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }

        public final boolean isDisposed() {
            return get();
        }
    }
}
