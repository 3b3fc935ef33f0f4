/*
 * Singleton that switches the engine's active scene and remembers it. setScene with SCENE_GAME
 * builds a fresh GameScene and hands it to the engine through the activity stored in
 * ResourceManager. It then records the scene and its reported type for getCurrentScene and
 * getCurrentSceneType.
 */
package com.app.herydevelopments.touchitquickly;

import org.andengine.engine.Engine;

public class SceneManager {

    public enum SceneType {
        SCENE_GAME,
        ;
    }

    private final static SceneManager INSTANCE = new SceneManager();

    private GenericScene gameScene;
    private GenericScene currentScene;
    private SceneType currentSceneType;

    private SceneManager() {

    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call replaces the previous game scene with a new one, and it needs
     * ResourceManager.prepare to have run.
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
            case SCENE_GAME:
                setScene(this.createGameScene());
                break;
        }
    }

    private void setScene(GenericScene scene) {
        final Engine engine = ResourceManager.getInstance().mActivity.getEngine();
        engine.setScene(scene);
        this.currentScene = scene;
        this.currentSceneType = scene.getSceneType();
    }

    public SceneType getCurrentSceneType() {
        return this.currentSceneType;
    }

    public GenericScene getCurrentScene() {
        return this.currentScene;
    }

    public GenericScene createGameScene() {
        this.gameScene = new GameScene();
        return this.gameScene;
    }
}
