/*
 * Single-method interface whose implementers supply an int value.
 */
package unnamed;

public interface NumberSource {
    int getNumber();
}
