/*
 * Interface combining size, index lookup, a tag and creation of typed arrays.
 */
package unnamed;

/**
 * @param <T>
 */
public interface TaggedArrayFactory<T> {

  int size();
  int indexOf(T o);
  String getTag();

  T newArray(int n);
}
