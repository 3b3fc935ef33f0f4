// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size (nothing is uploaded).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {

    private final int width;
    private final int height;

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height,
            TextureOptions textureOptions) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * AndEngine's load queues the atlas for upload, but here it does nothing.
     */
    @Override
    public void load() {
    }
}
