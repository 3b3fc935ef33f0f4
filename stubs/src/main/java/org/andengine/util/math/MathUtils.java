// Stand-in for AndEngine's MathUtils: random whole numbers.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {

    private static final Random RANDOM = new Random();

    private MathUtils() {
    }

    /** A random number from min to max, both included. */
    public static int random(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
