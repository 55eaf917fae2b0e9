/*
 * Lists four bases: consent and legitimate interest, each in plain and flexible form.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public enum ConsentType2 {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
