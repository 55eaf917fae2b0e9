/*
 * Implements Provider by returning, on each invoke, whatever CoreServiceLocator.b() gives back.
 */
package unnamed;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.servicelocator.Provider;

public final class CoreServiceLocatorProvider
    implements Provider {
  @Override
  public final Object invoked() {
    return CoreServiceLocator.b();
  }
}
