// Stand-in helper for AndEngine's entity modifiers: a change spread over a fixed duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier implements IEntityModifier {

    // Time is counted in whole microseconds so that fixed steps add up exactly.
    private final float duration;
    private final long durationMicros;
    private final IEntityModifierListener listener;
    private final IEaseFunction easeFunction;
    private long elapsedMicros;
    private boolean started;
    private boolean finished;

    protected DurationEntityModifier(float duration, IEntityModifierListener listener,
            IEaseFunction easeFunction) {
        this.duration = duration;
        this.durationMicros = Math.round(duration * 1_000_000d);
        this.listener = listener;
        this.easeFunction = easeFunction;
    }

    /** Sets the item to its state at the given progress, from 0 to 1. */
    protected abstract void onSetValue(IEntity item, float percentage);

    @Override
    public boolean isFinished() {
        return finished;
    }

    /** The listener hears the start at the first update and the finish when the time is up. */
    @Override
    public void onUpdate(float secondsElapsed, IEntity item) {
        if (finished) {
            return;
        }
        if (!started && listener != null) {
            listener.onModifierStarted(this, item);
        }
        started = true;
        elapsedMicros += Math.round(secondsElapsed * 1_000_000d);
        finished = elapsedMicros >= durationMicros;
        onSetValue(item, finished ? 1 : easeFunction.getPercentage(elapsedMicros / 1e6f, duration));
        if (finished && listener != null) {
            listener.onModifierFinished(this, item);
        }
    }
}
