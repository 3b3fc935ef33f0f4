// Stand-in for AndEngine's BaseTextureRegion: the common part of texture regions.
package org.andengine.opengl.texture.region;

public abstract class BaseTextureRegion implements ITextureRegion {

    private final float width;
    private final float height;

    protected BaseTextureRegion(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
