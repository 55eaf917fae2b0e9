/*
 * A TimeoutException subtype with a fixed message, so callers can catch it separately.
 */
package com.cybemex.gizmoguard.helpers.exceptions;

import java.util.concurrent.TimeoutException;

public class ServerTimeoutException extends TimeoutException {
  public ServerTimeoutException() {
    super("A timeout has occurred");
  }
}
