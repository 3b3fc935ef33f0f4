// Stand-in for AndEngine's ScreenCapture: writes a blank PNG of the asked size (there is no frame).
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

    /**
     * Writes the file and calls back before returning, while AndEngine captures on the next drawn
     * frame instead.
     */
    public void capture(int x, int y, int width, int height, String filePath,
            IScreenCaptureCallback screenCaptureCallback) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IllegalStateException("The PNG could not be written");
            }
        } catch (Exception e) {
            screenCaptureCallback.onScreenCaptureFailed(filePath, e);
            return;
        }
        screenCaptureCallback.onScreenCaptured(filePath);
    }

    public interface IScreenCaptureCallback {

        void onScreenCaptured(String filePath);

        void onScreenCaptureFailed(String filePath, Exception exception);
    }
}
