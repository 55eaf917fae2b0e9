/*
 * Maps each RSA signature algorithm name to a fixed negative integer identifier, which
 * getAlgoValue returns to satisfy the FIDO2 Algorithm interface; LEGACY_RS1 is marked deprecated.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.fido.fido2.api.common.Algorithm;

public enum CoseAlgorithm implements Algorithm {
    @NonNull
    RS256(-257),

    @NonNull
    RS384(-258),

    @NonNull
    RS512(-259),

    @Deprecated
    @NonNull
    LEGACY_RS1(-262),

    @NonNull
    PS256(-37),

    @NonNull
    PS384(-38),

    @NonNull
    PS512(-39),

    @NonNull
    RS1(-65535);

    private final int algoValue;

    CoseAlgorithm(final int _algoValue) {
        algoValue = _algoValue;
    }

    @Override
    public int getAlgoValue() {
        return algoValue;
    }
}
