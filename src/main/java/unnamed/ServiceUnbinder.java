/*
 * When run, unbinds the ReviewServiceClient only if it has a service, clearing bound, service and
 * binder, then always fails its attached remote tasks.
 */
package unnamed;

/**
 * Отвязывается от службы и освобождает связанные с ней ресурсы.
 */
public final class ServiceUnbinder extends SafeRunnable {
  public final ReviewServiceClient binding;

  public ServiceUnbinder(ReviewServiceClient binding) {
    super();
    this.binding = binding;
  }

  @Override
  public final void doWork() {
    var client = this.binding;
    if (client.service != null) {
      client.listener.log("Unbind from service.");
      client.context.unbindService(client.binder);
      client.bound = false;
      client.service = null;
      client.binder = null;
    }
    client.failAttachedRemoteTasks();
  }
}
