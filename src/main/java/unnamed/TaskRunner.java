/*
 * Runnable with three kinds, each set by its own constructor. Kind 0 (repository and record)
 * processes a message record in the repository's store, on that store's thread. Kind 1 (controller
 * and AtomicReference) looks up the selected setting into the reference and wakes a thread waiting
 * on it. Kind 2 (controller and string) updates the cached preference value and resets the
 * preferences when the value changes.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner
  implements Runnable
{
  // selects which action run performs
  public final int kind;
  /**
   * The meaning of first and second depends on kind: for 0, first is the record and second the
   * repository; for 1, the reference and the controller; for 2, the controller and the string.
   */
  public final Object first;
  public final Object second;
  
  public TaskRunner(DeviceController controller, String value)
  {
    this.kind = 2;
    this.first = controller;
    this.second = value;
  }
  
  public final void run()
  {
    switch (this.kind)
    {
    case 0: 
      {
        DeviceRepository repository = (DeviceRepository)this.second;
        // The order is fixed: ready check, thread check and prepare all run before the record is
        // handled and then finished, and the record's message id must be non-empty.
        repository.store.checkReady();
        ObjectChecks store = repository.store;
        store.getScheduler().checkOnThread();
        store.prepare();
        ParcelableMessageRecord record = (ParcelableMessageRecord)this.first;
        Preconditions2.checkNotEmpty(record.messageId);
        store.handleRecord(record);
        store.finishRecord(record);
        return;
      }
    case 1: 
      {
        AtomicReference reference = (AtomicReference)this.first;
        // notify() requires holding the reference's monitor; a thread waiting on the same
        // reference wakes after the value is set.
        synchronized (reference)
        {
          // The notify sits in finally so the waiter is woken even if the lookup throws, in which
          // case the reference keeps its earlier value.
          try
          {
            MeasurementHost host = (MeasurementHost)((DeviceController)this.second).host;
            reference.set(host.settings.lookup(host.prefs().currentValue(), SettingKeys.SELECTED_SETTING));
          }
          finally
          {
            ((AtomicReference)this.first).notify();
          }
        }
        return;
      }
    default: 
      {
        MeasurementHost host = (MeasurementHost)((DeviceController)this.first).host;
        MeasurementPrefs prefs = host.prefs();
        String value = (String)this.second;
        String current = prefs.cachedValue;
        boolean changed = false;
        // Counts as changed only when a previous non-null value differs. For example, "a" to "b"
        // resets, while null to "a" and "a" to "a" do not.
        if ((current != null) && (!current.equals(value))) {
          changed = true;
        }
        prefs.cachedValue = value;
        if (changed) {
          host.prefs().reset();
        }
        return;
      }
    }
  }
  
  public TaskRunner(DeviceRepository repository, ParcelableMessageRecord record)
  {
    this.kind = 0;
    this.first = record;
    this.second = repository;
  }
  
  public TaskRunner(DeviceController controller, AtomicReference reference)
  {
    this.kind = 1;
    this.first = reference;
    // Only the kind 1 constructor rejects a null controller.
    Objects.requireNonNull(controller);
    this.second = controller;
  }
}
