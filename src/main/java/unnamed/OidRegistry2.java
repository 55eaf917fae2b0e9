/*
 * Registers a fixed set of object identifiers as a side effect of initializing this interface. Its
 * constants are computed in declaration order when any of them is first read, so
 * buildAttributeOids runs first and registerOids last. attributeOids holds only the last OID that
 * method builds, and oidsRegistered is true once initialization completes.
 */
package unnamed;

public interface OidRegistry2 {

    Oid attributeOids = buildAttributeOids();

    Oid subjectOid = ViewInflater.toOid("2.5.4.41");

    Oid issuerOid = ViewInflater.toOid("2.5.4.97");

    boolean oidsRegistered = registerOids();

    static Oid buildAttributeOids() {
        Oid commonName = new Oid("2.5.4.3");
        commonName.intern();

        Oid countryName = new Oid("2.5.4.6");
        countryName.intern();

        Oid localityName = new Oid("2.5.4.7");
        localityName.intern();

        Oid stateOrProvinceName = new Oid("2.5.4.8");
        stateOrProvinceName.intern();

        Oid organization = new Oid("2.5.4.10");
        organization.intern();

        Oid organizationalUnit = new Oid("2.5.4.11");
        organizationalUnit.intern();

        Oid telephoneNumber = new Oid("2.5.4.20");
        // Only this last interned value is returned; the intern() results for the earlier OIDs are
        // discarded.
        return telephoneNumber.intern();
    }

    /**
     * Returns true so it can seed a constant; its work is the intern() calls, which run once,
     * during interface initialization.
     */
    static boolean registerOids() {
        Oid sha1 = new Oid("1.3.14.3.2.26");
        sha1.intern();

        Oid ripemd160 = new Oid("1.3.36.3.2.1");
        ripemd160.intern();

        Oid ripemd160WithRSA = new Oid("1.3.36.3.3.1.2");
        ripemd160WithRSA.intern();

        Oid gostR3411 = new Oid("2.5.8.1.1");
        gostR3411.intern();

        Oid id_pkix = new Oid("1.3.6.1.5.5.7");
        id_pkix.branch("1");
        new Oid("2.5.29");

        Oid id_pe =
                new Oid(id_pkix, "48");

        Oid id_ad =
                new Oid(id_pe, "2");
        id_ad.intern();

        Oid id_ad_2 =
                new Oid(id_pe, "1");
        id_ad_2.intern();

        return true;
    }
}
