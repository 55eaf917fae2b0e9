/*
 * Custom credential option whose superclass receives three nulls and false.
 */
package unnamed;

import androidx.credentials.GetCustomCredentialOption;

public final class EmptyCustomCredentialOption extends GetCustomCredentialOption {
    protected EmptyCustomCredentialOption() {
        super(null, null, null, false);
    }
}
