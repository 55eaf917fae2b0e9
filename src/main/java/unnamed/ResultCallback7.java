/*
 * Callback interface that receives a Firebase Event carrying a value of type T.
 */
package unnamed;

import com.google.firebase.events.Event;

public interface ResultCallback7<T> {
    void onResult(Event<T> evt);
}
