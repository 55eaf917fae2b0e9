/*
 * Keeps one pattern string and serves it through two interfaces, Gson object construction and
 * phonetic rule matching; each one passes that string to a static helper.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import org.apache.commons.codec.language.bm.Rule;

public final class NamedRulePattern implements ObjectConstructor, Rule.RPattern {
    public final String pattern;

    public NamedRulePattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.k(pattern);
    }

    @Override
    public boolean isMatch(CharSequence s) {
        return Rule.i(s, pattern);
    }
}
