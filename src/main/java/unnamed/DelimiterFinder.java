/*
 * Fold step that reports where the next delimiter match starts, as an index and length pair.
 */
package unnamed;

public final class DelimiterFinder
    implements FoldOperation<CharSequence, Integer, ValuePair<? extends Integer, ? extends Integer>> {
  public final char[] delimiters;

  public DelimiterFinder(char[] delimiters) {
    this.delimiters = delimiters;
  }

  /**
   * Returns a pair of the index from StringSearch.indexOfAny and a fixed length of 1, since every
   * delimiter is one char; if that index is 3, the pair is (3, 1). A negative index yields null.
   */
  public final ValuePair invoke(CharSequence charSequence, Integer startIndex) {
    ArgumentChecks.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
    int index =
        StringSearch.indexOfAny(charSequence, delimiters, startIndex, false);
    if (index < 0) {
      return null;
    }
    return new ValuePair(index, 1);
  }
}
