package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The animated emoji the app can show: each token "/#name#/" to its animation-list drawable. The
 * app's resources here hold no animation-list drawable, so none is registered.
 */
public final class EmojiRegistry {
    public static final Map<String, Integer> emojis = new HashMap<>();
}
