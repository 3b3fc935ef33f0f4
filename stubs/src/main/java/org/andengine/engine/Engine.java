// Stand-in for AndEngine's Engine: ticks the scene on the main looper at a fixed step.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {

    /** Time between ticks; each tick advances the game clock by this much. */
    public static final long TICK_MILLIS = 20;

    private final EngineOptions engineOptions;
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final List<Runnable> pendingRunnables = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Scene scene;
    private boolean running;

    public Engine(EngineOptions engineOptions) {
        this.engineOptions = engineOptions;
    }

    public Camera getCamera() {
        return engineOptions.getCamera();
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    /** Queues the runnable for the start of the next tick. */
    public void runOnUpdateThread(Runnable runnable) {
        pendingRunnables.add(runnable);
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        onUpdate(TICK_MILLIS / 1000f);
        if (running) {
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    /** One tick: the queued runnables, the engine's update handlers, then the scene. */
    public void onUpdate(float secondsElapsed) {
        List<Runnable> runnables = new ArrayList<>(pendingRunnables);
        pendingRunnables.clear();
        runnables.forEach(Runnable::run);
        new ArrayList<>(updateHandlers).forEach(h -> h.onUpdate(secondsElapsed));
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
    }

    /** Gives a touch in scene coordinates to the scene at once. */
    public boolean onTouchEvent(TouchEvent touchEvent) {
        return scene != null && scene.onSceneTouchEvent(touchEvent);
    }
}
