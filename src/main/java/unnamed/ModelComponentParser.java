package unnamed;

import com.cybemex.gizmoguard.flow.message.ModelComponentItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits a watch message into its parts: plain text (type 0) and emoji tokens "/#code#/" (type 1),
 * in the order they appear. Token text is kept as sent, so the parts join back to the message.
 */
public final class ModelComponentParser {

    /** Emoji token, as the watch sends it, to the drawable that shows it. */
    public static final Map<String, String> emojiCodes = new LinkedHashMap<>();

    static {
        List<?> emojis = MessageUtils.getEmojiList();
        for (Object o : emojis) {
            EmojiEntry entry = (EmojiEntry) o;
            emojiCodes.put("/#" + entry.code + "#/", entry.name);
        }
    }

    public static ArrayList<ModelComponentItem> parse(String message) {
        ArrayList<ModelComponentItem> components = new ArrayList<>();
        int pos = 0;
        while (pos < message.length()) {
            int start = message.indexOf("/#", pos);
            int end = start < 0 ? -1 : message.indexOf("#/", start + 2);
            if (start < 0 || end < 0) {
                components.add(new ModelComponentItem(0, message.substring(pos)));
                break;
            }
            if (start > pos) {
                components.add(new ModelComponentItem(0, message.substring(pos, start)));
            }
            components.add(new ModelComponentItem(1, message.substring(start, end + 2)));
            pos = end + 2;
        }
        return components;
    }
}
