// Stand-in for AndEngine's MathUtils: AndEngine is not served, nothing is drawn.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
    private static final Random RANDOM = new Random();

    public static float random(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
