/*
 * Supplies random numbers through the calling thread's ThreadLocalRandom, so no generator state is
 * shared between threads.
 */
package app.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import randomness.RandomProvider;

/**
 * {@link RandomProvider} implementation backed by {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomProvider extends RandomProvider {

    @Override
    public final int nextInt(int origin, int bound) {
        // The origin is inclusive and the bound exclusive; origin >= bound throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final long nextLong() {
        // Values fall only in [-100, 99], not across the full long range.
        return ThreadLocalRandom.current().nextLong(-100L, 100L);
    }

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
