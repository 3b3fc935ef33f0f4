// Stand-in for AndEngine's Entity: a scene-graph node without drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {

    private final List<IEntity> children = new ArrayList<>();
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final List<IEntityModifier> entityModifiers = new ArrayList<>();
    private IEntity parent;
    private float x;
    private float y;
    private boolean visible = true;
    private boolean disposed;

    public Entity() {
    }

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x in scene coordinates: this x plus the x of every parent. */
    public float getSceneX() {
        float sceneX = x;
        for (IEntity p = parent; p != null; p = p.getParent()) {
            sceneX += p.getX();
        }
        return sceneX;
    }

    /** The y in scene coordinates: this y plus the y of every parent. */
    public float getSceneY() {
        float sceneY = y;
        for (IEntity p = parent; p != null; p = p.getParent()) {
            sceneY += p.getY();
        }
        return sceneY;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Nothing is drawn, so colour, alpha and scale are not kept. */
    public void setColor(float red, float green, float blue) {
    }

    public void setColor(float red, float green, float blue, float alpha) {
    }

    @Override
    public void setAlpha(float alpha) {
    }

    public void setScale(float scale) {
    }

    /** Nothing is drawn, so the blend function is not kept. */
    public void setBlendFunction(int source, int destination) {
    }

    @Override
    public IEntity getParent() {
        return parent;
    }

    @Override
    public void setParent(IEntity parent) {
        this.parent = parent;
    }

    @Override
    public void attachChild(IEntity child) {
        if (child.getParent() != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        children.add(child);
        child.setParent(this);
    }

    /** Returns false when the entity is not a child of this one. */
    public boolean detachChild(IEntity child) {
        if (!children.remove(child)) {
            return false;
        }
        child.setParent(null);
        return true;
    }

    @Override
    public IEntity getChildByIndex(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler updateHandler) {
        return updateHandlers.remove(updateHandler);
    }

    public void clearUpdateHandlers() {
        updateHandlers.clear();
    }

    public void registerEntityModifier(IEntityModifier entityModifier) {
        entityModifiers.add(entityModifier);
    }

    public void clearEntityModifiers() {
        entityModifiers.clear();
    }

    /**
     * Runs the update handlers, then the modifiers (dropping finished ones), then the children,
     * each over a copy and skipping what an earlier callback removed.
     */
    @Override
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
            if (updateHandlers.contains(handler)) {
                handler.onUpdate(secondsElapsed);
            }
        }
        for (IEntityModifier modifier : new ArrayList<>(entityModifiers)) {
            if (entityModifiers.contains(modifier)) {
                modifier.onUpdate(secondsElapsed, this);
                if (modifier.isFinished()) {
                    entityModifiers.remove(modifier);
                }
            }
        }
        for (IEntity child : new ArrayList<>(children)) {
            if (child.getParent() == this) {
                child.onUpdate(secondsElapsed);
            }
        }
    }

    /** Whether the point, in scene coordinates, lies on this entity; a plain entity has no area. */
    public boolean contains(float sceneX, float sceneY) {
        return false;
    }

    /** Called for a touch inside this entity while it is a registered touch area of a scene. */
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float localX, float localY) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
