/*
 * Six constants in declaration order; their ordinals run from Initiated at 0 to the last at 5.
 */
package unnamed;

public enum ReviewPromptState {
    Initiated,
    DismissedOnce,
    DismissedTwice,
    DismissedThrice,
    ReviewSubmitted,
    ReviewDropped,
}
