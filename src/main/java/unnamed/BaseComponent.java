/*
 * Abstract type that adds no members to AbstractComponent, so subclasses get exactly its behavior.
 */
package unnamed;

public abstract class BaseComponent extends AbstractComponent {}
