package com.cybemex.gizmoguard.helpers.exceptions;

/**
 * A token renewal that ends in this exception sends LandingActivity to the Google sign-in check
 * instead of its usual routing.
 */
public class GsiCheckException extends Exception {
}
