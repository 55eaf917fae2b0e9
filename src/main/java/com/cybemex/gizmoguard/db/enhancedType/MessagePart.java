package com.cybemex.gizmoguard.db.enhancedType;

/** enhanced type abstraction. Every enhanced type derives from this type */
public abstract class MessagePart {
}
