// Stand-in for AndEngine's Sprite: a shape showing a texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Shape {

    /** Sized from the region. */
    public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    protected Sprite(float x, float y, float width, float height, ITextureRegion region,
            VertexBufferObjectManager vbom) {
        super(x, y, width, height, vbom);
    }
}
