// Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas whose sources a builder checks.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    private final List<IBitmapTextureAtlasSource> sources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height,
            TextureOptions textureOptions) {
        super(textureManager, width, height, textureOptions);
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource source) {
        sources.add(source);
    }

    public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        // Sources stay listed after building, so another build checks them again, while AndEngine
        // clears them once placed.
        builder.build(this, sources);
    }
}
