// Stand-in for AndEngine's RenderSurfaceView: a plain View that passes its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {

    private Engine engine;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEngine(Engine engine) {
        this.engine = engine;
    }

    /** Scales the touch from this view's size to the camera's size (unscaled while unmeasured). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine == null) {
            return false;
        }
        Camera camera = engine.getCamera();
        float x = getWidth() > 0 ? event.getX() * camera.getWidth() / getWidth() : event.getX();
        float y = getHeight() > 0 ? event.getY() * camera.getHeight() / getHeight() : event.getY();
        engine.onTouchEvent(new TouchEvent(x, y, event.getActionMasked()));
        return true;
    }
}
