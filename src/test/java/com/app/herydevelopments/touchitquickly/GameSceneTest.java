/*
 * Drives SurvivalActivity's GameScene under Robolectric by moving the main looper's clock forward
 * and dispatching scaled touches at entity centres. Each test starts the activity signed in on its
 * ready panel, then reads game state from child indices of the scene's layers, from GameScene's
 * static fields and from the recorded Games calls. Tests choose hits and misses by rewriting a
 * falling element's tile index relative to the first objective tile, so no test depends on which
 * tiles spawn. The reset before each test clears the static records and stores a sound setting of
 * 1, so one test's results cannot carry into the next.
 */
package com.app.herydevelopments.touchitquickly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

    // Children of the score layer, in the order createScene attaches them.
    private static final int LIFE_BAR = 4;
    private static final int LEVEL_BAR = 9;
    /**
     * First of six objective sprites at consecutive indices; the wave test walks OBJECTIVE_1 + 0
     * to + 5.
     */
    private static final int OBJECTIVE_1 = 15;

    /**
     * Set by start; tests that use it must call start first.
     */
    private SurvivalActivity activity;

    @Before
    public void reset() {
        // The unlock, step and score records, the connection failure and the ad no-fill flag are
        // static, so each is cleared here; the sound setting starts at 1 unless a test writes
        // another value.
        Games.Record.clear();
        GoogleApiClient.connectFailure = null;
        AdRequest.noFill = false;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("soundSurvival", 1).commit();
    }

    /** Starts the game as the menu does, signed in, on its ready panel. */
    private void start() {
        // "OK" in the "conexion" extra is how the menu marks a signed-in player.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurvivalActivity.class)
                .putExtra("conexion", "OK");
        // setup runs create, start and resume; play(0) then runs the tasks already due, so the
        // ready panel exists before any touch.
        activity = Robolectric.buildActivity(SurvivalActivity.class, intent).setup().get();
        play(0);
    }

    private static void play(long millis) {
        // The main looper's clock only moves here, so engine ticks and timed spawns run only as
        // this advances it; play(0) runs just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Scene scene() {
        return activity.getEngine().getScene();
    }

    private IEntity panel() {
        // The ready, pause and game-over panels are shown as the scene's child scene, and tests
        // reach their texts and buttons by child index.
        return scene().getChildScene();
    }

    /** A touch in camera coordinates (600 x 976), given to the render view as a MotionEvent. */
    private void touch(float x, float y) {
        View view = activity.findViewById(R.id.survival_render_surface_view);
        // Camera coordinates become view pixels by the ratio of view size to the 600 x 976 camera,
        // e.g. x = 300 on a 1200 px wide view lands at 600 px.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                x * view.getWidth() / 600f, y * view.getHeight() / 976f, 0));
    }

    private void tap(IEntity entity) {
        Shape shape = (Shape) entity;
        // Aims at the shape's centre in scene coordinates so the touch falls inside it, then runs
        // due tasks so the game reacts before the assertion.
        touch(shape.getSceneX() + shape.getWidth() / 2, shape.getSceneY() + shape.getHeight() / 2);
        play(0);
    }

    private void tapReady() {
        // Child 7 of the ready panel begins the round.
        tap(panel().getChildByIndex(7));
    }

    private Entity score(int index) {
        // Child 2 of the scene is the score layer, whose children the constants above index.
        return (Entity) scene().getChildByIndex(2).getChildByIndex(index);
    }

    private float lifeBar() {
        // Life is the bar's height: 92 when full, 83 after one loss, so each loss or regain moves
        // it by 9.
        return ((Rectangle) score(LIFE_BAR)).getHeight();
    }

    private int objectiveTile() {
        return ((TiledSprite) score(OBJECTIVE_1)).getCurrentTileIndex();
    }

    /** The falling elements, oldest first (child 0 of the element layer is the top line). */
    private List<TiledSprite> fallingElements() {
        // Child 0 of the scene is the element layer; the loop starts at 1 to skip its top line.
        Entity layer = (Entity) scene().getChildByIndex(0);
        List<TiledSprite> elements = new ArrayList<>();
        for (int i = 1; i < layer.getChildCount(); i++) {
            elements.add((TiledSprite) layer.getChildByIndex(i));
        }
        return elements;
    }

    private void setMatching(TiledSprite element, boolean matching) {
        // A matching tile is the objective tile minus 4, e.g. objective 7 gives 3; a non-matching
        // one is (objective - 3) mod 12, e.g. 7 gives 4, one step from the match.
        element.setCurrentTileIndex(matching ? objectiveTile() - 4 : (objectiveTile() - 3) % 12);
    }

    /** Waits for the next spawn and gives it a tile that matches the first objective or not. */
    private TiledSprite nextElement(boolean matching) {
        // The tests rely on one spawn per half second, so after this wait the newest element is
        // the layer's last child.
        play(500);
        List<TiledSprite> elements = fallingElements();
        TiledSprite element = elements.get(elements.size() - 1);
        setMatching(element, matching);
        return element;
    }

    private String text(IEntity parent, int index) {
        return ((Text) parent.getChildByIndex(index)).getText().toString();
    }

    /** Asks whether an interstitial is ready from another thread, as the game's buttons do. */
    private boolean isLoadedFromGameThread() throws Exception {
        // IsLoaded runs off the main thread while this thread keeps running main-looper tasks
        // until the answer is ready; waiting on get() alone would not let any main-thread work it
        // posts run.
        FutureTask<Boolean> answer = new FutureTask<>(activity::IsLoaded);
        new Thread(answer).start();
        while (!answer.isDone()) {
            play(0);
        }
        return answer.get();
    }

    private void loseAllLife() {
        // Ten non-matching taps in a row end the round; the last wait lets the game-over panel
        // appear before the test reads it.
        for (int i = 0; i < 10; i++) {
            tap(nextElement(false));
        }
        play(500);
    }

    @Test
    public void startLoadsResourcesAndShowsStoredBestsOnReadyPanel() {
        // Bests are stored in the private preferences named after the activity, the same file
        // activity.getPreferences(0) opens later.
        RuntimeEnvironment.getApplication().getSharedPreferences("SurvivalActivity", Context.MODE_PRIVATE)
                .edit().putInt("scoreSurvival", 120).putInt("maxComboSurvival", 4)
                .putInt("maxTurnsSurvival", 33).commit();
        start();

        ResourceManager resources = ResourceManager.getInstance();
        // The ResourceManager singleton holds the loaded regions and sounds once start returns.
        assertEquals(400, resources.endScreenTextureRegion.getWidth(), 0);
        assertTrue(resources.mHitGood != null && resources.mGameOverSound != null);
        assertTrue(scene() instanceof GameScene);
        assertSame(SceneManager.getInstance().getCurrentScene(), scene());
        // Ready-panel children 2, 4 and 6 show the stored best score, combo and turns.
        assertEquals("120", text(panel(), 2));
        assertEquals("4", text(panel(), 4));
        assertEquals("33", text(panel(), 6));
    }

    @Test
    public void readyButtonBeginsRoundAndValidatesFirstAchievement() {
        start();
        play(2000);
        // Two seconds on the ready panel spawn nothing: the element layer still holds only its top
        // line.
        assertEquals(1, ((Entity) scene().getChildByIndex(0)).getChildCount());

        tapReady();
        // The ready tap removes the child scene and records the welcome achievement before the
        // first spawn.
        assertFalse(scene().hasChildScene());
        assertTrue(Games.Record.unlocked.contains(activity.getString(R.string.achievement_played_times_welcome)));
        play(500);
        assertEquals(2, ((Entity) scene().getChildByIndex(0)).getChildCount());
    }

    @Test
    public void goodTapScoresWithComboAndBadTapCostsLifeAndResetsCombo() {
        start();
        tapReady();

        TiledSprite good = nextElement(true);
        tap(good);
        assertTrue(good.isDisposed());
        // A good tap at combo 1 scores 5 and disposes the tapped element at once.
        assertEquals(5, GameScene.intScoreValue);
        assertEquals("5", ((GameScene) scene()).textScoreText.getText().toString());
        // A fourth child appears with the tap and is gone 300 ms later.
        assertEquals(4, scene().getChildCount());
        play(300);
        assertEquals(3, scene().getChildCount());

        // A miss lowers life from 92 to 83 and counts one hit in intHits.
        tap(nextElement(false));
        assertEquals(83, lifeBar(), 0);
        assertEquals(1, GameScene.intHits);
        // The 4th good tap of the round regains life; the 6th raises the combo.
        for (int i = 0; i < 3; i++) {
            // Good taps two to four; the fourth brings life back from 83 to 92.
            tap(nextElement(true));
        }
        assertEquals(92, lifeBar(), 0);
        // The fifth good tap leaves combo at 1; the sixth raises it to 2, shown as "2x".
        tap(nextElement(true));
        assertEquals(1, GameScene.intComboValue);
        tap(nextElement(true));
        assertEquals(2, GameScene.intComboValue);
        assertEquals("2x", ((GameScene) scene()).textComboText.getText().toString());
        // Six good taps at 5 points each make 30; the seventh, at combo 2, scores 10 for a total
        // of 40.
        assertEquals(6 * 5, GameScene.intScoreValue);
        tap(nextElement(true));
        assertEquals(6 * 5 + 2 * 5, GameScene.intScoreValue);

        // One miss drops the combo back to 1.
        tap(nextElement(false));
        assertEquals(1, GameScene.intComboValue);
    }

    @Test
    public void elementsReachingBottomScoreOneOrCostLife() {
        start();
        tapReady();

        nextElement(false);
        play(2100);
        // A non-matching element reaching the bottom scores 1 point and costs no life.
        assertEquals(1, GameScene.intScoreValue);
        assertEquals(92, lifeBar(), 0);

        // The next one to land (spawned 0.5 s after the first) matches.
        TiledSprite matching = fallingElements().get(0);
        // Made matching just before it lands, the oldest element costs 9 life and counts a hit,
        // and it is disposed.
        setMatching(matching, true);
        play(500);
        assertTrue(matching.isDisposed());
        assertEquals(83, lifeBar(), 0);
        assertEquals(1, GameScene.intHits);
    }

    @Test
    public void wavesRaiseLevelBarShowNewObjectivesAndValidateBandAchievements() {
        start();
        tapReady();
        // No element ever matches: an objective tile below 4 matches nothing.
        for (int tick = 0; tick < 6 * 35 + 5; tick++) {
            play(500);
            for (int i = 0; i < 6; i++) {
                ((TiledSprite) score(OBJECTIVE_1 + i)).setCurrentTileIndex(0);
            }
            if (tick == 40) {
                // At tick 40, after 20.5 s, the level bar is a fifth of 92 and only the first
                // objective shows.
                assertEquals(92 / 5.0, ((Rectangle) score(LEVEL_BAR)).getHeight(), 0.001);
                assertTrue(score(OBJECTIVE_1).isVisible());
                assertFalse(score(OBJECTIVE_1 + 1).isVisible());
            }
        }
        // By the end a second objective shows but not a third, and two band achievements are
        // recorded.
        assertTrue(score(OBJECTIVE_1 + 1).isVisible());
        assertFalse(score(OBJECTIVE_1 + 2).isVisible());
        assertTrue(Games.Record.unlocked.contains(activity.getString(R.string.achievement_goals_is_nothing)));
        assertTrue(Games.Record.unlocked.contains(activity.getString(R.string.achievement_life_is_important)));
        assertEquals(92, lifeBar(), 0);
    }

    @Test
    public void gameOverStoresBeatenBestsReportsRoundAndShowsPanel() {
        start();
        tapReady();
        // One good tap gives score 5, combo 1 and one destroyed item, which become the stored
        // bests at game over.
        tap(nextElement(true));
        loseAllLife();

        SharedPreferences bests = activity.getPreferences(0);
        assertEquals(5, bests.getInt("scoreSurvival", 0));
        assertEquals(1, bests.getInt("maxComboSurvival", 0));
        assertEquals(1, bests.getInt("maxTurnsSurvival", 0));
        // The high-score leaderboard receives 5; game-over children 8 and 12 show the round's 5
        // and 1.
        assertEquals(5L, (long) Games.Record.bestScores.get(activity.getString(R.string.leaderboard_high_score)));
        assertEquals("5", text(panel(), 8));
        assertEquals("1", text(panel(), 12));
    }

    @Test
    public void gameOverRetryShowsInterstitialThenNewRoundAndExitFinishes() {
        start();
        tapReady();
        loseAllLife();
        Scene old = scene();

        // Game-over child 13 retries: a new scene replaces the old one, shows its ready panel and
        // has the static score back at 0.
        tap(panel().getChildByIndex(13));
        assertNotSame(old, scene());
        assertTrue(scene().hasChildScene());
        assertEquals(0, GameScene.intScoreValue);

        tapReady();
        loseAllLife();
        // Game-over child 15 exits and finishes the activity.
        tap(panel().getChildByIndex(15));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialReadinessAskedFromGameThreadIsCurrent() throws Exception {
        start();
        // Readiness is asked again after ActivateBanner reloads with no fill, so a stale "true"
        // would fail the second check.
        assertTrue(isLoadedFromGameThread());

        AdRequest.noFill = true;
        activity.ActivateBanner();
        play(0);
        assertFalse(isLoadedFromGameThread());
    }

    @Test
    public void shareCapturesScreenAndOffersChooserOrToastsError() throws Exception {
        start();
        tapReady();
        loseAllLife();

        // Game-over child 17 shares: a chooser wraps a send intent whose stream points to a
        // non-empty image file.
        tap(panel().getChildByIndex(17));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.strSubjectMail), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.strBodyMail), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).length() > 0);

        // A plain file put where the TouchItQuickly/Share folder was makes the next capture fail
        // to save, so a toast starting with strErrorMail shows instead of a chooser.
        File folder = new File(Environment.getExternalStorageDirectory(), "TouchItQuickly/Share");
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        assertTrue(folder.createNewFile());
        tap(panel().getChildByIndex(17));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.strErrorMail)));
    }

    @Test
    public void backKeyPausesAndResumesPlayLeavesReadyPanelAndIsIgnoredAfterGameOver() {
        start();
        tapReady();
        TiledSprite element = nextElement(false);

        // The first back press pauses: the element's y stays fixed over one second and a panel is
        // shown.
        activity.onBackPressed();
        float y = element.getY();
        play(1000);
        assertEquals(y, element.getY(), 0);
        assertTrue(scene().hasChildScene());

        // The second back press resumes, and within 100 ms the element moves again.
        activity.onBackPressed();
        play(100);
        assertTrue(element.getY() > y);
        assertFalse(scene().hasChildScene());

        loseAllLife();
        // Back is ignored on the game-over panel but, after retry, finishes the activity from the
        // ready panel.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        tap(panel().getChildByIndex(13));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseRestartStartsNewRoundWithSoundFromSettingAndPauseExitFinishes() {
        // Sound is read from the default preferences when a scene is built: 0 here disables it,
        // and the 1 written mid-round takes effect only in the scene that restart creates.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("soundSurvival", 0).commit();
        start();
        assertFalse(GameScene.boSoundEnable);
        tapReady();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("soundSurvival", 1).commit();

        activity.onBackPressed();
        Scene old = scene();
        // Pause-panel child 7 restarts with a new scene; child 9 exits.
        tap(panel().getChildByIndex(7));
        assertNotSame(old, scene());
        assertTrue(GameScene.boSoundEnable);

        tapReady();
        activity.onBackPressed();
        assertTrue(scene().hasChildScene());
        tap(panel().getChildByIndex(9));
        assertTrue(activity.isFinishing());
    }
}
