/*
 * ASN.1 holder of an algorithm id and its parameters. The c() override returns only the algorithm.
 */
package unnamed;

public final class AlgorithmHolder extends org.bouncycastle.asn1.a {
    public AlgorithmId algorithm;
    public AsnParameters parameters;

    @Override
    public final Asn1Object c() {
        return algorithm;
    }
}
