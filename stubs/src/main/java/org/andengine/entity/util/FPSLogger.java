// Stand-in for AndEngine's FPSLogger: logs the update rate about once a second.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

    private float secondsElapsed;
    private int frames;

    @Override
    public void onUpdate(float secondsElapsed) {
        this.secondsElapsed += secondsElapsed;
        frames++;
        // Logs only the average; AndEngine also adds frame-time extremes.
        if (this.secondsElapsed >= 1) {
            Log.d("AndEngine", String.format("FPS: %.2f", frames / this.secondsElapsed));
            reset();
        }
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        frames = 0;
    }
}
