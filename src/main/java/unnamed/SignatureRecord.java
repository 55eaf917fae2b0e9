/*
 * Pairs a key source with a new SignatureSet.SignatureEntry whose signature field is set to the
 * given Signature, so each record has its own entry.
 */
package unnamed;

import java.security.Signature;

public final class SignatureRecord {
    public final SignatureSet.SignatureEntry config;
    public final KeySource keySource;

    public SignatureRecord(SignatureSet signatureSet, Signature signature, KeySource keySource) {
        this.keySource = keySource;
        SignatureSet.SignatureEntry signatureEntry = new SignatureSet.SignatureEntry();
        signatureEntry.signature = signature;
        this.config = signatureEntry;
    }
}
