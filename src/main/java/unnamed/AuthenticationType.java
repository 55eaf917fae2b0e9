package unnamed;

/**
 * How the account signs in to the app: EMP with e-mail and password, GSI with a Google account,
 * ASI with an Apple account; Unspecified when not known. Stored by name in
 * account_profile.authenticationType.
 */
public enum AuthenticationType {
    Unspecified,
    EMP,
    GSI,
    ASI
}
