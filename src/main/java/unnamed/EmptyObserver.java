/*
 * Observer whose only action on each change is to cast the value to AppSettings.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class EmptyObserver implements Observer {

    @Override
    public void onChanged(Object o) {
        AppSettings settings = (AppSettings) o;
    }
}
