/*
 * Privacy event for device data updates, built only from an action type and a category type.
 */
package unnamed;

public final class DeviceDataUpdateEvent
  extends PrivacyEvent
{
  public DeviceDataUpdateEvent(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType)
  {
    super(actionType, categoryType);
  }
}
