package unnamed;

/**
 * One emoji of a watch's picker: the drawable it is drawn with and the code the watch sends and
 * understands between "/#" and "#/". png is the drawable shown for the code.
 */
public final class EmojiEntry {
    public final String name;
    public final String code;
    public final String png;

    public EmojiEntry(String name, String code) {
        this.name = name;
        this.code = code;
        this.png = name;
    }
}
