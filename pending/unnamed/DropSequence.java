/*
 * Represents a sequence with its first count elements skipped. Iteration is delegated to
 * DropIterator, and drop() returns a new wrapper with one more element skipped instead of changing
 * this one.
 */
package unnamed;

import java.util.Iterator;

public final class DropSequence implements Sequence, Droppable {
  public final Sequence sequence;

  public final int count;

  public DropSequence(Sequence sequence, int count) {
    Checks.checkParameter(sequence, "sequence");
    this.sequence = sequence;
    this.count = count;
    // The fields are assigned before this check, but a negative count still aborts construction,
    // so a built instance never holds a count below zero.
    if (count < 0) {
      StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
      sb.append(count);
      sb.append('.');
      throw new IllegalArgumentException(sb.toString().toString());
    }
  }

  @Override // unnamed.Droppable
  public final Sequence drop() {
    // Example: count 3 yields a new DropSequence over the same inner sequence with count 4. At
    // Integer.MAX_VALUE the sum becomes negative.
    int i = this.count + 1;
    // On overflow, wrap this sequence instead of growing the count.
    if (i < 0) {
      return new DropSequence(this, 1);
    }
    return new DropSequence(this.sequence, i);
  }

  @Override // unnamed.Sequence
  public final Iterator iterator() {
    return new DropIterator(this);
  }
}
