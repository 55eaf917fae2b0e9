/*
 * Abstract BaseTagAnnotated subclass with no members, marked only by TagSpec with tags 0.
 */
package unnamed;

@TagSpec(tags = 0)
public abstract class TaggedBaseEntry extends BaseTagAnnotated {
}
