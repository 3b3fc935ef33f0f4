/*
 * Hosts the game in an AndEngine layout activity and connects it to ads, stored records and game
 * services. The engine calls onCreateEngineOptions first, then onCreateResources, which prepares
 * ResourceManager before loading assets, and then onCreateScene, which asks SceneManager for the
 * game scene. Public methods read or save records in preferences, query or show an interstitial ad
 * and report achievements; the ad and services calls are posted to the UI thread. Closing the ad
 * requests the next one and restarts the game scene.
 */
package com.app.herydevelopments.touchitquickly;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

import java.util.concurrent.CountDownLatch;

public class SurvivalActivity extends SimpleLayoutGameActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    static boolean interstitialLoaded = false;
    /**
     * Set in onCreateEngineOptions as the screen size minus the margins: 600 by 976 with a
     * 130-pixel top margin gives 600 by 846.
     */
    public static int CAMERA_WIDTH;
    public static int CAMERA_HEIGHT;
    public static int MARGIN_HEIGHT_T;
    public static int MARGIN_HEIGHT_B;
    public static int MARGIN_WIDTH_L;
    public static int MARGIN_WIDTH_R;

    private ResourceManager resourceManager;
    private SceneManager sceneManager;
    private InterstitialAd mIntAd01;

    public GameServices gameServices;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Probar para un mejor uso de la resolución (Dimensiones)
        final int SCREEN_WIDTH = 600;
        final int SCREEN_HEIGHT = 976;

        MARGIN_WIDTH_L = 0;
        MARGIN_HEIGHT_T = 130;
        MARGIN_WIDTH_R = 0;
        MARGIN_HEIGHT_B = 0;
        CAMERA_WIDTH = SCREEN_WIDTH - MARGIN_WIDTH_L - MARGIN_WIDTH_R;
        CAMERA_HEIGHT = SCREEN_HEIGHT - MARGIN_HEIGHT_T - MARGIN_HEIGHT_B;
        // The camera and the resolution ratio use the full 600 by 976 size, not the reduced
        // CAMERA_ values.
        final Camera camera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), camera);
        // Without this the engine has no sound manager, and the sound loading in ResourceManager
        // needs one.
        engineOptions.getAudioOptions().setNeedsSound(true);
        return engineOptions;
    }

    @Override
    protected void onCreateResources() {
        this.resourceManager = ResourceManager.getInstance();
        this.resourceManager.prepare(this);
        this.resourceManager.loadGameResources();
        this.sceneManager = SceneManager.getInstance();
    }

    @Override
    protected Scene onCreateScene() {
        this.sceneManager.setScene(SceneManager.SceneType.SCENE_GAME);
        return this.sceneManager.getCurrentScene();
    }

    @Override
    public void onBackPressed() {
        // When a scene is present the back key goes to it, so the default close action only
        // happens before a scene exists.
        if (this.sceneManager.getCurrentScene() != null) {
            this.sceneManager.getCurrentScene().onBackKeyPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void SetAllAchievement() {
        runOnUiThread(new Runnable() {

            public void run() {
                // gameServices is created in onStart, so these calls assume the activity has
                // started.
                gameServices.SetAllAchievement();
            }
        });
    }

    public void ValidateAchievement(final int achievement) {
        runOnUiThread(new Runnable() {

            public void run() {
                // Only the achievement is passed here; the three score values are zero.
                gameServices.ValidateAchievement(0, 0, 0, achievement);
            }
        });
    }

    public void EnteredScore(final int high_score, final int max_combo, final int dead_elements) {
        runOnUiThread(new Runnable() {

            public void run() {
                gameServices.ValidateAchievement(high_score, max_combo, dead_elements, 12);
            }
        });
    }

    public int getScore() {
        // Records are kept in the activity's private preferences under these keys and default to
        // 0; the setters use commit, which writes synchronously.
        return getPreferences(0).getInt("scoreSurvival", 0);
    }

    public void setScore(final int value) {
        getPreferences(0).edit().putInt("scoreSurvival", value).commit();
    }

    public int getMaxCombo() {
        return getPreferences(0).getInt("maxComboSurvival", 0);
    }

    public void setMaxCombo(final int value) {
        getPreferences(0).edit().putInt("maxComboSurvival", value).commit();
    }

    public int getMaxDeadElements() {
        return getPreferences(0).getInt("maxTurnsSurvival", 0);
    }

    public void setMaxDeadElements(final int value) {
        getPreferences(0).edit().putInt("maxTurnsSurvival", value).commit();
    }

    public int getSound() {
        SharedPreferences settings;
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Unlike the records, this setting is read from the app's default shared preferences,
        // which is a different file.
        return settings.getInt("soundSurvival", 0);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_survival;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.survival_render_surface_view;
    }

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        // The ad is set up once the layout is in place, and mIntAd01 must exist before IsLoaded or
        // ActivateBanner is used.
        SetFullBanner();
    }

    /**
     * Blocks the caller until the UI thread has read the ad's state. When called on the UI thread,
     * runOnUiThread runs the task at once, so the wait ends immediately.
     */
    public boolean IsLoaded() {
        // The game's buttons ask from the update thread, so the answer is awaited from the UI
        // thread.
        final CountDownLatch answered = new CountDownLatch(1);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                interstitialLoaded = SurvivalActivity.this.mIntAd01.isLoaded();
                answered.countDown();
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            // On interruption the flag is restored and the value last stored in interstitialLoaded
            // is returned, which may come from an earlier call.
            Thread.currentThread().interrupt();
        }
        return interstitialLoaded;

    }

    public void ActivateBanner() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SurvivalActivity.this.mIntAd01.show();
            }
        });

    }

    private void SetFullBanner() {
        this.mIntAd01 = new InterstitialAd(this);
        this.mIntAd01.setAdUnitId(getResources().getString(R.string.strAdmobFull05));
        requestNewInterstitial();

        this.mIntAd01.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                requestNewInterstitial();
                // Closing the ad loads the next one and starts a fresh game scene in place of the
                // old one.
                sceneManager.setScene(SceneManager.SceneType.SCENE_GAME);
            }
        });
    }

    private void requestNewInterstitial() {

        // Requests from the emulator and from the device named by a string resource are marked as
        // test requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getResources().getString(R.string.strAdmobTabletAcer01)).build();

        this.mIntAd01.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A missing extra gives null, which "OK".equals handles, so services connect only when the
        // extra is exactly OK.
        String valor = getIntent().getStringExtra("conexion");
        // Creamos un objeto de GameServices y lo iniciamos en el OnStart
        this.gameServices = new GameServices(this);
        this.gameServices.CreateGoogleApiClient(this);
        if ("OK".equals(valor)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    gameServices.connect();
                }
            });

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cuando cerramos la app haya conectado el usuario o no, siempre tenemos que desconenctarlo

        if (this.gameServices.isConnected()) {
            this.gameServices.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
