/*
 * Keeps one string and serves both as a Gson ObjectConstructor and as a Rule.RPattern. Each role
 * passes that string to a static helper: ConstructorConstructor.n or Rule.g.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import org.apache.commons.codec.language.bm.Rule;

public final class ValueConstructor implements ObjectConstructor, Rule.RPattern {

    public final String value;

    public ValueConstructor(String customFormat) {
        this.value = customFormat;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return ConstructorConstructor.n(this.value);
    }

    @Override // org.apache.commons.codec.language.bm.Rule.RPattern
    public boolean isMatch(CharSequence charSequence) {
        // The same stored value is reused for every match test, with the input sequence passed
        // first.
        return Rule.g(charSequence, this.value);
    }
}
