package unnamed;

/** The outcome of one garbage collection pass: sequence numbers collected, targets and documents removed. */
public final class GcResult {
    public final boolean hasRun;
    public final int sequenceNumbersCollected;
    public final int targetsRemoved;
    public final int documentsRemoved;

    /** A pass that was skipped. */
    public GcResult() {
        // A skipped pass has hasRun false and all counts zero, so the counts alone do not show
        // whether a pass ran.
        this(false, 0, 0, 0);
    }

    public GcResult(boolean hasRun, int sequenceNumbersCollected, int targetsRemoved, int documentsRemoved) {
        this.hasRun = hasRun;
        this.sequenceNumbersCollected = sequenceNumbersCollected;
        this.targetsRemoved = targetsRemoved;
        this.documentsRemoved = documentsRemoved;
    }
}
