/*
 * STAND-IN, not the library: androidx WindowManager's class androidx.window.layout.WindowLayoutInfo, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx WindowManager is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.window.layout;

public class WindowLayoutInfo {
}
