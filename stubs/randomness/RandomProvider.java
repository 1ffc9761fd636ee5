// Stand-in for a library's random-number source base class (not served): the members its subclass overrides.
package randomness;

import java.util.Random;

public abstract class RandomProvider {
    /** A value from origin (inclusive) to bound (exclusive). */
    public abstract int nextInt(int origin, int bound);

    public abstract long nextLong();

    public abstract Random getRandom();
}
