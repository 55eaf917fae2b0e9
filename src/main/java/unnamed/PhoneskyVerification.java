package unnamed;

public final class PhoneskyVerification {
  /**
   * Shared logger tagged "PhoneskyVerificationUtils", not this class's name.
   */
  public static final TaggedLogger LOG = new TaggedLogger("PhoneskyVerificationUtils");
}
