/*
 * Receives observed values and casts each one to AccountProfile; a value of any other type fails
 * with ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.account.AccountProfile;

public final class AccountProfileObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        AccountProfile profile = (AccountProfile) obj;
    }
}
