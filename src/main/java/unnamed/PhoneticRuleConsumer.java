/*
 * Lets one Consumer class serve two loops in the phonetic code, chosen by kind. Kind 0 passes each
 * Rule.Phoneme, with the engine, a map and a TreeMap, to a static method on PhoneticEngine. Any
 * other kind passes each String, with a NameType, a RuleType and a HashMap, to a static method on
 * Rule.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.NameType;
import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.codec.language.bm.RuleType;

public final class PhoneticRuleConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed as AbstractMap so it can hold the TreeMap for kind 0 or the HashMap for other kinds.
     * The cast in accept fails if the other map type was stored.
     */
    public final AbstractMap map;

    public PhoneticRuleConsumer(Object first, Object second, AbstractMap map, int kind) {
        this.kind=kind;
        this.first = first;
        this.second = second;
        this.map = map;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        switch (this.kind) {
            case 0: {
                PhoneticEngine.d((PhoneticEngine) this.first, (Map) this.second, (TreeMap) this.map, (Rule.Phoneme) item);
                break;
            }
            default: {
                Rule.c((NameType) this.first, (RuleType) this.second, (HashMap) this.map, (String) item);
                break;
            }
        }
    }
}
