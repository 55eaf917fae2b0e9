/*
 * Common accessors for the status code and message of API responses.
 */
package com.cybemex.gizmoguard.api.GPALS;

public interface GPALS_ApiResponseBody {
    int get_status();
    String get_message();
}
