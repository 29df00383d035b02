/*
 * Taps the game at each time listed in the taps system property, given in milliseconds from the
 * start, with blank entries dropped and the times sorted. It then runs until the seconds property
 * (default 10) is up and prints the logs, except UPDATE and BODY_POSITION, followed by the final
 * score and best. It builds a plain Driver, so a launch whose opening step missed is played as it
 * is.
 */
package com.torrelia.andengine.StackJump;

import android.os.SystemClock;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's start command. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        Driver driver = new Driver();
        ShadowLog.clear();
        long start = SystemClock.uptimeMillis();
        String taps = System.getProperty("taps", "");
        long[] times = Arrays.stream(taps.split(",")).filter(t -> !t.isBlank()).mapToLong(t -> Long.parseLong(t.trim())).sorted().toArray();
        for (long time : times) {
            // Math.max turns a time already passed into no wait, so that tap comes at once.
            driver.run(Math.max(0, start + time - SystemClock.uptimeMillis()));
            driver.tap();
        }
        driver.run(Math.max(0, start + Long.getLong("seconds", 10) * 1000 - SystemClock.uptimeMillis()));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (!item.tag.equals("UPDATE") && !item.tag.equals("BODY_POSITION")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("Score: " + driver.game.scoreText.getText() + "  Best: " + driver.game.hScoreText.getText());
    }
}
