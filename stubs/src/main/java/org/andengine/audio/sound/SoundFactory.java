// Stand-in for AndEngine's SoundFactory: loads sound assets into the SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class SoundFactory {

    private static String assetBasePath = "";

    private SoundFactory() {
    }

    /**
     * Unlike AndEngine, accepts a path not ending in '/' instead of throwing.
     */
    public static void setAssetBasePath(String assetBasePath) {
        SoundFactory.assetBasePath = assetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context,
            String assetPath) throws IOException {
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetBasePath + assetPath)) {
            return new Sound(soundManager, soundManager.getSoundPool().load(fd, 1));
        }
    }
}
