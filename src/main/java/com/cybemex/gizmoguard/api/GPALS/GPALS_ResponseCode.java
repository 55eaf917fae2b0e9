/*
 * String constants for the result codes the server API reports.
 */
package com.cybemex.gizmoguard.api.GPALS;

public class GPALS_ResponseCode {
    public static final String Success = "0";

    public static final String NotFound = "404";
    public static final String InvalidUserToken = "10";
}
