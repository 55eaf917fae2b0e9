/*
 * STAND-IN, not the library: androidx Biometric's class androidx.biometric.BiometricManager, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx Biometric is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.biometric;

public class BiometricManager {
    /** This build has no biometric hardware: BIOMETRIC_ERROR_NO_HARDWARE. */
    public int canAuthenticate(int a0) { return 12; }
    public static BiometricManager from(android.content.Context a0) { return new BiometricManager(); }
}
