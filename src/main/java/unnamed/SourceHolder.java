/*
 * Pipeline stage that only holds the ActionHandler passed at construction.
 */
package unnamed;

public class SourceHolder implements ActionPipeline.Stage {
    public final ActionHandler source;

    public SourceHolder(ActionHandler source) {
        this.source = source;
    }
}
