// Stand-in for AndEngine SVG's SVGBitmapTextureAtlasTextureRegionFactory: regions from SVG assets.
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.svg.adt.ISVGColorMapper;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class SVGBitmapTextureAtlasTextureRegionFactory {

    private static String assetBasePath = "";

    private SVGBitmapTextureAtlasTextureRegionFactory() {
    }

    /**
     * Any value is kept, while AndEngine rejects a path that is not empty and lacks a trailing
     * slash.
     */
    public static void setAssetBasePath(String assetBasePath) {
        SVGBitmapTextureAtlasTextureRegionFactory.assetBasePath = assetBasePath;
    }

    /** A region of the asked size, added to the atlas for its build; nothing is rasterised. */
    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas,
            Context context, String assetPath, int width, int height, ISVGColorMapper colorMapper) {
        // The colour mapper is ignored, while AndEngine applies it while rasterising the SVG.
        addSource(atlas, context, assetPath, width, height);
        return new TextureRegion(width, height);
    }

    /** As createFromAsset, the region cut into columns x rows tiles. */
    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas,
            Context context, String assetPath, int width, int height, ISVGColorMapper colorMapper,
            int tileColumns, int tileRows) {
        addSource(atlas, context, assetPath, width, height);
        return new TiledTextureRegion(width, height, tileColumns, tileRows);
    }

    private static void addSource(BuildableBitmapTextureAtlas atlas, Context context,
            String assetPath, int width, int height) {
        String path = assetBasePath + assetPath;
        try (InputStream in = context.getAssets().open(path)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading SVG asset: " + path, e);
        }
        atlas.addTextureAtlasSource(new SVGSource(width, height));
    }

    private record SVGSource(int width, int height) implements IBitmapTextureAtlasSource {

        @Override
        public int getTextureWidth() {
            return width;
        }

        @Override
        public int getTextureHeight() {
            return height;
        }
    }
}
