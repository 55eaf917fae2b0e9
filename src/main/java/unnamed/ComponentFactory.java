/*
 * Declares one factory method, create2, which builds an Object from a DataRequest.
 */
package unnamed;

public interface ComponentFactory<T> {
    Object create2(DataRequest dataRequest);
}
