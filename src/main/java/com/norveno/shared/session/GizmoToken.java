package com.norveno.shared.session;

import java.io.Serializable;

public abstract class GizmoToken implements Serializable {

    // Leeway of two minutes, in seconds.
    public static final long leeway = 2 * 60L;

    /**
     * Returns whether the token is valid.
     */
    public abstract boolean isValid();

    /**
     * Returns the token's string value.
     */
    public abstract String getValue();

    /**
     * Null until a subclass or a class in the same package assigns it.
     */
    protected String _tokenValue = null;
}
