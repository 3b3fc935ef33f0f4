// Stand-in for AndEngine's AnimatedSprite: a tiled sprite that steps through tiles as it updates.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {

    /** The loop count the listener hears for an animation that loops forever (else 0). */
    public static final int LOOP_CONTINUOUS = -1;

    private long[] frameMicros;
    private int firstTileIndex;
    private boolean loop;
    private IAnimationListener listener;
    private boolean running;
    private boolean started;
    private int frame;
    private long frameElapsedMicros;

    public AnimatedSprite(float x, float y, float width, float height,
            ITiledTextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, width, height, region, vbom);
    }

    /** Shows tiles firstTileIndex..lastTileIndex, each for its duration in milliseconds. */
    public void animate(long[] frameDurations, int firstTileIndex, int lastTileIndex, boolean loop,
            IAnimationListener listener) {
        if (frameDurations.length != lastTileIndex - firstTileIndex + 1) {
            throw new IllegalArgumentException("One frame duration is needed per tile");
        }
        frameMicros = new long[frameDurations.length];
        for (int i = 0; i < frameDurations.length; i++) {
            frameMicros[i] = Math.max(1, frameDurations[i]) * 1000;
        }
        this.firstTileIndex = firstTileIndex;
        this.loop = loop;
        this.listener = listener;
        running = true;
        started = false;
        frame = 0;
        frameElapsedMicros = 0;
        setCurrentTileIndex(firstTileIndex);
    }

    /** Advances the animation, telling the listener, then updates as an entity. */
    @Override
    public void onUpdate(float secondsElapsed) {
        int loopCount = loop ? LOOP_CONTINUOUS : 0;
        if (running && !started) {
            started = true;
            // The listener is called here and below with no null check, so a null listener throws
            // in this stub; AndEngine skips its listener calls when none is set.
            listener.onAnimationStarted(this, loopCount);
        }
        if (running) {
            frameElapsedMicros += Math.round(secondsElapsed * 1_000_000d);
        }
        while (running && frameElapsedMicros >= frameMicros[frame]) {
            frameElapsedMicros -= frameMicros[frame];
            int oldFrame = frame;
            if (frame + 1 == frameMicros.length) {
                listener.onAnimationLoopFinished(this, loopCount, loopCount);
                running = loop;
            }
            if (running) {
                frame = (frame + 1) % frameMicros.length;
                setCurrentTileIndex(firstTileIndex + frame);
                listener.onAnimationFrameChanged(this, oldFrame, frame);
            } else {
                listener.onAnimationFinished(this);
            }
        }
        super.onUpdate(secondsElapsed);
    }

    /** Hears the animation; frame indices count from 0 within the animated tiles. */
    public interface IAnimationListener {

        void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex,
                int newFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount,
                int initialLoopCount);

        void onAnimationFinished(AnimatedSprite animatedSprite);
    }
}
