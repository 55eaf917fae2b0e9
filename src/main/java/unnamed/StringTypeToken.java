/*
 * Subclassing TypeToken<String> lets Gson read the String type argument at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

class StringTypeToken extends TypeToken<String> {
    public StringTypeToken() {}
}
