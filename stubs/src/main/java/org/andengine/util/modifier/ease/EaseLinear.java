// Stand-in for AndEngine's EaseLinear: progress proportional to time.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {

    private static final EaseLinear INSTANCE = new EaseLinear();

    private EaseLinear() {
    }

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        return secondsElapsed / duration;
    }
}
