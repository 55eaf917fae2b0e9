/*
 * STAND-IN, not the library: androidx WindowManager's class androidx.window.embedding.ExtensionEmbeddingBackend, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx WindowManager is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.window.embedding;

public class ExtensionEmbeddingBackend {
    public static Object SplitListenerWrapper;
    public static class SplitListenerWrapper {
    }
}
