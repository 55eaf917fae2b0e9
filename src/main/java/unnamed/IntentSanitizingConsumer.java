/*
 * Consumer that casts each input to String and passes it to IntentSanitizer.b.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizingConsumer implements Consumer {
    @Override
    public final void accept(Object input) {
        IntentSanitizer.b((String) input);
    }
}
