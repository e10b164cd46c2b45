package unnamed;

/** Offers sequence numbers (kind 0 from decoded targets, 1 from orphaned documents) to a shared buffer. */
public final class SequenceCollector {
    public final int kind;
    public final SequenceBuffer buffer;

    public SequenceCollector(int kind, SequenceBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }

    public void accept(Object sequenceNumber) {
        // Any Number is accepted; anything else throws ClassCastException. kind does not change
        // what is offered.
        buffer.offer(((Number) sequenceNumber).longValue());
    }
}
