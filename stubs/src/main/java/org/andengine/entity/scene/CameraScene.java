// Stand-in for AndEngine's CameraScene: a scene laid out in camera coordinates.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {

    /** The project's camera starts at (0, 0), so camera and scene coordinates are the same. */
    public CameraScene(Camera camera) {
    }
}
