// Stand-in for AndEngine's Shape: an entity with a size that touches can hit.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity {

    private final VertexBufferObjectManager vbom;
    private float width;
    private float height;

    protected Shape(float x, float y, float width, float height, VertexBufferObjectManager vbom) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.vbom = vbom;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vbom;
    }

    /** Tests the point against the unscaled box at the scene position. */
    @Override
    public boolean contains(float sceneX, float sceneY) {
        float left = getSceneX();
        float top = getSceneY();
        return sceneX >= left && sceneX < left + width && sceneY >= top && sceneY < top + height;
    }
}
