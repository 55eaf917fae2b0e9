/*
 * Callback contract for EntryKey state changes with an int flag; one variant also carries an
 * initialState boolean.
 */
package unnamed;

public interface StateChangeListener2 {
    void onStateChanged(EntryKey state, int flag);

    void onStateChangedWithFlag(EntryKey state, int flag, boolean initialState);
}
