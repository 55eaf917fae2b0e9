/*
 * ComponentCreator whose create2 passes its five public QualifiedTypeKey fields, in first-to-fifth
 * name order rather than declaration order, together with the scope to FirebaseAuthRegistrar's
 * component lambda. The fields are never set here, so they must be assigned before create2 runs.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuthRegistrar;

public final class FirebaseAuthComponent implements ComponentCreator {
    public QualifiedTypeKey thirdKey;
    public QualifiedTypeKey firstKey;
    public QualifiedTypeKey fifthKey;
    public QualifiedTypeKey fourthKey;
    public QualifiedTypeKey secondKey;

    @Override
    public final Object create2(ApiScope scope) {
        return FirebaseAuthRegistrar._lambda$getComponents$0(this.firstKey, this.secondKey, this.thirdKey, this.fourthKey, this.fifthKey, scope);
    }
}
