/*
 * Immutable holder for three values, exposed both as public fields and through the BaseTriple
 * getters.
 */
package unnamed;

public final class Triple<L, M, R> extends BaseTriple<L, M, R>
{
  /**
   * Raw-typed shared instance with all three values null.
   */
  public static final Triple EMPTY = new Triple<>(null, null, null);

  public final L first;

  public final M second;

  public final R third;

  public Triple(L first, M second, R third)
  {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public L getFirst()
  {
    return this.first;
  }

  @Override
  public M getSecond()
  {
    return this.second;
  }

  @Override
  public R getThird()
  {
    return this.third;
  }
}
