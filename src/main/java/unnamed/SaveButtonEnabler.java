/*
 * Observes a Boolean request flag and, when it is true, consumes the request and works out whether
 * the save button should be enabled. The adapter's current access map is compared key by key with
 * its initial map. The button is enabled only if the map is non-empty, at least one entry differs
 * from its saved state, and every entry has a saved counterpart and is complete.
 */
package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class SaveButtonEnabler implements Observer {

  public final PermissionsAdapter.AccessNotifier contactsViewModel;
  public final EnhancedButton button;

  public SaveButtonEnabler(PermissionsAdapter.AccessNotifier viewModel, EnhancedButton button) {
    this.contactsViewModel = viewModel;
    this.button = button;
  }

  @Override
  public void onChanged(Object value) {
    // A null value would throw when unboxed in the check below.
    final Boolean requested = (Boolean) value;
    if (requested) {
      // A false value is ignored by this method, so resetting the flag consumes the request.
      contactsViewModel.changeFlag.setValue(Boolean.FALSE);
      if (button != null) {
        final PermissionsAdapter adapter = contactsViewModel.adapterRef.get();
        // If no adapter is available, the button keeps its current state.
        if (adapter != null) {
          final AbstractMap accessMap = adapter.accessMap;
          // Count entries that are complete and note whether any differs from its saved state.
          boolean changed = false;
          int completeCount = 0;
          for (Map.Entry entry : (Set<Map.Entry>) accessMap.entrySet()) {
            final Pair saved = (Pair) adapter.initialAccessMap.get(entry.getKey());
            // Keys missing from the initial map are skipped and not counted as complete, so any
            // such key keeps completeCount below the size and the button disabled.
            if (saved == null) {
              continue;
            }
            final DeviceAccess savedAccess = (DeviceAccess) saved.first;
            final ContactRelationship savedDetails = (ContactRelationship) saved.second;
            final PermissionLevel role = ((DeviceAccess) ((Pair) entry.getValue()).first).get_role();
            final DeviceAccess access = (DeviceAccess) ((Pair) entry.getValue()).first;
            final ContactRelationship details = (ContactRelationship) ((Pair) entry.getValue()).second;
            // An entry is complete when its role is none or it has relationship details; e.g. 2
            // complete out of 3 entries leaves the button disabled.
            if (role.isNone() || details != null) {
              completeCount++;
            }
            final boolean areIdentical = DeviceAccess.areIdentical(savedAccess, access);
            final boolean areSimilar = ContactRelationship.areSimilar(savedDetails, details);
            if (areIdentical && areSimilar) {
              continue;
            }
            changed = true;
          }
          final Pair<Boolean, Boolean> flags =
              new Pair<>(changed, completeCount == accessMap.size());
          final boolean hasAdapterItems = !accessMap.isEmpty();
          // For example, a non-empty map with one changed entry and all entries complete enables
          // the button; no change at all disables it.
          button.setEnabled(hasAdapterItems && flags.first && flags.second);
        }
      }
    }
  }
}
