/*
 * Holds what a constraints command needs: the processor, the start id, and a constraint set built
 * from the executor environment's lazy constraints.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    static {
        // Runs once when the class loads; the created tag is not kept.
        SessionSettings.createTag("ConstraintsCmdHandler");
    }

    public final ConstraintSet tracker;
    public final int startId;
    public final CommandProcessor processor;

    public ConstraintsCommandHandler(Context context, CommandProcessor processor, int startId, WorkContext executor) {
        this.processor = processor;
        this.startId = startId;
        Lazy constraints = executor.environment.constraints;
        this.tracker = new ConstraintSet(constraints);
    }
}
