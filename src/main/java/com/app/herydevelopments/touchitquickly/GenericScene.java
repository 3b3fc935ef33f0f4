/*
 * Base class for the game's AndEngine scenes. On construction it gathers the shared managers, the
 * activity, the engine, the camera and the vertex buffer manager, then calls createScene, so a
 * subclass builds its content with those references already in place. Each subclass also supplies
 * back-key handling, its scene type and its own disposal.
 */
package com.app.herydevelopments.touchitquickly;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class GenericScene extends Scene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected final int CAMERA_WIDTH = SurvivalActivity.CAMERA_WIDTH;
    protected final int CAMERA_HEIGHT = SurvivalActivity.CAMERA_HEIGHT;
    protected final int MARGIN_WIDTH_L = SurvivalActivity.MARGIN_WIDTH_L;
    protected final int MARGIN_HEIGHT_T = SurvivalActivity.MARGIN_HEIGHT_T;
    protected final int MARGIN_WIDTH_R = SurvivalActivity.MARGIN_WIDTH_R;
    protected final int MARGIN_HEIGHT_B = SurvivalActivity.MARGIN_HEIGHT_B;

    protected ResourceManager resourceManager;
    protected SceneManager sceneManager;
    protected SurvivalActivity gameActivity;
    protected Engine engine;
    protected Camera camera;
    protected VertexBufferObjectManager vertexBufferObjectManager;


    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public GenericScene() {
        this.resourceManager = ResourceManager.getInstance();
        this.sceneManager = SceneManager.getInstance();
        // The activity comes from ResourceManager, so ResourceManager must have its activity set
        // before any scene is constructed, or the engine lookup below fails.
        this.gameActivity = resourceManager.mActivity;
        this.engine = gameActivity.getEngine();
        this.camera = engine.getCamera();
        this.vertexBufferObjectManager = gameActivity.getVertexBufferObjectManager();
        // createScene runs inside this constructor, before a subclass's own field initializers and
        // constructor body. A subclass's createScene can therefore rely only on the fields set
        // above, not on fields it declares itself.
        this.createScene();
    }

    //---------------------------------------------
    // ABSTRACT METHODS
    //---------------------------------------------

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

}
