// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: fails for a source larger than the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture>
        implements ITextureAtlasBuilder<S, T> {

    private final int margin;

    /** The spacing between sources does not apply: sources are only checked one by one. */
    public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
        this.margin = 2 * (borderSpacing + sourcePadding);
    }

    @Override
    public void build(T atlas, List<S> sources) throws TextureAtlasBuilderException {
        for (S source : sources) {
            if (source.getTextureWidth() + margin > atlas.getWidth()
                    || source.getTextureHeight() + margin > atlas.getHeight()) {
                throw new TextureAtlasBuilderException("A source is larger than the atlas");
            }
        }
    }
}
