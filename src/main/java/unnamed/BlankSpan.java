/*
 * A span that records nothing. Every attribute and event call is a no-op apart from the null check
 * on the attributes map, and c is a shared instance built on SpanContext.a_4.
 */
package unnamed;

import java.util.Map;

public final class BlankSpan extends EventLogger {
    public static final BlankSpan c = new BlankSpan(SpanContext.a_4);

    public BlankSpan(SpanContext context) {
        super(context);
    }

    @Override
    public void putAttribute(String key, ValueHolder3 value) {}

    @Override
    public void putAttributes(Map<String, ValueHolder3> attributes){
        Preconditions3.checkNotNull(attributes, "attributes");
    }

    @Override
    @Deprecated
    public void b(LegacyEvent event) {}

    @Override
    public void a(EventRecord event) {}

    @Override
    public String toString() {
        return "BlankSpan";
    }
}
