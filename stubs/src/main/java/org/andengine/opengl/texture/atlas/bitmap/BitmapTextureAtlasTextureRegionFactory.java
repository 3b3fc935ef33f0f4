// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from image assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

    private static String assetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /**
     * Any value is kept, while AndEngine rejects a path that is not empty and lacks a trailing
     * slash.
     */
    public static void setAssetBasePath(String assetBasePath) {
        BitmapTextureAtlasTextureRegionFactory.assetBasePath = assetBasePath;
    }

    /** A region the size of the image, which must fit the atlas when placed at (x, y). */
    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context,
            String assetPath, int x, int y) {
        String path = assetBasePath + assetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        if (x + options.outWidth > atlas.getWidth() || y + options.outHeight > atlas.getHeight()) {
            throw new IllegalArgumentException("The image does not fit the atlas: " + path);
        }
        // Nothing is added to the atlas, while AndEngine places the image there.
        return new TextureRegion(options.outWidth, options.outHeight);
    }
}
