/*
 * A Guava Function whose kind picks the work: kind 0 hands a String to MediaType.a. Any other kind
 * returns a Map.Entry's value cast to Comparable.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.net.MediaType;

import java.util.Map;

public final class ParseOrValueFunction implements Function {
    public final int kind;

    public ParseOrValueFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MediaType.a((String) obj);
            default:
                return (Comparable) ((Map.Entry) obj).getValue();
        }
    }
}
