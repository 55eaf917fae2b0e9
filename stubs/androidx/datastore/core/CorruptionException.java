/*
 * STAND-IN, not the library: androidx DataStore's class androidx.datastore.core.CorruptionException, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx DataStore is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.datastore.core;

public class CorruptionException {
}
