/*
 * Runs the Stack Jump game screen as an AndEngine activity. The engine calls
 * onCreateEngineOptions, then onCreateResources, then onCreateScene, which set up the ads and
 * camera size, load textures, the font and sounds into static fields, and build a Box2D scene, in
 * that order. Each frame the scene steps the physics world and then calls game.update, and every
 * touch is passed to game.onTouch. Textures are picked by char_id, read from StartGame when the
 * activity is built, and sound and vibration follow StartGame's flags. An interstitial and a
 * rewarded video ad are loaded up front, and the rewarded ad is loaded again each time it closes.
 */
package com.torrelia.andengine;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.torrelia.andengine.StackJump.Game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class StackJumpGame extends SimpleBaseGameActivity implements IOnSceneTouchListener, RewardedVideoAdListener {
    public static InterstitialAd mInterstitialAd;

    public static RewardedVideoAd rewardedVideoAd;

    protected PhysicsWorld mPhysicsWorld;
    private Scene mScene;

    /**
     * Holds three block regions in the order block<char_id>_1, _2 and _3, so indexes 0 to 2 match
     * those suffixes; it is rebuilt on each onCreateResources.
     */
    public static List<ITextureRegion> stepsList;
    public static ITextureRegion steps;

    public static ITextureRegion bg_front;
    public static ITextureRegion background;
    public static ITextureRegion retry;
    private Game game;

    public static SmoothCamera smoothCamera;

    public static final float ZOOM_FACTOR_CHANGE = 1f;
    public static final float MAXIMUM_VELOCITY_X = 400f;
    public static final float MAXIMUM_VELOCITY_Y = 400f;
    private Camera mCamera;

    protected ITextureRegion mBoxFaceTextureRegion;
    protected ITextureRegion mCircleFaceTextureRegion;
     public static ITiledTextureRegion character ;

    private BitmapTextureAtlas mTexture;
    private BitmapTextureAtlas mTexture1;
    private BitmapTextureAtlas mTexture2;

    private BitmapTextureAtlas mBitmapTextureAtlas;

    /**
     * Overwritten in onCreateEngineOptions with either 320x480 or 480x800, so code reading these
     * static values sees the snapped size only after that call.
     */
    public  static int CAMERA_WIDTH = 480;
    public static int CAMERA_HEIGHT = 800;



    private BitmapTextureAtlas fontTexture; //bitmap for the font
    public static Font mGameFont; //the font

    public static Sound score,over;
    public static Music gameMusic;

    /**
     * char_id indexes both arrays, so it must be 0, 1 or 2 or onCreateResources throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] characters = new String[]{"charcter.png", "charcter1.png", "charcter2.png"};
    String[] backgrounds = new String[]{"bg.png", "background1.png", "background2.png"};

    /**
     * Copied once when the activity object is constructed; a later change to StartGame.char_id
     * does not affect this instance.
     */
    int char_id =  StartGame.char_id ;

    @Override
    public EngineOptions onCreateEngineOptions() {

        // Ads are requested in the first lifecycle step, so they load while resources and the
        // scene are being set up.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.add_f_page));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(this, getResources().getString(R.string.app_id_forrewardvide));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(getResources().getString(R.string.key_FOR_VIDEO_ADD), new AdRequest.Builder().build());



        Display display = getWindowManager().getDefaultDisplay();

        // Example: a 720x1280 display fails the small-screen test and becomes 480x800; only
        // displays at most 320 wide and 480 high become 320x480.
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();

        // Snap to one of two fixed resolutions
        if (CAMERA_HEIGHT <= 480 && CAMERA_WIDTH <= 320) {
            CAMERA_HEIGHT = 480;
            CAMERA_WIDTH = 320;
        } else {
            CAMERA_HEIGHT = 800;
            CAMERA_WIDTH = 480;
        }

        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The engine renders through smoothCamera, which moves toward a new center at up to 400
        // units per second on each axis and changes zoom by at most 1 per second.
        smoothCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, MAXIMUM_VELOCITY_X, MAXIMUM_VELOCITY_Y,
                ZOOM_FACTOR_CHANGE);
        // Full screen and locked to portrait; RatioResolutionPolicy keeps the 480:800 or 320:480
        // aspect ratio on the real screen by letterboxing.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), smoothCamera);
        // Sound and music must be enabled here, before the engine starts, or the getSoundManager
        // and getMusicManager calls in onCreateResources throw.
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);

        return engineOptions;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.show();
        finish();


    }

    /**
     * Needs onCreateEngineOptions to have run first, since rewardedVideoAd is assigned there. If no ad is
     * loaded, this does nothing.
     */
    public static void showReward() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music exists only after onCreateResources; it is paused only when sound is on and it is
        // playing, and no method here resumes it.
        if (StartGame.USE_SOUND) {
            if (gameMusic.isPlaying()) {
                gameMusic.pause();
            }
        }
    }

    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onCreateResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/stackJump/");

        stepsList = new ArrayList<ITextureRegion>();


        // The 1200x1200 atlas holds the character tiles at (0,0), the three blocks at offsets 75
        // apart across and 150 apart down, and retry at (300,525); the 1280x1280 atlas holds
        // bg_front at (0,0) and the background at (800,480). Any new region needs a position clear
        // of these.
        mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1200, 1200, TextureOptions.BILINEAR);
        mTexture = new BitmapTextureAtlas(this.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR);

        background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, backgrounds[char_id], 800, 480);

        bg_front = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, "bg_front.png", 0, 0);

        steps = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "block" + char_id + "_1.png", 75, 150);
        stepsList.add(steps);

        steps = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "block" + char_id + "_2.png", 150, 300);
        stepsList.add(steps);

        steps = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "block" + char_id + "_3.png", 225, 450);
        stepsList.add(steps);

        // Sliced into 3 columns by 1 row, giving three tiles of equal width.
        character = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this, characters[char_id], 0, 0, 3, 1);

        retry = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "retry.png", 300, 525);

        // The atlases are loaded only after every region is placed, so all their pixels are
        // uploaded together.
        mBitmapTextureAtlas.load();
        mTexture.load();

        fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        FontFactory.setAssetBasePath("font/");
        // LCD.ttf at size 50, antialiased and white; its glyphs are drawn into fontTexture, so
        // both the texture and the font must be loaded, as the next two lines do.
        mGameFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(), "LCD.ttf", 50, true, Color.WHITE);
        mEngine.getTextureManager().loadTexture(fontTexture);
        mEngine.getFontManager().loadFont(mGameFont);


        SoundFactory.setAssetBasePath("gfx/stackJump/sounds/");
        MusicFactory.setAssetBasePath("gfx/stackJump/sounds/");
        // If one file fails, the exception is only printed and the assignments after it are
        // skipped, leaving those fields null.
        try {
            score = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "score.mp3");
            over = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "over.mp3");
            gameMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "game.mp3");
            // Looping keeps the track playing for the whole session once onCreateScene starts it.
            gameMusic.setLooping(true);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }




    @Override
    public Scene onCreateScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());

        if (StartGame.USE_VIBR)
            this.mEngine.enableVibrator(this);

        if (StartGame.USE_SOUND)
            gameMusic.play();

        mScene = new Scene();
        mScene.setBackground(new Background(0, 0, 0));
        mScene.setOnSceneTouchListener(this);

        // Gravity of about 9.81 in positive y, which in this scene's y-down coordinates pulls
        // bodies toward the ground at the bottom; false means bodies are never put to sleep.
        this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

        // Spans x from -CAMERA_WIDTH to 2*CAMERA_WIDTH, for example -480 to 960 on the 480-wide
        // camera, and its 2-unit height sits on the bottom edge at y 798 when the height is 800.
        Rectangle ground = new Rectangle(-CAMERA_WIDTH, CAMERA_HEIGHT - 2, CAMERA_WIDTH * 3, 2, this.getVertexBufferObjectManager());
        ground.setUserData("GROUND");
        // Density 0, elasticity 0.5 and friction 0.5; density has no effect on a static body.
        final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
        mScene.attachChild(ground);


        // Registered before the game handler below, so each frame the physics step runs first and
        // game.update sees the new body positions.
        mScene.registerUpdateHandler(this.mPhysicsWorld);

        // Built after the ground and the physics handler are in place, and given the same scene
        // and world.
        game = new Game(mScene, this, this.mPhysicsWorld);


        mScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {

                // Logs once per frame, as often as the frame rate.
                game.update();
                Log.d("UPDATE", "CALLED");


            }
        });

        return this.mScene;
    }

    private int mFaceCount = 0;

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Every touch reaches the game first, whatever this method then returns.
        game.onTouch(pSceneTouchEvent);
        if (this.mPhysicsWorld != null) {
            // Returns true only for the down action once the physics world exists; moves and
            // releases return false.
            if (pSceneTouchEvent.isActionDown()) {
                return true;
            }


        }

        return false;
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        // The acceleration sensor is turned off whenever the game pauses, and onResumeGame does
        // not turn it back on.
        this.disableAccelerationSensor();
    }

    @Override
    public void onRewardedVideoAdLoaded() {


    }

    @Override
    public void onRewardedVideoAdOpened() {


    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Fetching the instance again and loading a new ad lets showReward show a video again;
        // until that load finishes, isLoaded is false.
        MobileAds.initialize(this, getResources().getString(R.string.app_id_forrewardvide));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        rewardedVideoAd.loadAd(getResources().getString(R.string.key_FOR_VIDEO_ADD), new AdRequest.Builder().build());


    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * There is no retry here. rewardedVideoAd stays unloaded until the next close, and showReward does nothing
     * meanwhile.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}
