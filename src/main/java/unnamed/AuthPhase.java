package unnamed;

/**
 * Where a sign-in through a provider (GSI) stands after GPAPS answered.
 */
public enum AuthPhase {
    /** Not sent yet. */
    Init,
    /** Tokens acquired: signed in. */
    Acquired,
    /** New user: the parent's phone number and consent are needed to create the account. */
    Pending_NewUser,
    /** Existing user without a phone number. */
    Pending_MissingUserMDN,
    /** The phone number is used by another account. */
    Pending_AlreadyUsedMDN,
    /** The e-mail still has to be verified. */
    Pending_VerifyEMail,
    /** This device has to be confirmed with a code sent to the phone. */
    Pending_ConfirmUserMDN,
    /** The account signs in with e-mail and password. */
    PreviouslyEMP,
    /** The account has moved to the family app. */
    UseFamilyAPP
}
