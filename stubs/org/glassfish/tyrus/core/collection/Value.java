/*
 * STAND-IN, not the library: Tyrus (WebSocket)'s class org.glassfish.tyrus.core.collection.Value, under the name and with only the
 * members that a merged dispatcher's library branch calls. Tyrus (WebSocket) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package org.glassfish.tyrus.core.collection;

public interface Value {
    Object get();
}
