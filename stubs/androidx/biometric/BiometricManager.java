/*
 * STAND-IN, not the library: androidx Biometric's class androidx.biometric.BiometricManager, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx Biometric is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.biometric;

public class BiometricManager {
    public static Object from(com.cybemex.gizmoguard.flow.main.security_pin.PinActivity a0) { return null; }
}
