/*
 * Extends Glide's LifecycleListener and nests a one-method callback receiving a validity flag.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ResultListenerHolder extends LifecycleListener {
	public static interface ResultListener {
		public void onResult(boolean validCoppaInput);
	}
}
