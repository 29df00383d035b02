/*
 * Runs one round of a stack-jumping game on an AndEngine scene backed by a Box2D world. The
 * constructor reads the saved best score, builds the score display, a static ground, a hidden
 * first step and the character, and installs a contact listener. Each update pushes the character
 * up or down and calls MoveSteps, which slides the current kinematic step toward the screen
 * centre. Once the step is in place, MoveSteps scores it and spawns the next step one step height
 * higher, from a random side. A tap starts a 200 ms jump, and contacts or height checks end the
 * round through GameOver, which runs once, saves the best score and shows ads and a retry button.
 */
package com.torrelia.andengine.StackJump;

import static com.torrelia.andengine.StackJumpGame.CAMERA_HEIGHT;
import static com.torrelia.andengine.StackJumpGame.CAMERA_WIDTH;
import static com.torrelia.andengine.StackJumpGame.background;
import static com.torrelia.andengine.StackJumpGame.bg_front;
import static com.torrelia.andengine.StackJumpGame.gameMusic;
import static com.torrelia.andengine.StackJumpGame.mGameFont;
import static com.torrelia.andengine.StackJumpGame.mInterstitialAd;
import static com.torrelia.andengine.StackJumpGame.over;
import static com.torrelia.andengine.StackJumpGame.showReward;
import static com.torrelia.andengine.StackJumpGame.smoothCamera;
import static com.torrelia.andengine.StackJumpGame.stepsList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.android.gms.ads.AdRequest;
import com.torrelia.andengine.StackJumpGame;
import com.torrelia.andengine.StartGame;

import java.util.Random;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;

public class Game
{
	boolean tem = false;
	/**
	 * Density 1, no bounce and friction 0.5, shared by the ground, every step and the character.
	 */
	final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.5f);
	long temp = System.currentTimeMillis();
	float stepX = CAMERA_WIDTH;
	/**
	 * Top edge of the ground. Each new step is placed one step height above the previous stepY, so
	 * the stack grows upward from here.
	 */
	float stepY = CAMERA_HEIGHT - bg_front.getHeight();
	float tempCharHeight;
	float tempCharReturnHeight;
	float CharacterJump = StackJumpGame.steps.getHeight()*2.5f;
	boolean CheckCharacter = false;
	boolean ReturnCharacter = false;
	/**
	 * Cleared by the contact listener when the character lands on top of the current step, which
	 * makes MoveSteps treat the step as placed before it reaches the centre.
	 */
	boolean MoveSteps = true;
	boolean FallCharacter = false;
	/**
	 * Starts at -1 because the hidden first step is also scored when it arrives, which brings the
	 * score to 0 before any visible step appears.
	 */
	int score = -1;
	boolean GAME_PLAY = true;
	/**
	 * 1 means the step enters at the right edge and moves left, and 0 means it enters from the
	 * left. It is rerolled for each new step.
	 */
	int StepsFromLeftOrRight = 1;
	boolean ACHIEVEMENT = true;
	/**
	 * A line set at the top of the view on every tenth point. When a later step rises to it,
	 * AchievementBonus pays once while ACHIEVEMENT stays true.
	 */
	Rectangle roof = null;
	String[] achievementWords = {"Yahoo","Fab","Wow","Nice"};
	/**
	 * Guards GameOver so its body runs once, because both the contact listener and MoveSteps can
	 * call it.
	 */
	boolean GAME_OVER = false;
	long tapTime;
	private Scene gameScene;
	private StackJumpGame gameActivity;
	private PhysicsWorld physicsWorld;
	private SharedPreferences preferences;
	private Editor editor; 	
	private int HIGH_SCORE;	
	Text scoreLabel,scoreText,hScoreLabel,hScoreText;
	private Sprite ground;
	Body groundBody;
	private Sprite steps;
	Body stepBody;
	private Sprite retry;
	private AnimatedSprite character;
	Body characterBody;
	
	public Game(Scene scene,StackJumpGame context,PhysicsWorld phy)
	{
		gameScene = scene;
		gameActivity = context;
		physicsWorld = phy;
		// The listener is registered before any bodies exist, and the stored best defaults to 0
		// when nothing is saved.
		physicsWorld.setContactListener(createContactListener());
		// The preferences file and the key are both named "HIGH_SCORE".
		preferences = gameActivity.getSharedPreferences("HIGH_SCORE",Context.MODE_PRIVATE);
        editor = preferences.edit();
        HIGH_SCORE = preferences.getInt("HIGH_SCORE",0);
        
      //*****************************
    	//          Background
    	//*****************************
        
    	final AutoParallaxBackground playBackground = new AutoParallaxBackground(1.0F, 1.0F, 1.0F, 5.0f);
		playBackground.attachParallaxEntity(new ParallaxEntity(0.0f,new Sprite(0,0,background, context.getVertexBufferObjectManager())));
		// Placed 150 pixels plus a 5 pixel margin from the right edge. The score texts use
		// parallax factor 0, so the background's automatic scrolling does not move them.
		scoreLabel = new Text(CAMERA_WIDTH-150-5, 50, mGameFont, "Score", context.getVertexBufferObjectManager());
		playBackground.attachParallaxEntity(new ParallaxEntity(0.0f,scoreLabel));
		// Created with twelve placeholder digits so the text buffer can hold a long score later,
		// then reset to show 0.
		scoreText = new Text(scoreLabel.getX()+(scoreLabel.getWidth()/2.0f)-20, 100, mGameFont, "000000000000", context.getVertexBufferObjectManager());
		scoreText.setText("0");
		playBackground.attachParallaxEntity(new ParallaxEntity(0.0f,scoreText));
		hScoreLabel = new Text(5, 50, mGameFont, "Best", context.getVertexBufferObjectManager());
		playBackground.attachParallaxEntity(new ParallaxEntity(0.0f,hScoreLabel));
		hScoreText = new Text(hScoreLabel.getX()+(hScoreLabel.getWidth()/2.0f)-35, 100, mGameFont, "000000000000", context.getVertexBufferObjectManager());
		hScoreText.setText(""+HIGH_SCORE);
		playBackground.attachParallaxEntity(new ParallaxEntity(0.0f,hScoreText));
		gameScene.setBackground(playBackground);
    	
    	//*****************************
    	//          Ground
    	//*****************************
    	ground = new Sprite(0,CAMERA_HEIGHT-bg_front.getHeight(),bg_front,context.getVertexBufferObjectManager());
		gameScene.attachChild(ground);
		groundBody = PhysicsFactory.createBoxBody(physicsWorld, ground, BodyType.StaticBody, objectFixtureDef);
		groundBody.setUserData("BG_FRONT");
		// The connector copies the body's position and rotation onto the sprite, so physics drives
		// placement for the ground, the steps and the character.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(ground, groundBody, true, true));

		//*******************************
		//           Steps
		//*******************************
		steps = new Sprite(CAMERA_WIDTH,CAMERA_HEIGHT,StackJumpGame.steps,context.getVertexBufferObjectManager());
		gameScene.attachChild(steps);
		steps.setVisible(false);
		// Kinematic, so it moves only at the velocity MoveSteps sets and is never pushed by the
		// character.
		stepBody = PhysicsFactory.createBoxBody(physicsWorld, steps, BodyType.KinematicBody, objectFixtureDef);
		stepBody.setUserData("STEPS");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(steps, stepBody, true, true));

		//*******************************
		//        Character
		//*******************************
		character = new AnimatedSprite(CAMERA_WIDTH/2-(StackJumpGame.character.getWidth()/2.0f), CAMERA_HEIGHT-bg_front.getHeight()-StackJumpGame.character.getHeight(),StackJumpGame.character,context.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				super.onManagedUpdate(pSecondsElapsed);
				if(steps.collidesWith(this) && ReturnCharacter)
				{
				}
			}
			
			};
		gameScene.attachChild(character);
		characterBody = PhysicsFactory.createBoxBody(physicsWorld, character, BodyType.DynamicBody, objectFixtureDef);
		characterBody.setUserData("CHARACTER");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(character, characterBody, true, true));
	}

	//***********************************
	//             onTouch
	//************************************
	public void onTouch(TouchEvent object) 
	{
		if(object.isActionDown() && GAME_PLAY)
		{
			// ReturnCharacter stays set until the next step is scored, so only one jump can start
			// per step.
			if(!CheckCharacter && !ReturnCharacter)
			{
				if(StartGame.USE_SOUND)
					StackJumpGame.score.play();
				CheckCharacter = true;
				ReturnCharacter = true;
				tempCharHeight = character.getY();
				tempCharReturnHeight = character.getY()+character.getHeight()/8.0f;
				// update uses this timestamp to limit the upward thrust to 200 ms.
				tapTime = System.currentTimeMillis();
				character.animate(500);
			}
		}
	}

	//**********************************
	//            Update
	//**********************************
	public void update() 
	{
		// Nothing moves or scores after GameOver's delayed task clears GAME_PLAY.
		if(GAME_PLAY)
		{
			if(StartGame.USE_SOUND)
				if(!gameMusic.isPlaying())
					gameMusic.play();
			// While the thrust window is open, a force of nine times the body's weight against
			// gravity gives a net lift of about eight times gravity. Otherwise an extra four times
			// the weight along gravity makes the character fall at about five times normal
			// gravity.
			if(CheckCharacter)
			{
				characterBody.applyForce(-physicsWorld.getGravity().x * characterBody.getMass(),-physicsWorld.getGravity().y * characterBody.getMass()*9.0f, characterBody.getWorldCenter().x, characterBody.getWorldCenter().y, true);
				if(System.currentTimeMillis()>tapTime + 200)
					CheckCharacter = false;
			}
			else
				characterBody.applyForce(physicsWorld.getGravity().x * characterBody.getMass(),physicsWorld.getGravity().y * characterBody.getMass()*4.0f, characterBody.getWorldCenter().x, characterBody.getWorldCenter().y, true);
			
			MoveSteps();
		}
	}

	//**************************************
	//             Move Steps
	//**************************************
	private void MoveSteps() 
	{
		//The character has fallen below the current step
		if(steps.getY()<character.getY())
		{
			// Screen y grows downward, so a step whose top has a smaller y than the character's
			// top is above it. For example, a step at y 300 against a character at y 320 ends the
			// game.
			GameOver();
		}
		// The roof stays fixed in the scene while steps stack upward. The first step whose top
		// reaches it pays the bonus, and the flag limits this to one payout per roof.
		if(roof!=null && steps.getY()<=roof.getY() && ACHIEVEMENT)
		{
			ACHIEVEMENT = false;
			AchievementBonus();
			Log.d("ACHIEVEMENT","Yahoo");
			gameScene.detachChild(roof);
		}
		// The step counts as arrived when its truncated x is within one pixel of the centred
		// position. For example, a 480-wide camera and a 100-wide step give a target of 190, so x
		// of 189, 190 or 191 counts. Until then, each call sets a fresh random speed between 5 and
		// 8 toward the centre from the step's entry side.
		if((int)steps.getX()!=(CAMERA_WIDTH/2)-(steps.getWidth()/2.0f)-1.0f && (int)steps.getX()!=(CAMERA_WIDTH/2)-(steps.getWidth()/2.0f) && (int)steps.getX()!=(CAMERA_WIDTH/2)-(steps.getWidth()/2.0f)+1.0f && MoveSteps)
		{
			Log.d("BODY_POSITION", stepBody.getPosition().x +"  "+(CAMERA_WIDTH/2-steps.getWidth()/2.0f) + "  " + (int)steps.getX() +"  " + (int)steps.getY());
			temp = System.currentTimeMillis();
			if(StepsFromLeftOrRight==1)
				stepBody.setLinearVelocity(-(MathUtils.random(5.0f, 8.0f)), 0);
			else
				stepBody.setLinearVelocity(MathUtils.random(5.0f, 8.0f), 0);
		}
		// Reached either when the step arrives at the centre or when the contact listener reports
		// a landing by clearing MoveSteps.
		if((int)steps.getX()==(CAMERA_WIDTH/2)-(steps.getWidth()/2.0f)-1.0f || (int)steps.getX()==(CAMERA_WIDTH/2)-(steps.getWidth()/2.0f) || (int)steps.getX()==(CAMERA_WIDTH/2)-(steps.getWidth()/2.0f)+1.0f || !MoveSteps)
		{
			// Score 0 is the hidden first step arriving, so the camera moves only from the second
			// step on. Each later step raises the view by one step height, with vertical camera
			// speed capped at 50.
			if(score!=0)
			{
				smoothCamera.setCenter(smoothCamera.getCenterX(), smoothCamera.getCenterY()-StackJumpGame.steps.getHeight());
				smoothCamera.setMaxVelocityY(50);
			}
			ReturnCharacter = false;
			score++;
			scoreText.setText(""+score);
			// HIGH_SCORE follows the live score so the Best label updates during play, and
			// GameOver writes it to storage.
			if(score>HIGH_SCORE)
			{
				hScoreText.setText(""+score);
				HIGH_SCORE=score;
			}
			// This is true on every tenth point, including 0, and each time it places a new roof.
			if(score%10==0)
				Achievement();
			stepBody.setLinearVelocity(0, 0);
			MoveSteps = true;
			StepsFromLeftOrRight = new Random().nextInt(2);
			Log.d("RANDOM", ""+StepsFromLeftOrRight);
			if(StepsFromLeftOrRight==1)
			{
				stepX = CAMERA_WIDTH;
			}
			else
			{
				stepX = -StackJumpGame.steps.getWidth();
			}
			// Uses the height of the step just placed. The next step is the same height above it,
			// whichever texture it gets.
			stepY = stepY - steps.getHeight();
			
			//Updating userData
			stepBody.setUserData("OLD_STEPS");
			
			//Defining the new step
			steps = new Sprite(stepX,stepY,stepsList.get(new Random().nextInt(3)),gameActivity.getVertexBufferObjectManager());
			// The placed step keeps its body and sprite but is relabelled OLD_STEPS, so the
			// contact listener reacts only to the new STEPS body. Its sprite uses one of the first
			// three textures in stepsList.
			stepBody = PhysicsFactory.createBoxBody(physicsWorld, steps, BodyType.KinematicBody, objectFixtureDef);
			stepBody.setUserData("STEPS");
			gameScene.attachChild(steps);
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(steps, stepBody, true, true));
			Log.d("STEP_HEIGHT"," " + stepY);
		}
	}

	//*****************************
	//            Achievement
	//****************************
	private void Achievement()
	{
		ACHIEVEMENT = true;
		// A 2 pixel line across the camera width at the current top of the view. It is attached to
		// the scene, so it stays put as the camera later rises.
		roof = new Rectangle(smoothCamera.getCenterX()-(CAMERA_WIDTH/2),smoothCamera.getCenterY()-(CAMERA_HEIGHT/2),CAMERA_WIDTH,2,gameActivity.getVertexBufferObjectManager());
		gameScene.attachChild(roof);
	}

	//*****************************
	//         Achievement Bonus
	//****************************
	protected void AchievementBonus()
	{
		// Adds 5 without updating HIGH_SCORE. GameOver's score>=HIGH_SCORE test still saves a
		// bonus-raised score, but the Best label catches up only on the next scored step.
		score = score+5;
		scoreText.setText(""+score);
		// Placed relative to the camera centre, a quarter of the screen height above it, with a
		// random cheer word. The +5 starts under the middle of the word.
		Text achievement = new Text(smoothCamera.getCenterX()-scoreText.getWidth()*2, smoothCamera.getCenterY()-CAMERA_HEIGHT/4, mGameFont, "**"+achievementWords[new Random().nextInt(achievementWords.length)]+"**", gameActivity.getVertexBufferObjectManager());
		Text scoreBonus = new Text(achievement.getX()+(achievement.getWidth()/2), achievement.getY()+achievement.getHeight()+5, mGameFont, "+5", gameActivity.getVertexBufferObjectManager());
		// Alpha blending makes the fade-in below visible.
		achievement.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		scoreBonus.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Fades from 0 to 1 over half a second and removes itself when done. The second text gets
		// a deep copy because one modifier instance tracks one entity's progress.
		final IEntityModifier iem = new AlphaModifier(0.5f, 0, 1);
		iem.setAutoUnregisterWhenFinished(true);
		achievement.registerEntityModifier(iem);
		scoreBonus.registerEntityModifier(iem.deepCopy());
		gameScene.attachChild(scoreBonus);
		gameScene.attachChild(achievement);
	}


	//*******************************
	//         Contact Listener
	//*******************************

	private ContactListener createContactListener()
	{
		return new ContactListener() 
		{

			@Override
			public void beginContact(final Contact contact) 
			{
				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();
				// Bodies without user data are ignored. Only the current step carries STEPS,
				// because placed steps are relabelled OLD_STEPS.
				if(x1.getBody().getUserData()!=null && x2.getBody().getUserData()!=null)
				{
					//This collision detection created cheking for both steps and characters
					if(x1.getBody().getUserData().equals("CHARACTER") && x2.getBody().getUserData().equals("STEPS") || x2.getBody().getUserData().equals("CHARACTER") && x1.getBody().getUserData().equals("STEPS"))
					{
						// Compares the character's bottom edge with the step's top edge. A lower
						// bottom (larger y) means the step struck the character from the side, so
						// the game ends. For example, bottom 410 against top 400 is a hit, while
						// bottom 400 is a landing.
						if((int)(character.getY()+character.getHeight())>(int)(steps.getY()))
						{
							Log.d("COLLISION", "GAME_OVER");
							GameOver();
						}
						else
						{
							Log.d("ELSE_COLLISION","Body Collision");
							// The next MoveSteps call then stops and scores the step wherever it
							// is.
							MoveSteps = false;
							character.stopAnimation(0);
						}
					}
				}
			}

			@Override
			public void endContact(Contact contact) 
			{
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) 
			{

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) 
			{

			}
		};

	}

	//***********************************
	void retryFunction()
	{
		// Centred horizontally on the current camera view, with its bottom edge at the view's
		// centre.
		retry = new Sprite(smoothCamera.getCenterX()-(StackJumpGame.retry.getWidth()/2), smoothCamera.getCenterY()-StackJumpGame.retry.getHeight(),StackJumpGame.retry,gameActivity.getVertexBufferObjectManager());
		gameScene.attachChild(retry);
		gameScene.registerTouchArea(retry);
		// Replaces any earlier area listener on the scene. A press restarts the game by finishing
		// the activity and relaunching it with its own intent.
		gameScene.setOnAreaTouchListener(new IOnAreaTouchListener() 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					Intent i = gameActivity.getIntent();
					gameActivity.finish();
					gameActivity.startActivity(i);
				}
				return false;
			}
		});
	}


	//***********************************
	void GameOver() 
	{
		if(!GAME_OVER)
		{
			// HIGH_SCORE already tracks the live score, so the score is saved whenever it equals
			// or beats the stored best.
			if(score>=HIGH_SCORE)
			{
				editor.putInt("HIGH_SCORE", score);
				editor.commit();
			}

			GAME_OVER = true;
			if(StartGame.USE_SOUND)
				over.play();
			if(StartGame.USE_VIBR)
				gameActivity.getEngine().vibrate(500);
			// After 300 ms the reward and interstitial ad are shown from the main looper. The
			// round is then stopped on the engine's update thread, where physics bodies and scene
			// children are changed.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

				@Override
				public void run() {
					showReward();
					mInterstitialAd.loadAd(new AdRequest.Builder().build());
					mInterstitialAd.show();

					gameActivity.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							GAME_PLAY = false;
							stepBody.setLinearVelocity(0, 0);
							retryFunction();
						}
					});
				}
			}, 300);
			character.stopAnimation(0);
			// A zoom factor of one third zooms out so more of the tower fits in view, with the
			// zoom change rate capped at 1.5.
			smoothCamera.setZoomFactor(1.0f/3.0f);
			smoothCamera.setMaxZoomFactorChange(1.5f);			
			FallCharacter = true;
		}
	}	
}
