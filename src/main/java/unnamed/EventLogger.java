/*
 * Abstract logger tied to a non-null SpanContext. It offers two event paths that convert into each
 * other, and two attribute paths that delegate to each other. Because logEvent builds a legacy
 * event and calls logLegacyEvent, which converts back and calls logEvent, a subclass must override
 * at least one of the pair. putAttribute and putAttributes form the same cycle.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;

public abstract class EventLogger {

  /**
   * Maps RECEIVED to RECV and every other type to SENT. The id and both sizes are then copied into
   * a LegacyTransferEventImpl.
   */
  public void logEvent(final TransferEvent messageEvent) {
    final LegacyTransferEvent.Type type =
        messageEvent.getType() == TransferEvent.Type.RECEIVED
            ? LegacyTransferEvent.Type.RECV
            : LegacyTransferEvent.Type.SENT;
    final long messageId = messageEvent.getMessageId();
    Preconditions3.checkNotNull(type, "type");
    final long uncompressedMessageSize = messageEvent.getUncompressedSize();
    final long compressedMessageSize = messageEvent.getCompressedSize();
    logLegacyEvent(
        new LegacyTransferEventImpl(
            type,
            messageId,
            uncompressedMessageSize,
            compressedMessageSize));
  }

  /** Logs a {@link LegacyTransferEvent}. */
  @Deprecated
  public void logLegacyEvent(final LegacyTransferEvent event) {
    // Reverse mapping: RECV becomes RECEIVED, and any other legacy type becomes SENT.
    final TransferEvent.Type type =
        event.getType() == LegacyTransferEvent.Type.RECV
            ? TransferEvent.Type.RECEIVED
            : TransferEvent.Type.SENT;
    final long messageId = event.getMessageId();
    Preconditions3.checkNotNull(type, "type");
    final long uncompressedMessageSize = event.getUncompressedSize();
    final long compressedMessageSize = event.getCompressedSize();
    logEvent(
        new TransferEventImpl(
            type,
            messageId,
            uncompressedMessageSize,
            compressedMessageSize));
  }

  public final SpanContext context;

  /**
   * Rejects a null context at construction, so context is non-null for the life of the logger.
   */
  public EventLogger(SpanContext context) {
    Preconditions3.checkNotNull(context, "context");
    this.context = context;
  }

  
 
  /**
   * Wraps the single pair in a one-entry map and passes it to putAttributes.
   */
  public void putAttribute(String randomAttributeKey, ValueHolder3 randomAttributeValue) {
    putAttributes(Collections.singletonMap(randomAttributeKey, randomAttributeValue));
  }

  /**
   * Hands each pair to putAttribute, which calls this one, so a subclass has to override at least
   * one of them.
   *
   * @param attributes attributes to add.
   */
  public void putAttributes(Map<String, ValueHolder3> attributes) {
    Preconditions3.checkNotNull(attributes, "attributes");
    for (Map.Entry<String, ValueHolder3> attribute : attributes.entrySet()) {
      putAttribute(attribute.getKey(), attribute.getValue());
    }
  }


  /**
   * Shared empty map with no element type. Collections.EMPTY_MAP rejects changes, so every user
   * can read it but none can add to it.
   */
  public static final Map<String, ValueHolder3> EMPTY_ATTRIBUTES = Collections.EMPTY_MAP;

  static {
    Collections.unmodifiableSet(EnumSet.noneOf(Feature2.class));
  }


  public enum Feature2 { RECORD_EVENTS }
}
