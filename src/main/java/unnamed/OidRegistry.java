/*
 * Builds fixed sets of Oid objects under one dotted arc while the interface initializes, through
 * two static methods called from constant initializers. ROOT_OID keeps the last Oid of the first
 * group. INITIALIZED is true once the second group, including a branch under the final arc, has
 * been constructed.
 */
package unnamed;

public interface OidRegistry {
    /**
     * Interface fields are implicitly static final, so this runs once when OidRegistry is
     * initialized.
     */
    Oid ROOT_OID = initRootOid();

    // Only the last identifier is kept; the others are created and discarded.
    static Oid initRootOid() {
        new Oid("1.3.6.1.4.1.11591.1");
        new Oid("1.3.6.1.4.1.11591.2");
        new Oid("1.3.6.1.4.1.11591.2.1");
        new Oid("1.3.6.1.4.1.11591.2.1.1");
        new Oid("1.3.6.1.4.1.11591.3");
        new Oid("1.3.6.1.4.1.11591.12");
        return new Oid("1.3.6.1.4.1.11591.12.2");
    }

    /**
     * Exists to run initOids during interface initialization; its value is always true.
     */
    boolean INITIALIZED = initOids();

    static boolean initOids() {
        new Oid("1.3.6.1.4.1.11591.13");
        new Oid("1.3.6.1.4.1.11591.13.2");
        new Oid("1.3.6.1.4.1.11591.13.2.1");
        new Oid("1.3.6.1.4.1.11591.13.2.2");
        new Oid("1.3.6.1.4.1.11591.13.2.3");
        new Oid("1.3.6.1.4.1.11591.13.2.4");
        new Oid("1.3.6.1.4.1.11591.13.2.21");
        new Oid("1.3.6.1.4.1.11591.13.2.22");
        new Oid("1.3.6.1.4.1.11591.13.2.23");
        new Oid("1.3.6.1.4.1.11591.13.2.24");
        new Oid("1.3.6.1.4.1.11591.13.2.41");
        new Oid("1.3.6.1.4.1.11591.13.2.42");
        new Oid("1.3.6.1.4.1.11591.13.2.43");
        new Oid("1.3.6.1.4.1.11591.13.2.44");
        new Oid("1.3.6.1.4.1.11591.14");
        new Oid("1.3.6.1.4.1.11591.14.1");
        // The Oid returned by branch is discarded.
        new Oid("1.3.6.1.4.1.11591.15").branch("1");
        return true;
    }
}
