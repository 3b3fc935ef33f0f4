// Stand-in for AndEngine's ITextureAtlasBuilder: places sources into an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> {

    /**
     * Gets bare sources, unlike AndEngine, which passes each with a placement callback.
     */
    void build(T atlas, List<S> sources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {

        public TextureAtlasBuilderException(String message) {
            super(message);
        }
    }
}
