/*
 * Abstract subclass of BaseOperation that declares no members of its own.
 */
package unnamed;

public abstract class AbstractTask2 extends BaseOperation {
}
