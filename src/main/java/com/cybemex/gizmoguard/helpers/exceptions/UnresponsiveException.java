/*
 * A TimeoutException subtype whose fixed message reports a device timeout.
 */
package com.cybemex.gizmoguard.helpers.exceptions;

import java.util.concurrent.TimeoutException;

public class UnresponsiveException extends TimeoutException {

  public UnresponsiveException() {
    super("A device timeout has occurred");
  }
}
