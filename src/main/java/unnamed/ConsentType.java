/*
 * Two consent groupings of purposes: STORAGE covers ad and analytics storage, and DMA covers ad
 * user data.
 */
package unnamed;

public enum ConsentType
{
  STORAGE(ConsentPurpose.AD_STORAGE, ConsentPurpose.ANALYTICS_STORAGE),  DMA(ConsentPurpose.AD_USER_DATA);
  
  private final ConsentPurpose[] permissions;
  
  private ConsentType(ConsentPurpose... permissions)
  {
    this.permissions = permissions;
  }
  
  /**
   * Both getters return the enum's own array instance, so changes a caller makes to it are seen by
   * every user of that constant.
   */
  public final ConsentPurpose[] getGrantedTypes()
  {
    return this.permissions;
  }
  
  public final ConsentPurpose[] getPermissions()
  {
    return this.permissions;
  }
}
