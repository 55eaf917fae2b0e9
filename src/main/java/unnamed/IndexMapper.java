/*
 * Interface that joins Disposable and IndexMapperBase with getIndex, which maps an int to an int.
 */
package unnamed;

public interface IndexMapper
extends Disposable, IndexMapperBase {
    int getIndex(int value);
}
