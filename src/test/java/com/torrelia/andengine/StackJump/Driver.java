/*
 * Launches the game the way Android would: StartGame is built, the Intent it fired is taken,
 * StackJumpGame is built from that Intent, and the activity's game object is reached by
 * reflection. Nothing moves unless run idles Robolectric's main looper, so frames and timers
 * advance only through run, runUntil and the helpers built on them. Box2D positions are read
 * directly and turned into scene pixels with PIXELS_PER_METER, and in scene pixels y grows
 * downward.
 */
package com.torrelia.andengine.StackJump;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.torrelia.andengine.StackJumpGame;
import com.torrelia.andengine.StartGame;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

/** Starts the app as Android does and plays it: frames on Robolectric's clock, taps as MotionEvents. */
class Driver {
    /**
     * Converts metres to pixels: a body at y = 10 m sits at 320 px.
     */
    static final float PIXELS_PER_METER = 32;
    static final float TAP_DISTANCE = 170;

    final ActivityController<StackJumpGame> controller;
    final StackJumpGame activity;
    final Game game;

    Driver() {
        // setup() runs create, start and resume, so StartGame has already fired its Intent by the
        // next line.
        StartGame start = Robolectric.buildActivity(StartGame.class).setup().get();
        Intent intent = shadowOf(start).getNextStartedActivity();
        controller = Robolectric.buildActivity(StackJumpGame.class, intent).setup();
        activity = controller.get();
        game = (Game) field(activity, "game");
    }

    /** A launch whose first, hidden step has scored; one where it missed the centre (README) is made again. */
    static Driver started() {
        Driver driver = new Driver();
        // The condition is checked before any frame runs, so a score that is already 0 returns at
        // once. Otherwise up to 3000 ms run, and a launch whose score is still not 0 is closed and
        // made again.
        if (driver.runUntil(3000, () -> driver.game.score == 0)) {
            return driver;
        }
        driver.close();
        return started();
    }

    void close() {
        controller.pause().stop().destroy();
    }

    ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** Taps when the standing character is TAP_DISTANCE from the step; tells whether a next step came. */
    boolean landNextStep() {
        Body step = game.stepBody;
        // Waits for the character to stand still and for the step to come within range: a 4 m gap
        // is 128 px, which is under 170.
        runUntil(3000, () -> game.characterBody.getLinearVelocity().len() < 0.01f
                && Math.abs(game.stepBody.getPosition().x - game.characterBody.getPosition().x) * PIXELS_PER_METER < TAP_DISTANCE);
        // Taps even if that wait timed out, because its result is ignored.
        tap();
        return runUntil(2000, () -> game.stepBody != step);
    }

    /** Where the character's bottom is, in scene pixels. */
    float characterBottom() {
        // The bottom is the body centre plus 30 px: a centre at 10 m gives 350 px.
        return game.characterBody.getPosition().y * PIXELS_PER_METER + 30;
    }

    void run(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Runs frames until the condition holds, at most the given milliseconds; tells whether it held. */
    boolean runUntil(long milliseconds, BooleanSupplier condition) {
        // A 3000 ms limit allows at most 188 slices of 16 ms, so up to 3008 ms can run.
        for (long t = 0; t < milliseconds && !condition.getAsBoolean(); t += 16) {
            run(16);
        }
        return condition.getAsBoolean();
    }

    void tap() {
        tapAt(0.5f, 0.5f);
    }

    /** A down and an up touch at the given fractions of the game view's width and height. */
    void tapAt(float xFraction, float yFraction) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Both events carry one timestamp, so the tap takes no time on the clock.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are in view pixels: on a 320 px wide view, 0.5 gives x = 160.
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() * xFraction, view.getHeight() * yFraction, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    static Object field(Object object, String name) {
        // Walks up the class chain because getDeclaredField sees only the class itself.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
