// Stand-in for AndEngine's SimpleLayoutGameActivity: an Activity that owns the engine and managers.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleLayoutGameActivity extends Activity {

    /**
     * The activity here builds its own managers, whereas AndEngine's activity returns the ones
     * owned by its Engine.
     */
    private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private SoundManager soundManager;
    private Engine engine;
    private boolean gameCreated;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new Engine(onCreateEngineOptions());
        soundManager = new SoundManager();
        onSetContentView();
    }

    protected void onSetContentView() {
        setContentView(getLayoutID());
        RenderSurfaceView view = findViewById(getRenderSurfaceViewID());
        view.setEngine(engine);
    }

    /** The first resume creates the resources and the scene; every resume starts the ticks. */
    @Override
    protected void onResume() {
        super.onResume();
        // AndEngine runs onCreateResources and onCreateScene once the render surface is created,
        // not from onResume as this stub does.
        if (!gameCreated) {
            gameCreated = true;
            onCreateResources();
            engine.setScene(onCreateScene());
        }
        engine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        engine.stop();
    }

    public Engine getEngine() {
        return engine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vbom;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }
}
