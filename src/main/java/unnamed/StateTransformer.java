/*
 * Contract to create a state, fold events into it, and extract results.
 */
package unnamed;

public interface StateTransformer {

    EventLogger extractResult(ContextWrapper2 state);

    ContextWrapper2 createInitialState();

    ContextWrapper2 transform(ContextWrapper2 state, EventLogger event);
}
