/*
 * Draws bounded random ints from the Random that each subclass supplies through random().
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends PlatformHolder {
    public final int nextBounded(int i) {
        return random().nextInt(i);
    }

    public abstract Random random();

    public RandomSource() {
        super(0);
    }
}
