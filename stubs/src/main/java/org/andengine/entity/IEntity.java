// Stand-in for AndEngine's IEntity: a node of the scene graph.
package org.andengine.entity;

public interface IEntity {

    float getX();

    float getY();

    void setPosition(float x, float y);

    void setAlpha(float alpha);

    IEntity getParent();

    void setParent(IEntity parent);

    void attachChild(IEntity child);

    boolean detachChild(IEntity child);

    IEntity getChildByIndex(int index);

    void onUpdate(float secondsElapsed);
}
