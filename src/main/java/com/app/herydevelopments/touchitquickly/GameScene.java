/*
 * Runs one round of a tap-the-matching-tile game on AndEngine. createScene resets the static round
 * counters and stacks three layer entities: one for falling tiles, one for the bottom barrier and
 * one for the HUD. It then builds the life bar, the level bar, the score and combo text and six
 * objective tiles, and shows the ready overlay. A repeating 0.5 s timer drops one tile per tick
 * through GameLogic and AddRectangleWithTension, and pauses after each wave so GenerateObjective
 * can pick new objectives. Each tile's touch handler and move-finished listener use GetScoreDelete
 * or GetScoreBarrier to change score, combo and life. When life reaches zero the timer stops and
 * onGameOver stores records and shows the game-over overlay.
 */
package com.app.herydevelopments.touchitquickly;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

import com.app.herydevelopments.touchitquickly.SceneManager.SceneType;

/**
 * Serves as both the playing scene and its own scene-touch listener. Per-round progress (waves,
 * bars, last picks) lives in instance fields. Round totals and the sound flag live in public
 * static fields, which createScene resets at the start of every round.
 */
public class GameScene extends GenericScene implements IOnSceneTouchListener {

    // ===========================================================
    // Constants
    // ===========================================================

    // Achievement
    final private int ACHIEVEMENT_01 = 1;
    /**
     * Ids handed to gameActivity.ValidateAchievement. ACHIEVEMENT_01 is sent when the ready button
     * is released. 02 to 06 are sent at every wave start inside each objective band above the
     * first. 07 to 11 are sent in the same bands, but only while intHits is still zero.
     */
    final private int ACHIEVEMENT_02 = 2;
    final private int ACHIEVEMENT_03 = 3;
    final private int ACHIEVEMENT_04 = 4;
    final private int ACHIEVEMENT_05 = 5;
    final private int ACHIEVEMENT_06 = 6;
    final private int ACHIEVEMENT_07 = 7;
    final private int ACHIEVEMENT_08 = 8;
    final private int ACHIEVEMENT_09 = 9;
    final private int ACHIEVEMENT_10 = 10;
    final private int ACHIEVEMENT_11 = 11;
    final private int ACHIEVEMENT_12 = 12;

    // Skill
    final private int LEVEL_01 = 5;
    /**
     * Thresholds compared against numIteration, the number of finished waves. Up to LEVEL_01 one
     * objective is shown, each later band adds one, and past LEVEL_05 all six are shown.
     */
    final private int LEVEL_02 = 15;
    final private int LEVEL_03 = 30;
    final private int LEVEL_04 = 45;
    final private int LEVEL_05 = 60;

    /**
     * createScene attaches LAYER_COUNT plain entities as the scene's first children, in this index
     * order. Every getChildByIndex(LAYER_*) call relies on them staying at indices 0 to 2, so
     * anything else must be appended after them.
     */
    final private int LAYER_COUNT = 3;
    final private int LAYER_ELEMENT = 0;
    final private int LAYER_BARRIER = 1;
    final private int LAYER_SCORE = 2;

    // DURATION ELEMENT TO MOVE
    final private float DURATION_MOV = 2.0f;

    // DURATION TO NEW ELEMENT
    final private float DURATION_CREATION = 0.5f;

    /**
     * The camera width is split into PLACES_WIDTH columns with a PIXEL_BETWEEN_PLACES gap. For
     * example, a 480-wide camera gives SIZE = 480 / 6 - 5 = 75.
     */
    final private int PLACES_WIDTH = 6;
    final private int PIXEL_BETWEEN_PLACES = 5;

    /**
     * Counts in timer ticks. Ticks 1 to 30 of a cycle each spawn a tile. Ticks 31 to 35 spawn
     * nothing, and tick 35 starts the next wave, so a wave lasts 35 × 0.5 s = 17.5 s.
     */
    final private int ELEMENTS_WAVE = 30;
    final private int ITERATIONS_ENTRE_WAVE = 5;

    /**
     * CHANGE_COMBO and CHANGE_VIDA are streak lengths of correct taps, read before the counter is
     * incremented. USER_LIFE divides the 92-pixel life bar into steps of 92 / 10 = 9 by integer
     * division.
     */
    final private int CHANGE_COMBO = 5;
    final private int USER_LIFE = 10;
    final private int CHANGE_VIDA = 3;

    // ===========================================================
    // Fields
    // ===========================================================

    public static int intIncrementCombo = 0;
    /**
     * Public static, so these are shared with any other code that reads them, and a new scene
     * instance sees the previous round's values until createScene resets them. intIncrementCombo
     * and intIncrementoVida count correct taps towards the next combo step or life refill. intHits
     * counts every penalty.
     */
    public static int intIncrementoVida = 0;
    public static int intHits = 0;
    public static boolean boSoundEnable = true;

    /**
     * Values ending in Value hold the current round: score, best combo reached, correctly tapped
     * tiles. The intMax* fields hold stored records, loaded from gameActivity in createScene and
     * raised in onGameOver.
     */
    public static int intScoreValue = 0;
    public static int intNewMaxComboValue = 1;
    public static int intComboValue = 1;
    public static int intEleDeadValue = 0;
    public static int intMaxRecordValue = 0;
    public static int intMaxComboValue = 0;
    public static int intMaxEleDeadValue = 0;

    /**
     * Side length in pixels of every falling tile and its death animation, also used as the column
     * pitch minus the gap. It is set in createScene before anything spawns.
     */
    public int SIZE;

    /**
     * gameOver blocks the back key once the round has ended. gameBegin becomes true only when the
     * ready overlay's button is released, and onBackKeyPressed uses it to tell the ready overlay
     * from the pause overlay.
     */
    private static boolean gameOver;
    private static boolean gameBegin;

    /**
     * Modal overlays shown with setChildScene. The pause and ready overlays are built in
     * createScene; the game-over overlay is built only in onGameOver, so its text captures the
     * final values.
     */
    private CameraScene gameOverScene, gameReadyScene, gamePauseScene;

    private Rectangle barrier;

    /**
     * numIteration counts finished waves and picks the objective band. iterObjectiv is the tick
     * position within the current 35-tick cycle; it starts at 1 and is set back to 0 at tick 35,
     * then incremented to 1.
     */
    private int numIteration = 0;
    private int iterObjectiv = 1;

    public Text textComboText, textScoreText;
    private TiledSprite elementObjective1, elementObjective2, elementObjective3, elementObjective4, elementObjective5, elementObjective6;
    private Rectangle lifeBar, levelBar;

    /**
     * The life bar's height is 92 pixels when full. lifeBarValue is the logical life, decreased or
     * increased by lifeBarHitValue (9); the timer ends the round once it is no longer positive.
     */
    private int lifeBarHeight, lifeBarValue, lifeBarHitValue;
    /**
     * levelBarHeight is the full 92-pixel height of the level bar. levelBarHitValue is how much it
     * grows per wave in the current band.
     */
    private double levelBarHeight, levelBarHitValue;
    /**
     * Set by GenerateObjective to the band's wave count, used as the divisor for levelBarHitValue.
     * The value -1 marks the last band, where the bar is simply shown full.
     */
    private double currentCountWave = -1;

    /**
     * levelBarValueAUX accumulates the fill as a double. levelBarValue is its float copy, used as
     * the rectangle height.
     */
    private float levelBarValue;
    private double levelBarValueAUX;

    /**
     * The previous column, tile type and color, kept so that two consecutive spawns never repeat
     * them. All start at -1, so the first pick is always accepted.
     */
    private int lastPosition = -1;
    private int lastTypeElement = -1;
    private int lastColorElement = -1;

    @Override
    public void createScene() {

        // Logs the frame rate periodically while the scene runs.
        engine.registerUpdateHandler(new FPSLogger());

        // The handler returns false, so taps on falling tiles reach them through the registered
        // touch areas.
        setOnSceneTouchListener(this);

        gameOver = false;
        gameBegin = false;

        // Records are loaded before the overlays are built, because the ready and pause overlays
        // print these fields as text at build time.
        intMaxRecordValue = gameActivity.getScore();
        intMaxComboValue = gameActivity.getMaxCombo();
        intMaxEleDeadValue = gameActivity.getMaxDeadElements();

        // Integer division. The tile side equals the column width minus the gap between columns.
        SIZE = (CAMERA_WIDTH / PLACES_WIDTH) - PIXEL_BETWEEN_PLACES;

        // Set values
        intScoreValue = 0;
        // The static counters keep the previous round's values, so they are cleared here before
        // any HUD text or timer tick reads them.
        intNewMaxComboValue = 1;
        intComboValue = 1;
        intEleDeadValue = 0;
        intHits = 0;
        intIncrementoVida = 0;
        intIncrementCombo = 0;

        // Sound follows the stored setting at each round: off when it is 0, on otherwise.
        boSoundEnable = gameActivity.getSound() != 0;

        // All layers
        for (int i = 0; i < LAYER_COUNT; i++) {
            // These three entities become children 0, 1 and 2, matching LAYER_ELEMENT,
            // LAYER_BARRIER and LAYER_SCORE. Attaching anything to the scene before this loop
            // would shift those indices.
            Entity mEntity = new Entity();
            this.attachChild(mEntity);
        }

        //Background
        this.setBackground(new Background(1, 1, 1));

        //Barrier line
        Line line = new Line(MARGIN_WIDTH_L, MARGIN_HEIGHT_T, MARGIN_WIDTH_L + CAMERA_WIDTH, MARGIN_HEIGHT_T, vertexBufferObjectManager);
        // A translucent black line marks the top edge where tiles begin falling, at
        // MARGIN_HEIGHT_T.
        line.setColor(0.00f, 0.00f, 0.00f, 0.54f);
        this.getChildByIndex(LAYER_ELEMENT).attachChild(line);

        //Barrier Rectangle
        barrier = new Rectangle(0, MARGIN_HEIGHT_T + CAMERA_HEIGHT - 30, CAMERA_WIDTH, 50, vertexBufferObjectManager); //barrera
        // The barrier band starts 30 pixels above the bottom of the play area. A tile's move ends
        // at CAMERA_HEIGHT + MARGIN_HEIGHT_T, inside this band, and the band flashes in with a
        // FadeInModifier when a target tile slips past.
        barrier.setColor(0.61f, 0.15f, 0.69f);

        // Game Handler
        this.registerUpdateHandler(new TimerHandler(DURATION_CREATION, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Runs every DURATION_CREATION seconds. The ready overlay is attached with a
                // modal-update flag, so this timer does not advance until the player dismisses it.
                // lifeBarValue is checked first, so a round never spawns another tile once life is
                // gone.
                if (lifeBarValue > 0) {
                    // Ticks 31 to 35 of a cycle fall in this branch and spawn nothing, which gives
                    // a pause between waves. Any tick at 30 or below falls through to GameLogic.
                    if ((iterObjectiv > ELEMENTS_WAVE) && (iterObjectiv <= (ELEMENTS_WAVE + ITERATIONS_ENTRE_WAVE))) {
                        if (iterObjectiv == (ELEMENTS_WAVE + ITERATIONS_ENTRE_WAVE)) {
                            numIteration = numIteration + 1;

                            // GenerateObjective runs before the level bar update because it sets
                            // currentCountWave for the band the new numIteration falls in.
                            GenerateObjective();
                            if (currentCountWave != -1) {
                                // The bar grows by 92 / (count - 1) per wave. With count 6 that is
                                // 18.4, so five waves take it to about 92. The first wave of the
                                // next band adds a step that passes levelBarHeight, so the else
                                // branch below empties the bar again.
                                levelBarHitValue = (levelBarHeight / (currentCountWave - 1));
                                levelBarValueAUX = levelBarValueAUX + levelBarHitValue;
                                levelBarValue = (float) levelBarValueAUX;

                                // The y position is moved up by the same amount the height grows,
                                // so the bottom edge stays at 19 + 92 = 111 and the bar appears to
                                // fill upwards.
                                if (levelBarValue <= levelBarHeight) {
                                    levelBar.setPosition(levelBar.getX(), (float) (levelBarHeight + 19 - levelBarValue));
                                    levelBar.setHeight(levelBarValue);
                                } else {
                                    levelBarValueAUX = 0;
                                    levelBarValue = 0;
                                    levelBar.setPosition(levelBar.getX(), (float) (levelBarHeight + 19));
                                    levelBar.setHeight(levelBarValue);
                                }
                            } else {
                                // Past LEVEL_05 there is no band size to divide by, so the bar is
                                // drawn full from y 19.
                                levelBarValue = (float) levelBarHeight ;
                                levelBar.setPosition(levelBar.getX(), 19);
                                levelBar.setHeight(levelBarValue);
                            }

                            // Reset to 0 so the increment below makes the next tick number 1, the
                            // first spawn of the new wave.
                            iterObjectiv = 0;
                        }
                    } else
                        GameLogic();

                    // Runs after both branches. For example, after tick 30 iterObjectiv becomes
                    // 31, which enters the pause branch on the next tick.
                    iterObjectiv = iterObjectiv + 1;
                } else {
                    // The timer removes itself at game over, so onGameOver runs once and no more
                    // tiles spawn.
                    unregisterUpdateHandler(pTimerHandler);

                    // The fill is cleared here in case lifeBarValue dropped to zero or below while
                    // the rectangle still had some height.
                    lifeBar.setHeight(0);
                    onGameOver();
                }
            }
        }));


        // Attacher Barriers
        this.getChildByIndex(LAYER_BARRIER).attachChild(barrier);

        int lifeBarMarginWidth = 157;
        int lifeBarMarginHeight = 15;
        int lifeBarPosX = CAMERA_WIDTH - lifeBarMarginWidth - 45;
        int lifeBarMaxSizeHeight = 100;
        int lifeBarThickness = 4;

        // The inner fill is 100 - 2 × 4 = 92 pixels, so it sits inside the frame starting at y 19.
        lifeBarHeight = 92;
        lifeBarValue = 92;
        // Integer division: 92 / 10 = 9. Ten penalties take life from 92 to 2, and the
        // small-remainder check in the penalty code then zeroes it, so the tenth penalty ends the
        // round.
        lifeBarHitValue = (lifeBarValue / USER_LIFE);

        Rectangle mLineLifeLeft = new Rectangle(lifeBarPosX, lifeBarMarginHeight, lifeBarThickness, lifeBarMaxSizeHeight, vertexBufferObjectManager);
        mLineLifeLeft.setColor(0, 0, 0, 0.87f);

        Rectangle mLineLifeRight = new Rectangle(lifeBarPosX + 25, lifeBarMarginHeight, lifeBarThickness, lifeBarMaxSizeHeight, vertexBufferObjectManager);
        mLineLifeRight.setColor(0, 0, 0, 0.87f);

        Rectangle mLineLifeTop = new Rectangle(lifeBarPosX + lifeBarThickness, lifeBarMarginHeight, 21, lifeBarThickness, vertexBufferObjectManager);
        mLineLifeTop.setColor(0, 0, 0, 0.87f);

        Rectangle mLineLifeBottom = new Rectangle(lifeBarPosX + lifeBarThickness, lifeBarMarginHeight + lifeBarMaxSizeHeight - lifeBarThickness , 21, lifeBarThickness, vertexBufferObjectManager);
        mLineLifeBottom.setColor(0, 0, 0, 0.87f);

        // The fill shares the frame's inner x and begins 4 pixels below the frame top, directly
        // beneath the top line.
        lifeBar = new Rectangle(lifeBarPosX + lifeBarThickness, lifeBarMarginHeight + 4, 21, lifeBarValue, vertexBufferObjectManager);
        lifeBar.setColor(0.95f, 0.26f, 0.21f);

        // All HUD pieces go on the score layer, which is attached last and therefore drawn above
        // falling tiles and the barrier.
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLifeTop);
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLifeLeft);
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLifeBottom);
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLifeRight);
        this.getChildByIndex(LAYER_SCORE).attachChild(lifeBar);

        // The level gauge reuses the life gauge's frame dimensions and sits 35 pixels to its left.
        int levelBarSizeHeight = 92;
        int levelBarMarginHeight = 15;
        int levelBarMarginWidth = lifeBarPosX - 25 - 10;
        int levelBarMaxSizeHeight = 100;
        levelBarHeight = levelBarSizeHeight;
        levelBarValue = 0;

        Rectangle mLineLevelLeft = new Rectangle(levelBarMarginWidth, levelBarMarginHeight, lifeBarThickness, levelBarMaxSizeHeight, vertexBufferObjectManager);
        mLineLevelLeft.setColor(0, 0, 0, 0.87f);

        Rectangle mLineLevelRight = new Rectangle(levelBarMarginWidth + 25, levelBarMarginHeight, lifeBarThickness, levelBarMaxSizeHeight, vertexBufferObjectManager);
        mLineLevelRight.setColor(0, 0, 0, 0.87f);

        Rectangle mLineLevelTop = new Rectangle(levelBarMarginWidth + lifeBarThickness, levelBarMarginHeight, 21, lifeBarThickness, vertexBufferObjectManager);
        mLineLevelTop.setColor(0, 0, 0, 0.87f);

        Rectangle mLineLevelBottom = new Rectangle(levelBarMarginWidth + lifeBarThickness, levelBarMarginHeight + levelBarMaxSizeHeight - lifeBarThickness , 21, lifeBarThickness, vertexBufferObjectManager);
        mLineLevelBottom.setColor(0, 0, 0, 0.87f);

        // The level fill starts with zero height at the bottom of its frame, y = 115. The timer
        // later repositions it each wave.
        levelBar = new Rectangle(levelBarMarginWidth + lifeBarThickness, levelBarMarginHeight + levelBarMaxSizeHeight, 21, levelBarValue, vertexBufferObjectManager);
        levelBar.setColor(0.29f, 0.68f, 0.31f);

        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLevelTop);
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLevelLeft);
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLevelBottom);
        this.getChildByIndex(LAYER_SCORE).attachChild(mLineLevelRight);
        this.getChildByIndex(LAYER_SCORE).attachChild(levelBar);

        // Passing the string length as the capacity sizes the Text's buffer to the localized label
        // exactly.
        final Text textScoreLabel = new Text(16, 10, resourceManager.mFont2, this.gameActivity.getString(R.string.strScoreLabelScreen), this.gameActivity.getString(R.string.strScoreLabelScreen).length(), this.vertexBufferObjectManager);
        textScoreLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textScoreLabel.setColor(0, 0, 0, 0.87f);
        this.getChildByIndex(LAYER_SCORE).attachChild(textScoreLabel);

        // "999999999" reserves room for nine characters in the Text buffer; the real score is
        // written immediately after.
        textScoreText = new Text(16, 20, resourceManager.mFont1, "999999999", "999999999".length(), this.vertexBufferObjectManager);
        textScoreText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textScoreText.setColor(0, 0, 0, 0.87f);
        textScoreText.setText("" + intScoreValue);
        this.getChildByIndex(LAYER_SCORE).attachChild(textScoreText);

        final Text textComboLabel = new Text(16, 70, resourceManager.mFont2, this.gameActivity.getString(R.string.strComboLabelScreen), this.gameActivity.getString(R.string.strComboLabelScreen).length(), this.vertexBufferObjectManager);
        textComboLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textComboLabel.setColor(0, 0, 0, 0.87f);
        this.getChildByIndex(LAYER_SCORE).attachChild(textComboLabel);//combo

        // Capacity covers nine digits plus the "x" suffix, as written by setText below and in the
        // touch handlers.
        textComboText = new Text(16, 70 + 10, resourceManager.mFont1, "999999999X", "999999999X".length(), this.vertexBufferObjectManager);
        textComboText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textComboText.setColor(0, 0, 0, 0.87f);
        textComboText.setText("" + intComboValue + "x");
        this.getChildByIndex(LAYER_SCORE).attachChild(textComboText);//combo

        // The objective grid starts 157 pixels from the right edge of the camera, left-aligned
        // with its label.
        int labelObjective = CAMERA_WIDTH - lifeBarMarginWidth;

        final Text textObjectiveLabel = new Text(labelObjective, 10, resourceManager.mFont2, this.gameActivity.getString(R.string.strGoalLabelScreen), this.gameActivity.getString(R.string.strGoalLabelScreen).length(), this.vertexBufferObjectManager);
        textObjectiveLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textObjectiveLabel.setColor(0, 0, 0, 0.87f);
        this.getChildByIndex(LAYER_SCORE).attachChild(textObjectiveLabel);

        // Two rows of three 45-pixel tiles with 3-pixel gaps. Column offsets are 0, 48 and 96, and
        // the second row is 48 pixels lower.
        int sizeObjetive = 45;
        int separacionObjetive = 3;
        int xObjetive = labelObjective;
        int yObjetive = 30;

        elementObjective1 = new TiledSprite(xObjetive, yObjetive, sizeObjetive, sizeObjetive, (ITiledTextureRegion) resourceManager.mSVGTinyTextureRegions, this.vertexBufferObjectManager);
        elementObjective2 = new TiledSprite(xObjetive + sizeObjetive + separacionObjetive, yObjetive, sizeObjetive, sizeObjetive, (ITiledTextureRegion) resourceManager.mSVGTinyTextureRegions, this.vertexBufferObjectManager);
        elementObjective3 = new TiledSprite(xObjetive + (sizeObjetive * 2) + (separacionObjetive * 2), yObjetive, sizeObjetive, sizeObjetive, (ITiledTextureRegion) resourceManager.mSVGTinyTextureRegions, this.vertexBufferObjectManager);
        elementObjective4 = new TiledSprite(xObjetive, yObjetive + sizeObjetive + separacionObjetive, sizeObjetive, sizeObjetive, (ITiledTextureRegion) resourceManager.mSVGTinyTextureRegions, this.vertexBufferObjectManager);
        elementObjective5 = new TiledSprite(xObjetive + sizeObjetive + separacionObjetive, yObjetive + sizeObjetive + separacionObjetive, sizeObjetive, sizeObjetive, (ITiledTextureRegion) resourceManager.mSVGTinyTextureRegions, this.vertexBufferObjectManager);
        elementObjective6 = new TiledSprite(xObjetive + (sizeObjetive * 2) + (separacionObjetive * 2), yObjetive + sizeObjetive + separacionObjetive, sizeObjetive, sizeObjetive, (ITiledTextureRegion) resourceManager.mSVGTinyTextureRegions, this.vertexBufferObjectManager);

        this.getChildByIndex(LAYER_SCORE).attachChild(elementObjective1);
        this.getChildByIndex(LAYER_SCORE).attachChild(elementObjective2);
        this.getChildByIndex(LAYER_SCORE).attachChild(elementObjective3);
        this.getChildByIndex(LAYER_SCORE).attachChild(elementObjective4);
        this.getChildByIndex(LAYER_SCORE).attachChild(elementObjective5);
        this.getChildByIndex(LAYER_SCORE).attachChild(elementObjective6);

        // Hidden until GenerateObjective decides how many objectives the current band shows.
        // Visibility also decides which objectives count in GetScoreDelete and GetScoreBarrier.
        elementObjective1.setVisible(false);
        elementObjective2.setVisible(false);
        elementObjective3.setVisible(false);
        elementObjective4.setVisible(false);
        elementObjective5.setVisible(false);
        elementObjective6.setVisible(false);

        // Must come after the six objective sprites exist. With numIteration at 0 this shows one
        // objective and sets currentCountWave to 6.
        GenerateObjective();

        // The ready overlay is built last because SetReadyScene also attaches it as the child
        // scene, holding the round until the player starts it.
        SetGamePauseScene();
        SetReadyScene();
    }

    /**
     * Spawns one falling tile. Color is picked first because typeElement restricts the tile index
     * to that color's block of four.
     */
    private void GameLogic() {

        int color = colorElement();
        float position = positionElement();
        int type = typeElement(color);

        AddRectangleWithTension(DURATION_MOV, position, type, color);
    }

    /**
     * Re-rolls all six objective tiles every wave, even hidden ones. It then makes the first N
     * visible for the band that numIteration lies in and sends the matching achievement checks.
     * The ranges are disjoint and together cover every non-negative numIteration, so exactly one
     * block runs.
     */
    private void GenerateObjective() {

        int elementIni = 4 ;
        int elementFin = 15 ;

        // Tile indices 4 to 15 in the small texture. An objective with index k matches a falling
        // tile of index k - 4, so 4 to 15 covers element tiles 0 to 11. Objectives are rolled
        // independently and may repeat.
        int element1 = MathUtils.random(elementIni, elementFin);
        int element2 = MathUtils.random(elementIni, elementFin);
        int element3 = MathUtils.random(elementIni, elementFin);
        int element4 = MathUtils.random(elementIni, elementFin);
        int element5 = MathUtils.random(elementIni, elementFin);
        int element6 = MathUtils.random(elementIni, elementFin);

        elementObjective1.setCurrentTileIndex(element1);
        elementObjective2.setCurrentTileIndex(element2);
        elementObjective3.setCurrentTileIndex(element3);
        elementObjective4.setCurrentTileIndex(element4);
        elementObjective5.setCurrentTileIndex(element5);
        elementObjective6.setCurrentTileIndex(element6);

        // Waves 0 to 5 show one objective and give the level bar 6 steps. No achievement is sent
        // in this first band.
        if (numIteration <= LEVEL_01) {
            currentCountWave = 6.0;
            elementObjective1.setVisible(true);
            elementObjective2.setVisible(false);
            elementObjective3.setVisible(false);
            elementObjective4.setVisible(false);
            elementObjective5.setVisible(false);
            elementObjective6.setVisible(false);
        }

        // Bands 2 to 5 each add one visible objective. Each achievement call here repeats on every
        // wave of the band. The no-hit variant is sent only if no penalty has happened yet in this
        // round.
        if ((numIteration > LEVEL_01) && (numIteration <= LEVEL_02)) {
            currentCountWave = 10.0;
            elementObjective1.setVisible(true);
            elementObjective2.setVisible(true);
            elementObjective3.setVisible(false);
            elementObjective4.setVisible(false);
            elementObjective5.setVisible(false);
            elementObjective6.setVisible(false);
            gameActivity.ValidateAchievement(ACHIEVEMENT_02);//CHECK ACHIEVEMENT 02
            if (intHits == 0) {
                gameActivity.ValidateAchievement(ACHIEVEMENT_07);//CHECK ACHIEVEMENT 07
            }
        }

        if ((numIteration > LEVEL_02) && (numIteration <= LEVEL_03)) {
            currentCountWave = 15.0;
            elementObjective1.setVisible(true);
            elementObjective2.setVisible(true);
            elementObjective3.setVisible(true);
            elementObjective4.setVisible(false);
            elementObjective5.setVisible(false);
            elementObjective6.setVisible(false);
            gameActivity.ValidateAchievement(ACHIEVEMENT_03);//CHECK ACHIEVEMENT 03
            if (intHits == 0) {
                gameActivity.ValidateAchievement(ACHIEVEMENT_08);//CHECK ACHIEVEMENT 08
            }
        }

        if ((numIteration > LEVEL_03) && (numIteration <= LEVEL_04)) {
            currentCountWave = 15.0;
            elementObjective1.setVisible(true);
            elementObjective2.setVisible(true);
            elementObjective3.setVisible(true);
            elementObjective4.setVisible(true);
            elementObjective5.setVisible(false);
            elementObjective6.setVisible(false);
            gameActivity.ValidateAchievement(ACHIEVEMENT_04);//CHECK ACHIEVEMENT 04
            if (intHits == 0) {
                gameActivity.ValidateAchievement(ACHIEVEMENT_09);//CHECK ACHIEVEMENT 09
            }
        }

        if ((numIteration > LEVEL_04) && (numIteration <= LEVEL_05)) {
            currentCountWave = 15.0;
            elementObjective1.setVisible(true);
            elementObjective2.setVisible(true);
            elementObjective3.setVisible(true);
            elementObjective4.setVisible(true);
            elementObjective5.setVisible(true);
            elementObjective6.setVisible(false);
            gameActivity.ValidateAchievement(ACHIEVEMENT_05);//CHECK ACHIEVEMENT 05
            if (intHits == 0) {
                gameActivity.ValidateAchievement(ACHIEVEMENT_10);//CHECK ACHIEVEMENT 10
            }
        }

        // Past LEVEL_05 all six objectives are visible. currentCountWave = -1 makes the timer draw
        // the level bar full instead of stepping it.
        if ((numIteration > LEVEL_05)) {
            currentCountWave = -1;
            elementObjective1.setVisible(true);
            elementObjective2.setVisible(true);
            elementObjective3.setVisible(true);
            elementObjective4.setVisible(true);
            elementObjective5.setVisible(true);
            elementObjective6.setVisible(true);
            gameActivity.ValidateAchievement(ACHIEVEMENT_06);//CHECK ACHIEVEMENT 06
            if (intHits == 0) {
                gameActivity.ValidateAchievement(ACHIEVEMENT_11);//CHECK ACHIEVEMENT 11
            }
        }
    }

    /**
     * Picks a column other than the previous one by drawing again recursively on a repeat, then
     * converts it to a left x. For example, column 2 with SIZE 75 gives MARGIN_WIDTH_L + 2 + 80 ×
     * 2 = MARGIN_WIDTH_L + 162.
     */
    private int positionElement() {

        int position = MathUtils.random(0, PLACES_WIDTH - 1);

        // With six columns and one excluded, each retry succeeds with probability 5/6, so the
        // recursion stays shallow.
        if (position == lastPosition)
            return positionElement();

        lastPosition = position;

        // PIXEL_BETWEEN_PLACES / 2 is integer 2, centering each tile in its column gap. The pitch
        // is SIZE + 5 per column.
        int value = (MARGIN_WIDTH_L + PIXEL_BETWEEN_PLACES / 2) + ((SIZE + PIXEL_BETWEEN_PLACES) * position);
        return value;
    }

    /**
     * Returns 0, 1 or 2, never the same as the previous spawn's color. Only a fresh, non-repeating
     * draw updates lastColorElement, and a retry returns whatever the recursive call chose.
     */
    private int colorElement() {

        int color = MathUtils.random(0, 2);
        if (color == lastColorElement)
            color = colorElement();
        else
            lastColorElement = color;

        return (color);
    }

    /**
     * Each color owns four consecutive tiles. For example, color 2 yields 8 to 11. The result is
     * always in 0 to 11, the range that the objective tiles 4 to 15 map onto.
     */
    private int typeElement(int color) {

        int type = MathUtils.random(0, 3) + (color * 4);

        if (type == lastTypeElement)
            type = typeElement(color);
        else
            lastTypeElement = type;

        return (type);
    }

    /**
     * Creates a falling tile sprite with its own tap handler and a linear MoveModifier that
     * carries it down over pDelay seconds. The tile is removed either when tapped or when the move
     * finishes. The color parameter is final so the touch handler can pick the matching death
     * animation.
     */
    private void AddRectangleWithTension(float pDelay, float position, int type, final int color) {

        final TiledSprite rectangle = new TiledSprite(0, 0, SIZE, SIZE, (ITiledTextureRegion) resourceManager.mSVGElementsTextureRegions, this.vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Any touch action on the tile gets here. Once the first one disposes the sprite,
                // this guard turns later calls for the same sprite into a no-op, so a tile is
                // scored at most once.
                if (!this.isDisposed()) {

                    // Clearing modifiers stops the fall, so the move-finished listener, which
                    // handles tiles that reach the bottom, does not also run for a tapped tile.
                    this.clearEntityModifiers();
                    this.clearUpdateHandlers();
                    this.setVisible(false);
                    // Detached from the tile layer and unregistered as a touch area, so it is
                    // neither drawn nor hit-tested again.
                    GameScene.this.getChildByIndex(LAYER_ELEMENT).detachChild(this);
                    GameScene.this.unregisterTouchArea(this);
                    this.dispose();

                    // Death animations are indexed by the tile's color, 0 to 2, as passed in from
                    // colorElement.
                    TiledTextureRegion tiledTextureRegion = (TiledTextureRegion) resourceManager.mSVGTextureRegionsDead[color];
                    // Scene touch position minus the local touch offset gives the tile's top-left
                    // corner, so the animation appears exactly where the tile was.
                    final AnimatedSprite dead = new AnimatedSprite(pSceneTouchEvent.getX() - pTouchAreaLocalX, pSceneTouchEvent.getY() - pTouchAreaLocalY, SIZE, SIZE, tiledTextureRegion, this.getVertexBufferObjectManager());

                    // Attached to the scene root after the three layers, which keeps their indices
                    // intact and draws the animation above everything else.
                    GameScene.this.attachChild(dead);
                    // Plays frames 0 and 1 for 100 ms each, once. When it finishes, the sprite is
                    // detached through runOnUpdateThread, because the finish callback fires while
                    // the entity tree is being updated.
                    dead.animate(new long[]{100, 100}, 0, 1, false, new AnimatedSprite.IAnimationListener() {
                        @Override
                        public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
                        }

                        @Override
                        public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
                        }

                        @Override
                        public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
                        }

                        @Override
                        public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
                            GameScene.this.engine.runOnUpdateThread(new Runnable() {
                                @Override
                                public void run() {
                                    GameScene.this.detachChild(dead);
                                }
                            });
                        }
                    });

                    // The tile index is read before scoring. A visible objective showing index + 4
                    // makes this a correct tap.
                    boolean OKElement = GetScoreDelete(this.getCurrentTileIndex());
                    if (OKElement) {

                        if (boSoundEnable)
                            resourceManager.mHitGood.play();

                        intEleDeadValue = intEleDeadValue + 1;
                        // Points are added with the combo in force before this tap. For example,
                        // at combo 3 a correct tap adds 15.
                        intScoreValue = intScoreValue + (5 * intComboValue);

                        // The streak counter is tested before it is incremented. Combo therefore
                        // first rises on the 6th consecutive correct tap (counter at 5), and then
                        // every 5th tap after that. A penalty resets the combo to 1 but leaves
                        // this counter as it is.
                        if (intIncrementCombo == CHANGE_COMBO) {
                            intIncrementCombo = 0;
                            intComboValue = intComboValue + 1;

                            if (intNewMaxComboValue < intComboValue)
                                intNewMaxComboValue = intComboValue;
                        }
                        intIncrementCombo = intIncrementCombo + 1;

                        // Same pattern with CHANGE_VIDA 3. The first refill comes on the 4th
                        // correct tap, then every 3rd. A refill only happens while the bar is
                        // below full.
                        if (intIncrementoVida == CHANGE_VIDA) {
                            intIncrementoVida = 0;

                            if (lifeBar.getHeight() < lifeBarHeight) {

                                // Adds back one 9-pixel step. Because life only moves in 9-pixel
                                // steps from 92, it cannot rise above 92.
                                lifeBarValue = lifeBarValue + lifeBarHitValue;

                                if (lifeBarValue >= 0) {
                                    // The height grows while y drops by the same amount, keeping
                                    // the bar's bottom edge fixed. For example, going from 83 to
                                    // 92 moves y from 28 to 19.
                                    lifeBar.setPosition(lifeBar.getX(), (lifeBar.getY() + (lifeBar.getHeight() - lifeBarValue)));
                                    lifeBar.setHeight(lifeBarValue);

                                    if (lifeBar.getHeight() < lifeBarHitValue) {
                                        lifeBar.setHeight(0);
                                        lifeBarValue = 0;
                                    }
                                }
                            }
                        }
                        intIncrementoVida = intIncrementoVida + 1;
                    } else {
                        // A wrong tap counts as a penalty: the hit count goes up, the combo drops
                        // to 1, and life loses 9 pixels.
                        intHits = intHits + 1;
                        intComboValue = 1;

                        if (boSoundEnable)
                            resourceManager.mHitBad.play();

                        // lifeBarValue holds the logical life. The timer compares it against zero
                        // to decide when the round ends.
                        lifeBarValue = lifeBarValue - lifeBarHitValue;

                        if (lifeBar.getHeight() < lifeBarValue) {
                            lifeBar.setHeight(0);
                        } else
                        if (lifeBarValue >= 0) {

                                // Shortening the fill by moving its top down by the lost amount
                                // keeps the bottom edge fixed. For example, going from 92 to 83
                                // moves y from 19 to 28.
                                lifeBar.setPosition(lifeBar.getX(), (lifeBar.getY() + (lifeBar.getHeight() - lifeBarValue)));
                                lifeBar.setHeight(lifeBarValue);

                                // A sliver smaller than one step counts as no life. After ten
                                // penalties, 2 pixels remain, so both the bar and lifeBarValue
                                // become 0 and the next tick ends the round.
                                if (lifeBar.getHeight() < lifeBarHitValue) {
                                    lifeBar.setHeight(0);
                                    lifeBarValue = 0;
                                }
                            }
                    }
                    // The HUD text is refreshed after both branches so score and combo always show
                    // the result of this tap.
                    textScoreText.setText("" + intScoreValue);
                    textComboText.setText("" + intComboValue + "x");
                }
                return true;
            }
        };

        // Sets the tile to the index chosen by typeElement. That index is what GetScoreDelete and
        // GetScoreBarrier later compare against the objectives.
        rectangle.setCurrentTileIndex(type);

        // The x stays fixed while y runs from MARGIN_HEIGHT_T to CAMERA_HEIGHT + MARGIN_HEIGHT_T
        // over DURATION_MOV (2 s) at constant speed. A tile still moving when the next spawns
        // shares the screen with it.
        rectangle.registerEntityModifier(new MoveModifier(pDelay, position, position, MARGIN_HEIGHT_T, CAMERA_HEIGHT + MARGIN_HEIGHT_T, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

                // Reaching the bottom is the reverse of tapping: a tile matching no visible
                // objective earns 1 point, while a target tile slipping past costs a penalty.
                boolean OKElement = GetScoreBarrier(rectangle.getCurrentTileIndex());
                if (OKElement) {
                    // Letting a non-target pass adds a flat point. It does not touch the combo or
                    // streak counters.
                    intScoreValue = intScoreValue + 1;//1 point
                } else {
                    // A missed target costs the same as a wrong tap: a hit, a combo reset and a
                    // 9-pixel life step.
                    intHits = intHits + 1;
                    intComboValue = 1;

                    if (boSoundEnable)
                        resourceManager.mHitBad.play();

                    lifeBarValue = lifeBarValue - lifeBarHitValue;

                    if (lifeBar.getHeight() < lifeBarValue) {
                        lifeBar.setHeight(0);
                    } else
                    if (lifeBarValue >= 0) {

                            lifeBar.setPosition(lifeBar.getX(), (lifeBar.getY() + (lifeBar.getHeight() - lifeBarValue)));
                            lifeBar.setHeight(lifeBarValue);

                            if (lifeBar.getHeight() < lifeBarHitValue) {
                                lifeBar.setHeight(0);
                                lifeBarValue = 0;
                            }
                        }

                    // Any running barrier flash is cleared before the fade-in restarts, so rapid
                    // misses each replay it from the start.
                    barrier.clearEntityModifiers();
                    barrier.registerEntityModifier(new FadeInModifier(0.1f));
                }

                textScoreText.setText("" + intScoreValue);
                textComboText.setText("" + intComboValue + "x");

                // Removal is deferred to the update thread because this listener runs during the
                // tile's own modifier update.
                GameScene.this.engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against a sprite already disposed, for example by the tap
                        // handler, before this runnable runs.
                        if (!rectangle.isDisposed()) {
                            rectangle.clearEntityModifiers();
                            rectangle.clearUpdateHandlers();
                            GameScene.this.getChildByIndex(LAYER_ELEMENT).detachChild(rectangle);
                            GameScene.this.unregisterTouchArea(rectangle);
                            rectangle.setVisible(false);
                            rectangle.dispose();
                        }
                    }
                });
            }
        }, EaseLinear.getInstance()));

        // The touch area is registered on this scene, not on a layer, so onBackKeyPressed and
        // overlays do not affect it. Removal must unregister it the same way.
        this.getChildByIndex(LAYER_ELEMENT).attachChild(rectangle);
        this.registerTouchArea(rectangle);
    }

    /**
     * True when any visible objective's tile index minus 4 equals the tapped tile's index. Hidden
     * objectives are ignored, so only the band's active objectives count.
     */
    private boolean GetScoreDelete(int elementTileIndex) {

        if (((elementObjective1.isVisible()) && (elementObjective1.getCurrentTileIndex() >= 4) && (elementTileIndex == (elementObjective1.getCurrentTileIndex() - 4))) ||
                ((elementObjective2.isVisible()) && (elementObjective2.getCurrentTileIndex() >= 4) && (elementTileIndex == (elementObjective2.getCurrentTileIndex() - 4))) ||
                ((elementObjective3.isVisible()) && (elementObjective3.getCurrentTileIndex() >= 4) && (elementTileIndex == (elementObjective3.getCurrentTileIndex() - 4))) ||
                ((elementObjective4.isVisible()) && (elementObjective4.getCurrentTileIndex() >= 4) && (elementTileIndex == (elementObjective4.getCurrentTileIndex() - 4))) ||
                ((elementObjective5.isVisible()) && (elementObjective5.getCurrentTileIndex() >= 4) && (elementTileIndex == (elementObjective5.getCurrentTileIndex() - 4))) ||
                ((elementObjective6.isVisible()) && (elementObjective6.getCurrentTileIndex() >= 4) && (elementTileIndex == (elementObjective6.getCurrentTileIndex() - 4)))) {
            return true;
        }

        return false;
    }

    /**
     * The exact logical negation of GetScoreDelete: true when no visible objective matches. Any
     * change to the matching rule must be made in both methods to keep tap and pass-through
     * scoring opposite.
     */
    private boolean GetScoreBarrier(int elementTileIndex) {

        if (((!elementObjective1.isVisible()) || (elementObjective1.getCurrentTileIndex() < 4) || (elementTileIndex != (elementObjective1.getCurrentTileIndex() - 4))) &&
                ((!elementObjective2.isVisible()) || (elementObjective2.getCurrentTileIndex() < 4) || (elementTileIndex != (elementObjective2.getCurrentTileIndex() - 4))) &&
                ((!elementObjective3.isVisible()) || (elementObjective3.getCurrentTileIndex() < 4) || (elementTileIndex != (elementObjective3.getCurrentTileIndex() - 4))) &&
                ((!elementObjective4.isVisible()) || (elementObjective4.getCurrentTileIndex() < 4) || (elementTileIndex != (elementObjective4.getCurrentTileIndex() - 4))) &&
                ((!elementObjective5.isVisible()) || (elementObjective5.getCurrentTileIndex() < 4) || (elementTileIndex != (elementObjective5.getCurrentTileIndex() - 4))) &&
                ((!elementObjective6.isVisible()) || (elementObjective6.getCurrentTileIndex() < 4) || (elementTileIndex != (elementObjective6.getCurrentTileIndex() - 4)))) {
            return true;
        }

        return false;
    }

    /**
     * Called once, from the timer after it unregisters itself. Records are raised and persisted
     * before the game-over overlay is built, so the overlay shows the updated bests next to this
     * round's values.
     */
    private void onGameOver() {

        gameOver = true;

        if (boSoundEnable)
            resourceManager.mGameOverSound.play();

        // Each record is compared and saved separately, so a round can set a new best combo
        // without a new best score.
        if (intScoreValue > intMaxRecordValue) {
            intMaxRecordValue = intScoreValue;
            gameActivity.setScore(intMaxRecordValue);
        }

        if (intNewMaxComboValue > intMaxComboValue) {
            intMaxComboValue = intNewMaxComboValue;
            gameActivity.setMaxCombo(intMaxComboValue);
        }

        if (intEleDeadValue > intMaxEleDeadValue) {
            intMaxEleDeadValue = intEleDeadValue;
            gameActivity.setMaxDeadElements(intMaxEleDeadValue);
        }

        // Reports the round's totals to the activity whether or not a record was broken.
        gameActivity.EnteredScore(intScoreValue, intNewMaxComboValue, intEleDeadValue);

        // Building the overlay here, rather than in createScene, lets its text capture the final
        // score, combo and tile count.
        SetGameOverScene();
        setChildScene(gameOverScene, false, true, true);
    }

    //New Game
    private void SetReadyScene() {
        // Centers the end-screen panel in the camera. The three other overlays use the same
        // computation, so they line up.
        float mLabelX = (CAMERA_WIDTH - resourceManager.endScreenTextureRegion.getWidth()) / 2;
        float mLabelY = (CAMERA_HEIGHT - resourceManager.endScreenTextureRegion.getHeight()) / 2;

        gameReadyScene = new CameraScene(camera);

        final Sprite screenReady = new Sprite(mLabelX, mLabelY, resourceManager.endScreenTextureRegion, vertexBufferObjectManager);
        screenReady.setScale(1.0f);
        gameReadyScene.attachChild(screenReady);

        float margenX = 30;
        // The panel width minus 60 pixels of margin is split into four columns. The record texts
        // use columns 0, 2 and 3.
        float textX = (resourceManager.endScreenTextureRegion.getWidth() - (margenX * 2)) / 4;

        Text textRecordLabel = new Text(mLabelX + ((textX * 0) + margenX), mLabelY + 175, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordScore), vertexBufferObjectManager);
        textRecordLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecordLabel.setColor(0, 0, 0, 0.87f);
        gameReadyScene.attachChild(textRecordLabel);

        // This Text constructor takes its buffer capacity from the initial string, so "999999999"
        // reserves nine characters for the record written just below.
        Text textRecord = new Text(mLabelX + ((textX * 0) + margenX), mLabelY + 185, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textRecord.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecord.setColor(0, 0, 0, 0.87f);
        textRecord.setText("" + intMaxRecordValue);
        gameReadyScene.attachChild(textRecord);

        Text textMaxComboLabel = new Text(mLabelX + ((textX * 2) + margenX), mLabelY + 175, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordCombo), vertexBufferObjectManager);
        textMaxComboLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxComboLabel.setColor(0, 0, 0, 0.87f);
        gameReadyScene.attachChild(textMaxComboLabel);

        Text textMaxCombo = new Text(mLabelX + ((textX * 2) + margenX), mLabelY + 185, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxCombo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxCombo.setColor(0, 0, 0, 0.87f);
        textMaxCombo.setText("" + intMaxComboValue);
        gameReadyScene.attachChild(textMaxCombo);

        Text textMaxDeadElementsLabel = new Text(mLabelX + ((textX * 3) + margenX), mLabelY + 175, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordDeadElements), vertexBufferObjectManager);
        textMaxDeadElementsLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElementsLabel.setColor(0, 0, 0, 0.87f);
        gameReadyScene.attachChild(textMaxDeadElementsLabel);

        Text textMaxDeadElements = new Text(mLabelX + ((textX * 3) + margenX), mLabelY + 185, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxDeadElements.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElements.setColor(0, 0, 0, 0.87f);
        textMaxDeadElements.setText("" + intMaxEleDeadValue);
        gameReadyScene.attachChild(textMaxDeadElements);

        // The button sits 5 pixels below the panel's bottom edge.
        float mPosYButton = screenReady.getHeight() + mLabelY + 5;

        final Sprite button1Ready = new Sprite(mLabelX, mPosYButton, resourceManager.endScreenButtonTextureRegion1, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acting only on release means a press that slides off the button and back is
                // still a single start.
                if (pSceneTouchEvent.isActionUp()) {
                    // Removing the overlay lets the modal-update hold lapse, so the timer starts
                    // spawning on the next update.
                    clearChildScene();
                    gameBegin = true;

                    //CHECK ACHIEVEMENT 01
                    gameActivity.ValidateAchievement(ACHIEVEMENT_01);
                }
                return true;
            }
        };
        button1Ready.setScale(1.0f);

        gameReadyScene.registerTouchArea(button1Ready);
        gameReadyScene.attachChild(button1Ready);

        Text button1ReadyText = new Text(0, mPosYButton + 20, resourceManager.mFont5, this.gameActivity.getString(R.string.strButton1Ready), new TextOptions(HorizontalAlign.CENTER), this.vertexBufferObjectManager);
        // The label is centered on the camera rather than on the button sprite, and vertically
        // centered on the button's height.
        button1ReadyText.setX((CAMERA_WIDTH / 2) - (button1ReadyText.getWidth() / 2));
        button1ReadyText.setY((mPosYButton - (button1ReadyText.getHeight() / 2)) + (button1Ready.getHeight() / 2));
        gameReadyScene.attachChild(button1ReadyText);

        gameReadyScene.setBackgroundEnabled(false);

        // The overlay is attached immediately: draw is not modal, but updates and touches are, so
        // the round waits under it.
        setChildScene(gameReadyScene, false, true, true);
    }

    private void SetGameOverScene() {
        float mLabelX = (CAMERA_WIDTH - resourceManager.endScreenTextureRegion.getWidth()) / 2;
        float mLabelY = (CAMERA_HEIGHT - resourceManager.endScreenTextureRegion.getHeight()) / 2;

        gameOverScene = new CameraScene(camera);

        final Sprite screen = new Sprite(mLabelX, mLabelY, resourceManager.endScreenTextureRegion, vertexBufferObjectManager);
        screen.setScale(1.0f);
        gameOverScene.attachChild(screen);

        float margenX = 30;
        // The same four-column layout as the ready overlay. The upper row shows stored records at
        // +150, and the lower row at +199 shows this round's results.
        float textX = (resourceManager.endScreenTextureRegion.getWidth() - (margenX * 2)) / 4;

        Text textRecordLabel = new Text(mLabelX + ((textX * 0) + margenX), mLabelY + 150, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordScore), vertexBufferObjectManager);
        textRecordLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecordLabel.setColor(0, 0, 0, 0.87f);
        gameOverScene.attachChild(textRecordLabel);

        Text textRecord = new Text(mLabelX + ((textX * 0) + margenX), mLabelY + 160, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textRecord.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecord.setColor(0, 0, 0, 0.87f);
        textRecord.setText("" + intMaxRecordValue);
        gameOverScene.attachChild(textRecord);

        Text textMaxComboLabel = new Text(mLabelX + ((textX * 2) + margenX), mLabelY + 150, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordCombo), vertexBufferObjectManager);
        textMaxComboLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxComboLabel.setColor(0, 0, 0, 0.87f);
        gameOverScene.attachChild(textMaxComboLabel);

        Text textMaxCombo = new Text(mLabelX + ((textX * 2) + margenX), mLabelY + 160, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxCombo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxCombo.setColor(0, 0, 0, 0.87f);
        textMaxCombo.setText("" + intMaxComboValue);
        gameOverScene.attachChild(textMaxCombo);

        Text textMaxDeadElementsLabel = new Text(mLabelX + ((textX * 3) + margenX), mLabelY + 150, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordDeadElements), vertexBufferObjectManager);
        textMaxDeadElementsLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElementsLabel.setColor(0, 0, 0, 0.87f);
        gameOverScene.attachChild(textMaxDeadElementsLabel);

        Text textMaxDeadElements = new Text(mLabelX + ((textX * 3) + margenX), mLabelY + 160, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxDeadElements.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElements.setColor(0, 0, 0, 0.87f);
        textMaxDeadElements.setText("" + intMaxEleDeadValue);
        gameOverScene.attachChild(textMaxDeadElements);

        //COMMON SCORES
        float margenXNew = 30;
        // The width is computed from margenX, which has the same value as margenXNew, so both rows
        // share one column grid.
        float textXNew = (resourceManager.endScreenTextureRegion.getWidth() - (margenX * 2)) / 4;

        Text textRecordLabelNew = new Text(mLabelX + ((textXNew * 0) + margenXNew), mLabelY + 199, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextNewScore), vertexBufferObjectManager);
        textRecordLabelNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecordLabelNew.setColor(0, 0, 0, 0.87f);
        gameOverScene.attachChild(textRecordLabelNew);

        // Shows the current round's score, captured when onGameOver builds this overlay.
        Text textRecordNew = new Text(mLabelX + ((textXNew * 0) + margenXNew), mLabelY + 209, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textRecordNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecordNew.setColor(0, 0, 0, 0.87f);
        textRecordNew.setText("" + intScoreValue);
        gameOverScene.attachChild(textRecordNew);

        Text textMaxComboLabelNew = new Text(mLabelX + ((textXNew * 2) + margenXNew), mLabelY + 199, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextNewCombo), vertexBufferObjectManager);
        textMaxComboLabelNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxComboLabelNew.setColor(0, 0, 0, 0.87f);
        gameOverScene.attachChild(textMaxComboLabelNew);

        Text textMaxComboNew = new Text(mLabelX + ((textXNew * 2) + margenXNew), mLabelY + 209, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxComboNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxComboNew.setColor(0, 0, 0, 0.87f);
        textMaxComboNew.setText("" + intNewMaxComboValue);
        gameOverScene.attachChild(textMaxComboNew);

        Text textMaxDeadElementsLabelNew = new Text(mLabelX + ((textXNew * 3) + margenXNew), mLabelY + 199, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextNewDeadElements), vertexBufferObjectManager);
        textMaxDeadElementsLabelNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElementsLabelNew.setColor(0, 0, 0, 0.87f);
        gameOverScene.attachChild(textMaxDeadElementsLabelNew);

        Text textMaxDeadElementsNew = new Text(mLabelX + ((textXNew * 3) + margenXNew), mLabelY + 209, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxDeadElementsNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElementsNew.setColor(0, 0, 0, 0.87f);
        textMaxDeadElementsNew.setText("" + intEleDeadValue);
        gameOverScene.attachChild(textMaxDeadElementsNew);

        float mPosYButton = screen.getHeight() + mLabelY + 5;

        final Sprite button1 = new Sprite(mLabelX, mPosYButton, resourceManager.endScreenButtonTextureRegion4, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Restarting goes through the activity when IsLoaded reports true; otherwise
                    // SceneManager reloads the game scene directly.
                    clearChildScene();

                    if (gameActivity.IsLoaded())
                        gameActivity.ActivateBanner();
                    else
                        sceneManager.setScene(SceneType.SCENE_GAME);
                }
                return true;
            }
        };
        button1.setScale(1.0f);

        gameOverScene.registerTouchArea(button1);
        gameOverScene.attachChild(button1);

        Text button1Text = new Text(0, 0, resourceManager.mFont5, this.gameActivity.getString(R.string.strButton1GameOver), new TextOptions(HorizontalAlign.CENTER), this.vertexBufferObjectManager);
        button1Text.setX((button1.getWidth() / 2 + mLabelX) - (button1Text.getWidth() / 2));
        button1Text.setY((mPosYButton - (button1Text.getHeight() / 2)) + (button1.getHeight() / 2));
        gameOverScene.attachChild(button1Text);

        // Button 2
        float mPosXButton = button1.getWidth() + mLabelX + 4;

        // The second button sits 4 pixels right of the first.
        final Sprite button2 = new Sprite(mPosXButton, mPosYButton, resourceManager.endScreenButtonTextureRegion5, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Closes the activity, ending the game from the game-over overlay.
                    gameActivity.finish();
                }
                return true;
            }
        };
        button2.setScale(1.0f);

        gameOverScene.registerTouchArea(button2);
        gameOverScene.attachChild(button2);

        Text button2Text = new Text(0, 0, resourceManager.mFont5, this.gameActivity.getString(R.string.strButton2GameOver), new TextOptions(HorizontalAlign.CENTER), this.vertexBufferObjectManager);
        button2Text.setX((button2.getWidth() / 2 + mPosXButton) - (button2Text.getWidth() / 2));
        button2Text.setY((mPosYButton - (button2Text.getHeight() / 2)) + (button2.getHeight() / 2));
        gameOverScene.attachChild(button2Text);

        // Button 3
        float mPosXButton2 = button2.getWidth() + mPosXButton + 4;

        final Sprite button3 = new Sprite(mPosXButton2, mPosYButton, resourceManager.endScreenButtonTextureRegion6, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {

                    // The capture entity is attached under the button so it is part of the drawn
                    // scene, which ScreenCapture needs to read the frame.
                    ScreenCapture screenCapture = new ScreenCapture();
                    this.attachChild(screenCapture);

                    // Adds the scene margins to the panel's position and uses the panel's own
                    // size, so only the score panel is captured.
                    int captureX = (int) (mLabelX + MARGIN_WIDTH_L);
                    int captureY = (int) (mLabelY + MARGIN_HEIGHT_T);
                    int captureWidth = (int) resourceManager.endScreenTextureRegion.getWidth();
                    int captureHeight = (int) resourceManager.endScreenTextureRegion.getHeight();
                    // Images go to a fixed folder on external storage. Each file name carries the
                    // current millisecond time, so successive captures do not overwrite each
                    // other.
                    String pathBackup = Environment.getExternalStorageDirectory() + "/TouchItQuickly/Share/";

                    // make sure the folder is created first before we try to write to it
                    File folder = new File(pathBackup);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    // The callbacks come from the capture entity, so both hop to the UI thread
                    // before touching Android media, intents or toasts.
                    screenCapture.capture(captureX, captureY, captureWidth, captureHeight, pathBackup + "TouchItQuickly_" + System.currentTimeMillis() + ".png", new ScreenCapture.IScreenCaptureCallback() {

                        @Override
                        public void onScreenCaptured(String pFilePath) {
                            // Registers the PNG with the media scanner, then offers it through a
                            // share chooser with localized subject and body text.
                            GameScene.this.gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    File backupFile = new File(pFilePath);

                                    /* Make the Screenshot appear in the Gallery. */
                                    MediaScannerConnection.scanFile(gameActivity,
                                            new String[]{backupFile.getAbsolutePath()},
                                            null, null);

                                    /* Create the Intent. */
                                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                                    // The wildcard image type lets any app that accepts images
                                    // appear in the chooser.
                                    emailIntent.setType("image/*");
                                    Uri uri = Uri.fromFile(backupFile);
                                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, gameActivity.getString(R.string.strSubjectMail));
                                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, gameActivity.getString(R.string.strBodyMail));

                                    /* Send it off to the Activity-Chooser. */
                                    GameScene.this.gameActivity.startActivity(Intent.createChooser(emailIntent, gameActivity.getString(R.string.strTitleDialogMail)));
                                }
                            });
                        }

                        @Override
                        public void onScreenCaptureFailed(String pFilePath, Exception pException) {
                            GameScene.this.gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends the failed file path to the localized error message.
                                    Toast.makeText(gameActivity, gameActivity.getString(R.string.strErrorMail) + pFilePath, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
                return true;
            }
        };
        button3.setScale(1.0f);

        gameOverScene.registerTouchArea(button3);
        gameOverScene.attachChild(button3);

        Text button3Text = new Text(0, 0, resourceManager.mFont5, this.gameActivity.getString(R.string.strButton3GameOver), new TextOptions(HorizontalAlign.CENTER), this.vertexBufferObjectManager);
        button3Text.setX((button3.getWidth() / 2 + mPosXButton2) - (button3Text.getWidth() / 2));
        button3Text.setY((mPosYButton - (button3Text.getHeight() / 2)) + (button3.getHeight() / 2));
        gameOverScene.attachChild(button3Text);

        gameOverScene.setBackgroundEnabled(false);
    }

    /**
     * The pause overlay is built once in createScene, so its record texts show the values from
     * round start.
     */
    private void SetGamePauseScene() {
        float mLabelX = (CAMERA_WIDTH - resourceManager.endScreenTextureRegion.getWidth()) / 2;
        float mLabelY = (CAMERA_HEIGHT - resourceManager.endScreenTextureRegion.getHeight()) / 2;

        gamePauseScene = new CameraScene(camera);

        final Sprite screen = new Sprite(mLabelX, mLabelY, resourceManager.endScreenTextureRegion, vertexBufferObjectManager);
        screen.setScale(1.0f);
        gamePauseScene.attachChild(screen);

        float margenX = 40;
        // Uses three columns: (panel width - 20) / 3 with a 40-pixel left margin, in contrast to
        // the four-column layout of the other overlays.
        float textX = (resourceManager.endScreenTextureRegion.getWidth() - (margenX / 2)) / 3;

        Text textRecordLabel = new Text(mLabelX + ((textX * 0) + margenX), mLabelY + 175, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordScore), vertexBufferObjectManager);
        textRecordLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecordLabel.setColor(0, 0, 0, 0.87f);
        gamePauseScene.attachChild(textRecordLabel);

        Text textRecord = new Text(mLabelX + ((textX * 0) + margenX), mLabelY + 185, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textRecord.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textRecord.setColor(0, 0, 0, 0.87f);
        textRecord.setText("" + intMaxRecordValue);
        gamePauseScene.attachChild(textRecord);

        Text textMaxComboLabel = new Text(mLabelX + ((textX * 1) + margenX), mLabelY + 175, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordCombo), vertexBufferObjectManager);
        textMaxComboLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxComboLabel.setColor(0, 0, 0, 0.87f);
        gamePauseScene.attachChild(textMaxComboLabel);

        Text textMaxCombo = new Text(mLabelX + ((textX * 1) + margenX), mLabelY + 185, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxCombo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxCombo.setColor(0, 0, 0, 0.87f);
        textMaxCombo.setText("" + intMaxComboValue);
        gamePauseScene.attachChild(textMaxCombo);

        Text textMaxDeadElementsLabel = new Text(mLabelX + ((textX * 2) + margenX), mLabelY + 175, resourceManager.mFont4, this.gameActivity.getString(R.string.strTextRecordDeadElements), vertexBufferObjectManager);
        textMaxDeadElementsLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElementsLabel.setColor(0, 0, 0, 0.87f);
        gamePauseScene.attachChild(textMaxDeadElementsLabel);

        Text textMaxDeadElements = new Text(mLabelX + ((textX * 2) + margenX), mLabelY + 185, resourceManager.mFont3, "999999999", vertexBufferObjectManager);
        textMaxDeadElements.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        textMaxDeadElements.setColor(0, 0, 0, 0.87f);
        textMaxDeadElements.setText("" + intMaxEleDeadValue);
        gamePauseScene.attachChild(textMaxDeadElements);

        float mPosYButton = screen.getHeight() + mLabelY + 5;

        final Sprite button1 = new Sprite(mLabelX, mPosYButton, resourceManager.endScreenButtonTextureRegion2, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Restarts the round the same way as the game-over restart button.
                    clearChildScene();

                    if (gameActivity.IsLoaded())
                        gameActivity.ActivateBanner();
                    else
                        sceneManager.setScene(SceneType.SCENE_GAME);
                }
                return true;
            }
        };
        button1.setScale(1.0f);

        gamePauseScene.registerTouchArea(button1);
        gamePauseScene.attachChild(button1);

        Text button1Text = new Text(0, 0, resourceManager.mFont5, this.gameActivity.getString(R.string.strButton1Pause), new TextOptions(HorizontalAlign.CENTER), this.vertexBufferObjectManager);
        button1Text.setX((button1.getWidth() / 2 + mLabelX) - (button1Text.getWidth() / 2));
        button1Text.setY((mPosYButton - (button1Text.getHeight() / 2)) + (button1.getHeight() / 2));
        gamePauseScene.attachChild(button1Text);

        // Button 2
        float mPosXButton = button1.getWidth() + mLabelX + 5;

        final Sprite button2 = new Sprite(mPosXButton, mPosYButton, resourceManager.endScreenButtonTextureRegion3, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Closes the activity from the pause overlay.
                    gameActivity.finish();
                }
                return true;
            }
        };
        button2.setScale(1.0f);

        gamePauseScene.registerTouchArea(button2);
        gamePauseScene.attachChild(button2);

        Text button2Text = new Text(0, 0, resourceManager.mFont5, this.gameActivity.getString(R.string.strButton2Pause), new TextOptions(HorizontalAlign.CENTER), this.vertexBufferObjectManager);
        button2Text.setX((button2.getWidth() / 2 + mPosXButton) - (button2Text.getWidth() / 2));
        button2Text.setY((mPosYButton - (button2Text.getHeight() / 2)) + (button1.getHeight() / 2));
        gamePauseScene.attachChild(button2Text);

        gamePauseScene.setBackgroundEnabled(false);
    }

    @Override
    public void onBackKeyPressed() {
        // The back key toggles the pause overlay during play and quits from the ready overlay. It
        // is ignored once gameOver is set.
        final Scene scene = this.engine.getScene();

        // No child scene and a started round means plain play, so the pause overlay is shown and
        // scene updates are frozen.
        if (!gameOver) {
            if (!scene.hasChildScene()) {
                if (gameBegin) {
                    // Call the menu.
                    scene.setChildScene(this.gamePauseScene, false, true, true);
                    // setIgnoreUpdate stops the spawn timer and all tile movement until the
                    // overlay is closed.
                    scene.setIgnoreUpdate(true);
                }
            } else {
                if (gameBegin) {
                    // Updates are re-enabled before the overlay is cleared so play resumes on the
                    // next frame.
                    scene.setIgnoreUpdate(false);
                    // Remove the menu and reset it.
                    scene.clearChildScene();
                } else {
                    // A child scene before gameBegin is set can only be the ready overlay, so back
                    // leaves the game.
                    gameActivity.finish();
                }
            }
        }
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Returning false leaves every tap to the touch areas registered on the tiles and overlay
        // buttons.
        return false;
    }

}
