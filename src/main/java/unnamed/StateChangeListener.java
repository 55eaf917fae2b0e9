/*
 * Callback pair notified when a StateHolder is attached or detached.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateChangeListener {
  void onAttached(@NonNull StateHolder viewModel);

  void onDetached(@NonNull StateHolder viewModel);
}
