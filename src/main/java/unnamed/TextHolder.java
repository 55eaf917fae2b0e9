/*
 * Mutable holder for a single public string, null until assigned.
 */
package unnamed;

public final class TextHolder {
    public String text;
}
