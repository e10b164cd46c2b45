package unnamed;

import java.util.Collections;
import java.util.PriorityQueue;

/** Keeps the n lowest sequence numbers offered; the head of queue is the highest of them. */
public final class SequenceBuffer {
    public final int capacity;
    public final PriorityQueue<Long> queue;

    public SequenceBuffer(int capacity) {
        this.capacity = capacity;
        // PriorityQueue rejects an initial capacity below 1, so a capacity of 0 still builds; such
        // a buffer keeps nothing.
        this.queue = new PriorityQueue<>(Math.max(capacity, 1), Collections.reverseOrder());
    }

    public void offer(long sequenceNumber) {
        if (queue.size() < capacity) {
            queue.add(sequenceNumber);
        } else if (!queue.isEmpty() && sequenceNumber < queue.peek()) {
            queue.poll();
            queue.add(sequenceNumber);
        }
    }
}
