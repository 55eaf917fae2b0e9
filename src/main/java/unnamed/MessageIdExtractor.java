/*
 * Gives a MessageEntity's message id as a long wherever a ToLongFunction is needed. Any other
 * object type throws ClassCastException.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

import java.util.function.ToLongFunction;

public final class MessageIdExtractor implements ToLongFunction {
    @Override
    public final long applyAsLong(Object message) {
        return ((MessageEntity)message).getMessageId();
    }
}
