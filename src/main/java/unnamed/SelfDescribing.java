/*
 * Contract for objects that write a description of themselves into a Description.
 */
package unnamed;

public interface SelfDescribing {
    void describeTo(Description description);
}
