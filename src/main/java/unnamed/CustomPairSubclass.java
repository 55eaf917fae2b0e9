package unnamed;

/**
 * A PrivacyEvent with no state beyond its action and category types.
 */
public final class CustomPairSubclass
  extends PrivacyEvent
{
  public CustomPairSubclass(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType)
  {
    super(actionType, categoryType);
  }
}
