/*
 * Plays the launched game through Driver and checks what a player would meet: texts, body
 * positions in pixels, sounds, vibration, ads, the camera and the stored best score. defaults puts
 * StartGame's static switches back before each test, because tests change them before launching
 * and static values would otherwise carry over into the next test. storeBest seeds the HIGH_SCORE
 * preferences before a launch, and hidden state is read through Driver.field.
 */
package com.torrelia.andengine.StackJump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.torrelia.andengine.StackJumpGame;
import com.torrelia.andengine.StartGame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Before
    public void defaults() {
        StartGame.USE_SOUND = true;
        StartGame.USE_VIBR = true;
        StartGame.char_id = 0;
    }

    private static void storeBest(int best) {
        // commit writes synchronously, so the value is stored before the game launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("HIGH_SCORE", 0).edit().putInt("HIGH_SCORE", best).commit();
    }

    private static String text(Text text) {
        return text.getText().toString();
    }

    private static void assertLaunched(int width, int height) {
        storeBest(7);
        Driver driver = Driver.started();
        assertEquals(width, StackJumpGame.CAMERA_WIDTH);
        assertEquals(height, StackJumpGame.CAMERA_HEIGHT);
        assertEquals("0", text(driver.game.scoreText));
        assertEquals("7", text(driver.game.hScoreText));
        // The character's bottom is 100 px above the camera's lower edge: 380 px when the height
        // is 480, within 1 px.
        assertEquals(height - 100, driver.characterBottom(), 1);
        assertEquals(50, StackJumpGame.character.getWidth(), 0);
        assertTrue(StackJumpGame.gameMusic.isPlaying());
        // Both ads must already be loaded once the opening step has scored.
        assertTrue(StackJumpGame.mInterstitialAd.isLoaded());
        assertTrue(StackJumpGame.rewardedVideoAd.isLoaded());
    }

    @Test
    public void launchOnSmallDisplay() {
        assertLaunched(320, 480);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void launchOnLargeDisplay() {
        assertLaunched(480, 800);
    }

    @Test
    public void tapJumpsOnceUntilBackDown() {
        Driver driver = Driver.started();
        float ground = driver.characterBottom();
        driver.tap();
        assertTrue(StackJumpGame.score.isPlaying());
        long tapped = driver.game.tapTime;
        // The character rises more than 100 px within 600 ms, so the second tap comes while it is
        // in the air.
        assertTrue(driver.runUntil(600, () -> ground - driver.characterBottom() > 100));
        driver.tap();
        // An unchanged tapTime shows the tap in the air was ignored.
        assertEquals(tapped, driver.game.tapTime);
        // ground - 41 also accepts a landing one 40 px step above the start.
        assertTrue(driver.runUntil(1000, () -> driver.characterBottom() > ground - 41));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void landingScoresFollowsBestAndClimbs() {
        storeBest(1);
        Driver driver = Driver.started();
        // The top edge of the current step is its centre less 20 px.
        float stepTop = driver.game.stepBody.getPosition().y * Driver.PIXELS_PER_METER - 20;
        assertTrue(driver.landNextStep());
        assertEquals("1", text(driver.game.scoreText));
        assertEquals("1", text(driver.game.hScoreText));
        // The new step's top is 40 px higher: a top at 600 px becomes 560 px.
        assertEquals(stepTop - 40, driver.game.stepBody.getPosition().y * Driver.PIXELS_PER_METER - 20, 0.01);
        float left = driver.game.stepBody.getPosition().x * Driver.PIXELS_PER_METER - 50;
        // The left edge is the centre less 50. A new step starts just off screen, with its left
        // edge at -100 px or at 480 px.
        assertTrue(Math.abs(left + 100) < 0.01 || Math.abs(left - 480) < 0.01);
        assertTrue(driver.landNextStep());
        assertEquals("2", text(driver.game.scoreText));
        assertEquals("2", text(driver.game.hScoreText));
        driver.run(900);
        // The camera centre starts at 400, half of 800, and 900 ms later has risen two 40 px steps
        // to 320.
        assertEquals(400 - 2 * 40, StackJumpGame.smoothCamera.getCenterY(), 0.5);
    }

    @Test
    public void sideHitEndsTheGame() {
        Driver driver = Driver.started();
        // A new fixture for the character makes Box2D report the step as fixture A.
        driver.game.characterBody.createFixture(driver.game.characterBody.getFixtureList().first().getShape(), 1);
        driver.game.characterBody.destroyFixture(driver.game.characterBody.getFixtureList().first());
        List<String> adCalls = new ArrayList<>();
        // A proxy listener records the name of each callback in place of the game's own listener.
        StackJumpGame.rewardedVideoAd.setRewardedVideoAdListener((RewardedVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RewardedVideoAdListener.class}, (proxy, method, args) -> adCalls.add(method.getName())));
        assertTrue(driver.runUntil(3000, () -> driver.game.GAME_OVER));
        // The default of -1 makes a missing key fail, so a score of 0 must actually be stored as
        // the best.
        assertEquals(0, driver.activity.getSharedPreferences("HIGH_SCORE", 0).getInt("HIGH_SCORE", -1));
        assertTrue(StackJumpGame.over.isPlaying());
        assertEquals(500, driver.vibrator().getMilliseconds());
        // GAME_PLAY is still true 280 ms later and false by 310 ms, which pins when play stops
        // after game over.
        driver.run(280);
        assertTrue(driver.game.GAME_PLAY);
        driver.run(30);
        assertFalse(driver.game.GAME_PLAY);
        // The rewarded ad was shown, since show calls through to the closed callback.
        assertTrue(adCalls.contains("onRewardedVideoAdClosed"));
        assertFalse(StackJumpGame.mInterstitialAd.isLoaded());
        assertTrue(Driver.field(driver.game, "retry") != null);
        assertEquals(0, driver.game.stepBody.getLinearVelocity().x, 0);
        long tapped = driver.game.tapTime;
        driver.tap();
        assertEquals(tapped, driver.game.tapTime);
        driver.run(500);
        // Within 500 ms the camera zooms out to one third; the value is read from Camera's field.
        assertEquals(1 / 3f, (float) Driver.field(StackJumpGame.smoothCamera, "mZoomFactor"), 0.001);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void bestShowsAtNextLaunch() {
        Driver driver = Driver.started();
        assertTrue(driver.landNextStep());
        assertTrue(driver.runUntil(3000, () -> driver.game.GAME_OVER));
        driver.close();
        assertEquals("1", text(Driver.started().game.hScoreText));
    }

    @Test
    public void roofAtTenGivesBonus() {
        // About ten landings climb the view to the roof. A landing on a moving step carries the
        // character along, and after a few it can fall off the stack: then the game is played again.
        for (int attempt = 0; attempt < 8; attempt++) {
            Driver driver = Driver.started();
            // Starting from 9, the next landing brings the tenth point.
            driver.game.score = 9;
            int landings = 0;
            if (driver.landNextStep()) {
                // The roof sits 240 px above the camera centre, which is half of a 480 px view.
                assertEquals(StackJumpGame.smoothCamera.getCenterY() - 240, driver.game.roof.getY(), 1);
                while (driver.game.ACHIEVEMENT && driver.landNextStep()) {
                    driver.run(16);
                    landings++;
                }
            }
            if (!driver.game.ACHIEVEMENT) {
                // The score is 10, plus one per further landing, plus a bonus of 5: three further
                // landings give 18.
                assertEquals(10 + landings + 5, driver.game.score);
                List<String> fading = new ArrayList<>();
                for (Object child : (List<?>) Driver.field(Driver.field(driver.activity, "mScene"), "mChildren")) {
                    float alpha = (float) Driver.field(child, "mAlpha");
                    if (child instanceof Text && alpha > 0 && alpha <= 1) {
                        // Any word between double asterisks becomes **word**, so the check does
                        // not depend on which word was chosen.
                        fading.add(text((Text) child).replaceAll("\\*\\*\\w+\\*\\*", "**word**"));
                    }
                }
                assertTrue(fading.contains("**word**") && fading.contains("+5"));
                // The first attempt that reaches the roof ends the test; the others are closed and
                // tried again, up to 8 times.
                return;
            }
            driver.close();
        }
        fail("the stack never reached the roof");
    }

    @Test
    public void retryButtonRestartsTheGame() {
        Driver driver = Driver.started();
        assertTrue(driver.runUntil(3000, () -> !driver.game.GAME_PLAY));
        driver.run(1000);
        // At 95% of the height the tap misses the retry button, so nothing finishes or starts.
        driver.tapAt(0.5f, 0.95f);
        assertFalse(driver.activity.isFinishing());
        assertNull(shadowOf(driver.activity).getNextStartedActivity());
        driver.tapAt(0.5f, 0.49f);
        assertTrue(driver.activity.isFinishing());
        // filterEquals compares action, data, type, class and categories, not extras.
        assertTrue(shadowOf(driver.activity).getNextStartedActivity().filterEquals(driver.activity.getIntent()));
    }

    @Test
    public void backShowsTheInterstitialAndFinishes() {
        Driver driver = Driver.started();
        driver.activity.onBackPressed();
        // The interstitial is no longer loaded, which shows it was displayed.
        assertFalse(StackJumpGame.mInterstitialAd.isLoaded());
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void pausePausesTheMusic() {
        Driver driver = Driver.started();
        driver.controller.pause();
        assertFalse(StackJumpGame.gameMusic.isPlaying());
        StartGame.USE_SOUND = false;
        driver = Driver.started();
        assertFalse(StackJumpGame.gameMusic.isPlaying());
        driver.controller.pause();
        assertFalse(StackJumpGame.gameMusic.isPlaying());
    }

    @Test
    public void closedRewardedAdLoadsANewOne() {
        Driver.started();
        StackJumpGame.rewardedVideoAd.show();
        // The ad is loaded again straight after show, because closing it leads to a new load.
        assertTrue(StackJumpGame.rewardedVideoAd.isLoaded());
    }

    @Test
    public void themesStartWithTheirFiles() {
        for (int theme = 1; theme <= 2; theme++) {
            StartGame.char_id = theme;
            Driver driver = Driver.started();
            // The activity holds its own char_id, equal to the switch at launch.
            assertEquals(theme, Driver.field(driver.activity, "char_id"));
            driver.close();
        }
        StartGame.char_id = 3;
        // char_id 3 makes building the activity throw.
        assertThrows(RuntimeException.class, Driver::new);
    }

    @Test
    public void noVibrationWhenSwitchedOff() {
        StartGame.USE_VIBR = false;
        Driver driver = Driver.started();
        assertTrue(driver.runUntil(3000, () -> driver.game.GAME_OVER));
        // Game over was reached, yet the vibrator never started.
        assertFalse(driver.vibrator().isVibrating());
    }
}
