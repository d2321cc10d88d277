package com.live.fox.utils;

import java.util.Random;

public final class RandomUtils {

    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A random int from min to max, both included. */
    public static int randomInt(int min, int max) {
        // Needs max >= min and a range that fits in an int, or nextInt throws. For example, 3..5
        // gives 3 + nextInt(3).
        return min + RANDOM.nextInt(max - min + 1);
    }
}
