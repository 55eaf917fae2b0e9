/*
 * Declares a container that can be reset, switched by mode, given objects, peeked at and asked to
 * resolve a class.
 */
package unnamed;

public interface ServiceLocator {
    void reset();

    void setMode(int mode);

    <T> void put(T payload);

    Object peek();

    Object resolve(Class cls, int injectedBy);
}
