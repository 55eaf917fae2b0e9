/*
 * Holds ASN.1 object identifiers as interface constants, each created once when the interface is
 * initialized.
 */
package unnamed;

public interface ObjectIdentifiers {
    AsnObjectId id_SHA1 = createIdSha1();

    // Creates the related identifiers of the same arc; only the last one is kept
    static AsnObjectId createIdSha1() {
        new AsnObjectId("1.3.14.3.2.2");
        new AsnObjectId("1.3.14.3.2.3");
        new AsnObjectId("1.3.14.3.2.4");
        new AsnObjectId("1.3.14.3.2.6");
        new AsnObjectId("1.3.14.3.2.7");
        new AsnObjectId("1.3.14.3.2.8");
        new AsnObjectId("1.3.14.3.2.9");
        new AsnObjectId("1.3.14.3.2.17");
        return new AsnObjectId("1.3.14.3.2.26");
    }

    AsnObjectId dsaWithSHA1 = new AsnObjectId(
            "1.3.14.3.2.27");

    AsnObjectId sha1WithRSA = new AsnObjectId(
            "1.3.14.3.2.29");

    /**
     * Always true; the method runs only for its side effect of creating an identifier during
     * interface initialization.
     */
    boolean elGamalAlgorithmCreated = createElGamalAlgorithm();

    static boolean createElGamalAlgorithm() {
        new AsnObjectId("1.3.14.7.2.1.1");
        return true;
    }
}
