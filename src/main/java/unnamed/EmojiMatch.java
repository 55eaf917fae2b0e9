package unnamed;

/**
 * Where an animated emoji token stands in a message text, and the animation that shows it.
 */
public final class EmojiMatch {
    public final String token;
    public final int start;
    public final int end;
    public final int resId;

    public EmojiMatch(String token, int start, int resId) {
        this.token = token;
        this.start = start;
        this.end = start + token.length();
        this.resId = resId;
    }
}
