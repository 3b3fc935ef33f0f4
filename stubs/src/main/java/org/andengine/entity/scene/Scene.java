// Stand-in for AndEngine's Scene: the root entity, with touch areas and an optional child scene.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final List<Entity> touchAreas = new ArrayList<>();
    private Background background;
    private boolean backgroundEnabled = true;
    private IOnSceneTouchListener onSceneTouchListener;
    private Scene childScene;
    private boolean childModalUpdate;
    private boolean childModalTouch;
    private boolean ignoreUpdate;

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setBackgroundEnabled(boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
        this.onSceneTouchListener = onSceneTouchListener;
    }

    public void registerTouchArea(Entity touchArea) {
        touchAreas.add(touchArea);
    }

    public boolean unregisterTouchArea(Entity touchArea) {
        return touchAreas.remove(touchArea);
    }

    /** Nothing is drawn, so modalDraw does not apply. */
    public void setChildScene(Scene childScene, boolean modalDraw, boolean modalUpdate,
            boolean modalTouch) {
        this.childScene = childScene;
        this.childModalUpdate = modalUpdate;
        this.childModalTouch = modalTouch;
    }

    public void clearChildScene() {
        childScene = null;
    }

    public boolean hasChildScene() {
        return childScene != null;
    }

    public Scene getChildScene() {
        return childScene;
    }

    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    /** Updates this scene, then its child scene, or only the child when it is modal for update. */
    @Override
    public void onUpdate(float secondsElapsed) {
        if (ignoreUpdate) {
            return;
        }
        if (childScene == null || !childModalUpdate) {
            super.onUpdate(secondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(secondsElapsed);
        }
    }

    /**
     * Offers a touch in scene coordinates to the child scene (which stops it when modal for
     * touch), then to the touch areas containing it, newest first, with coordinates local to the
     * area, then to the listener. Returns whether one of them handled it.
     */
    public boolean onSceneTouchEvent(TouchEvent touchEvent) {
        if (childScene != null) {
            boolean handled = childScene.onSceneTouchEvent(touchEvent);
            if (handled || childModalTouch) {
                return handled;
            }
        }
        float x = touchEvent.getX();
        float y = touchEvent.getY();
        List<Entity> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            Entity area = areas.get(i);
            if (touchAreas.contains(area) && area.contains(x, y)
                    && area.onAreaTouched(touchEvent, x - area.getSceneX(), y - area.getSceneY())) {
                return true;
            }
        }
        return onSceneTouchListener != null
                && onSceneTouchListener.onSceneTouchEvent(this, touchEvent);
    }
}
