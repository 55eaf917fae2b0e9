/*
 * A BaseAction built on the host of an ObjectChecks owner, which also keeps a reference to the
 * owner itself.
 */
package unnamed;

public class DelegatingPresenter extends BaseAction {
  public final ObjectChecks owner;

  public DelegatingPresenter(ObjectChecks owner) {
    super(owner.host);
    this.owner = owner;
  }
}
