/*
 * Factory contract that builds a Codec from a given CodecContext.
 */
package unnamed;

public interface ObjectCreator
{
    Codec create(final CodecContext p0);
}
