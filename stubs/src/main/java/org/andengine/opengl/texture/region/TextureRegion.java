// Stand-in for AndEngine's TextureRegion: a single-image texture region.
package org.andengine.opengl.texture.region;

public class TextureRegion extends BaseTextureRegion {

    public TextureRegion(float width, float height) {
        super(width, height);
    }
}
