// Stand-in for AndEngine's TimerHandler: calls back each time its interval passes.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

    // Time is counted in whole microseconds so that fixed steps add up exactly.
    private final long intervalMicros;
    private final boolean autoReset;
    private final ITimerCallback timerCallback;
    private long elapsedMicros;
    private boolean timerPassed;

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback timerCallback) {
        this.intervalMicros = Math.round(timerSeconds * 1_000_000d);
        this.autoReset = autoReset;
        this.timerCallback = timerCallback;
    }

    /** Fires at most once per update; without auto reset it fires only once in all. */
    @Override
    public void onUpdate(float secondsElapsed) {
        if (timerPassed) {
            return;
        }
        elapsedMicros += Math.round(secondsElapsed * 1_000_000d);
        if (elapsedMicros >= intervalMicros) {
            if (autoReset) {
                elapsedMicros -= intervalMicros;
            } else {
                timerPassed = true;
            }
            timerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        elapsedMicros = 0;
        timerPassed = false;
    }
}
