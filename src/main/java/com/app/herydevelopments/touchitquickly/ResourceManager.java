/*
 * Loads the game's fonts, texture regions and sounds once and keeps them in public fields of one
 * shared instance. prepare must store the activity before loadGameResources runs, since every load
 * goes through the activity's texture, font or sound manager. Regions are queued into atlases that
 * are then built and loaded. SVG art is rasterised at fixed pixel sizes through color mappers that
 * replace base colors from GameConstants, so one file yields several tinted variants.
 */
package com.app.herydevelopments.touchitquickly;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.extension.svg.adt.SVGDirectColorMapper;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

public class ResourceManager implements GameConstants {

    private final static ResourceManager INSTANCE = new ResourceManager();

    /**
     * Null until prepare runs; loadGameResources and SceneManager both dereference it.
     */
    public SurvivalActivity mActivity;

    /**
     * Bold default-typeface fonts, each on its own 256 by 256 atlas: fonts 1 to 4 are black at
     * sizes 40, 14, 30 and 12, and font 5 is white at size 30.
     */
    public Font mFont1;
    public Font mFont2;
    public Font mFont3;
    public Font mFont4;
    public Font mFont5;
    public Sound mGameOverSound;
    public Sound mHitBad;
    public Sound mHitGood;

    public ITextureRegion endScreenTextureRegion;
    public ITextureRegion endScreenButtonTextureRegion1;
    public ITextureRegion endScreenButtonTextureRegion2;
    public ITextureRegion endScreenButtonTextureRegion3;
    public ITextureRegion endScreenButtonTextureRegion4;
    public ITextureRegion endScreenButtonTextureRegion5;
    public ITextureRegion endScreenButtonTextureRegion6;
    /**
     * Dead.svg in three colors: index 0 red, 1 green, 2 blue.
     */
    public ITextureRegion[] mSVGTextureRegionsDead;
    public ITextureRegion mSVGTinyTextureRegions;
    public ITextureRegion mSVGElementsTextureRegions;

    private ResourceManager() {

    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes to INSTANCE, which is this same object when reached through getInstance.
     */
    public void prepare(SurvivalActivity activity) {
        INSTANCE.mActivity = activity;
    }

    public void loadGameResources() {
        // Fuente de texto:

        ITexture mFontTexture1 = new BitmapTextureAtlas(this.mActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The true flag enables antialiasing, and load hands the font's atlas to the engine for
        // upload.
        this.mFont1 = new Font(this.mActivity.getFontManager(), mFontTexture1, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true, Color.BLACK);
        this.mFont1.load();

        ITexture mFontTexture2 = new BitmapTextureAtlas(this.mActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mFont2 = new Font(this.mActivity.getFontManager(), mFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.BLACK);
        this.mFont2.load();

        ITexture mFontTexture3 = new BitmapTextureAtlas(this.mActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mFont3 = new Font(this.mActivity.getFontManager(), mFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 30, true, Color.BLACK);
        this.mFont3.load();

        ITexture mFontTexture4 = new BitmapTextureAtlas(this.mActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mFont4 = new Font(this.mActivity.getFontManager(), mFontTexture4, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);
        this.mFont4.load();

        ITexture mFontTexture5 = new BitmapTextureAtlas(this.mActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mFont5 = new Font(this.mActivity.getFontManager(), mFontTexture5, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 30, true, Color.WHITE);
        this.mFont5.load();

        // Texturas de sprites:

        BitmapTextureAtlas gameOverTextureAtlas;
        BuildableBitmapTextureAtlas gameOverButtonTextureAtlas;
        BuildableBitmapTextureAtlas mBuildableBitmapTextureAtlas;

        // Asset base paths are static settings of each factory, so they must be set before
        // createFromAsset and stay in effect afterwards.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameOverTextureAtlas = new BitmapTextureAtlas(this.mActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        // The PNG is placed by hand at the atlas origin, so this plain atlas needs no build step.
        this.endScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, this.mActivity, "endScreen.png", 0, 0);
        gameOverTextureAtlas.load();

        // Regions in a buildable atlas are only queued until build packs them; NEAREST filtering
        // avoids blurring the rasterised buttons.
        gameOverButtonTextureAtlas = new BuildableBitmapTextureAtlas(this.mActivity.getTextureManager(), 512, 512, TextureOptions.NEAREST);
        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        SVGDirectColorMapper mColorMapper1 = new SVGDirectColorMapper();
        // Each button gets its own mapper that swaps baseColorRed for one color: buttons 1, 2 and
        // 4 are red, 3 and 5 blue, and 6 green.
        mColorMapper1.addColorMapping(baseColorRed,redColor);
        // Rasterised at 64 pixels high and 405, 200 or 131 pixels wide, so each size is its own
        // bitmap rather than a scaled copy.
        this.endScreenButtonTextureRegion1 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverButtonTextureAtlas, this.mActivity, "endScreenButton.svg", 405, 64,mColorMapper1);
        SVGDirectColorMapper mColorMapper2 = new SVGDirectColorMapper();
        mColorMapper2.addColorMapping(baseColorRed,redColor);
        this.endScreenButtonTextureRegion2 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverButtonTextureAtlas, this.mActivity, "endScreenButton.svg", 200, 64,mColorMapper2);
        SVGDirectColorMapper mColorMapper3 = new SVGDirectColorMapper();
        mColorMapper3.addColorMapping(baseColorRed,blueColor);
        this.endScreenButtonTextureRegion3 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverButtonTextureAtlas, this.mActivity, "endScreenButton.svg", 200, 64,mColorMapper3);
        SVGDirectColorMapper mColorMapper4 = new SVGDirectColorMapper();
        mColorMapper4.addColorMapping(baseColorRed,redColor);
        this.endScreenButtonTextureRegion4 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverButtonTextureAtlas, this.mActivity, "endScreenButton.svg", 131, 64,mColorMapper4);
        SVGDirectColorMapper mColorMapper5 = new SVGDirectColorMapper();
        mColorMapper5.addColorMapping(baseColorRed,blueColor);
        this.endScreenButtonTextureRegion5 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverButtonTextureAtlas, this.mActivity, "endScreenButton.svg", 131, 64,mColorMapper5);
        SVGDirectColorMapper mColorMapper6 = new SVGDirectColorMapper();
        mColorMapper6.addColorMapping(baseColorRed,greenColor);
        this.endScreenButtonTextureRegion6 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverButtonTextureAtlas, this.mActivity, "endScreenButton.svg", 131, 64,mColorMapper6);
        try {
            // Packs the six buttons with one pixel between regions and no border or padding; load
            // follows only a successful build.
            gameOverButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            gameOverButtonTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // A single 2560 by 512 atlas takes the Dead, Littles and Elements regions, all queued
        // before the one build below.
        mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.mActivity.getTextureManager(), 2560, 512, TextureOptions.NEAREST);
        // From here SVG assets resolve under gfx/elements/, and the setting outlives this method.
        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/elements/");
        this.mSVGTextureRegionsDead = new BaseTextureRegion[3];

        SVGDirectColorMapper elementsColorMapper = new SVGDirectColorMapper();
        elementsColorMapper.addColorMapping(baseColorRed,redColor);
        // 256 by 256 split into 2 columns and 1 row gives two 128 by 128 tiles.
        this.mSVGTextureRegionsDead[0] = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, this.mActivity, "Dead.svg", 256, 256,elementsColorMapper,2,1);
        SVGDirectColorMapper elementsColorMapper02 = new SVGDirectColorMapper();
        elementsColorMapper02.addColorMapping(baseColorRed,greenColor);
        this.mSVGTextureRegionsDead[1] = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, this.mActivity, "Dead.svg", 256, 256,elementsColorMapper02,2,1);
        SVGDirectColorMapper elementsColorMapper03 = new SVGDirectColorMapper();
        elementsColorMapper03.addColorMapping(baseColorRed,blueColor);
        this.mSVGTextureRegionsDead[2] = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, this.mActivity, "Dead.svg", 256, 256,elementsColorMapper03,2,1);

        SVGDirectColorMapper mColorMapper7 = new SVGDirectColorMapper();
        // Five base colors are remapped together: green to red, blue to green, red to blue, gray1
        // to yellow and gray2 to purple.
        mColorMapper7.addColorMapping(baseColorGreen, redColor);
        mColorMapper7.addColorMapping(baseColorBlue, greenColor);
        mColorMapper7.addColorMapping(baseColorRed, blueColor);
        mColorMapper7.addColorMapping(baseColorGray1, yellowColor);
        mColorMapper7.addColorMapping(baseColorGray2, purpleColor);
        // 1536 pixels over 24 columns gives 64 by 64 tiles in one row.
        this.mSVGTinyTextureRegions = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, this.mActivity, "Littles.svg", 1536, 64,mColorMapper7,24,1);

        SVGDirectColorMapper elementsColorMapper01 = new SVGDirectColorMapper();
        // A different palette from mColorMapper7: black to red, green to greenColor, blue to
        // blueColor, red to yellow and gray1 to purple.
        elementsColorMapper01.addColorMapping(baseColorBlack,redColor);
        elementsColorMapper01.addColorMapping(baseColorGreen,greenColor);
        elementsColorMapper01.addColorMapping(baseColorBlue,blueColor);
        elementsColorMapper01.addColorMapping(baseColorRed,yellowColor);
        elementsColorMapper01.addColorMapping(baseColorGray1, purpleColor);
        // 2560 pixels over 20 columns gives 128 by 128 tiles, and the raster spans the atlas's
        // full width.
        this.mSVGElementsTextureRegions = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, this.mActivity, "Elements.svg", 2560, 128,elementsColorMapper01,20,1);
        try {
            // Same one-pixel packing; a failure here leaves every element region unloaded.
            mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            mBuildableBitmapTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Sonidos:

        try {
            // The sound manager exists because SurvivalActivity.onCreateEngineOptions enables
            // sound.
            SoundFactory.setAssetBasePath("mfx/");
            // An IOException stops at the failing file, leaving it and any later sounds null with
            // only a log entry.
            this.mGameOverSound = SoundFactory.createSoundFromAsset(this.mActivity.getSoundManager(), this.mActivity, "game_over.ogg");
            this.mHitBad = SoundFactory.createSoundFromAsset(this.mActivity.getSoundManager(), this.mActivity, "hit_bad.ogg");
            this.mHitGood = SoundFactory.createSoundFromAsset(this.mActivity.getSoundManager(), this.mActivity, "hit_good.ogg");
        } catch (final IOException iOException) {
            Debug.e(iOException);
        }
    }
}
