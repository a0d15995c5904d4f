/*
 * Shared Robolectric checks that run once for each level subclass: play builds the level, swaps in
 * a Random that deals a fixed hole sequence and taps Play, and each test then moves the main
 * looper clock with idle and taps hole views. Expected scores come from worth and expected round
 * lengths from roundMs, while the subclass connects the level's own fields through deal and music.
 */
package com.app.ahmed.CatchingaBunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** One level: its countdown, its rounds, what each hole is worth, how it is won and lost. */
public abstract class LevelTest<T extends Activity> extends ScreenTest {
    /**
     * Index number - 1 gives the view of that hole, so hole 1 is imageView.
     */
    private static final int[] HOLES = {R.id.imageView, R.id.imageView2, R.id.imageView3,
            R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8,
            R.id.imageView9};

    private final Class<T> level;
    private final int seconds;
    private final Class<? extends Activity> win;
    private final int[] worth;
    private final int[] roundMs;

    /**
     * worth: what a tap on holes 1 to 9 does to the score. roundMs: how long a round lasts for
     * scores 0-4, 5-9, 10-14 and so on; the last entry holds for every higher score.
     */
    LevelTest(Class<T> level, int seconds, Class<? extends Activity> win, int[] worth, int[] roundMs) {
        this.level = level;
        this.seconds = seconds;
        this.win = win;
        this.worth = worth;
        this.roundMs = roundMs;
    }

    /** Hands the level the random numbers it picks holes with. */
    abstract void deal(T screen, Random random);

    /**
     * The level's music player, which Back must leave stopped.
     */
    abstract MediaPlayer music(T screen);

    /** Opens the level, deals the holes in this order, round after round, and taps Play. */
    private T play(int... holes) {
        T screen = Robolectric.buildActivity(level).setup().get();
        // Deal runs after setup but before the Play tap, so the very first round already draws
        // from this Random.
        deal(screen, new Random() {
            int round;

            @Override
            public int nextInt(int bound) {
                // Ignores bound and returns the dealt holes in turn as zero-based indexes: play(3,
                // 5) yields 2, 4, 2, 4 and so on.
                return holes[round++ % holes.length] - 1;
            }
        });
        screen.findViewById(R.id.imageView99).performClick();
        return screen;
    }

    private static View hole(Activity screen, int number) {
        return screen.findViewById(HOLES[number - 1]);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    private int roundMs(int score) {
        // Score 12 gives index 2; with Level2's four entries, score 30 gives index 6, capped to 3,
        // so 600 ms. Java division sends scores from -1 to -4 to index 0.
        return roundMs[Math.min(score / 5, roundMs.length - 1)];
    }

    @Test
    public void playStartsTheCountdownAndASecondLaterTheRoundsWhereEachHoleScoresOnce() {
        T screen = play(1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("" + seconds, text(screen, R.id.textView));
        idle(999);
        for (int number = 1; number <= 9; number++) {
            assertEquals(View.INVISIBLE, hole(screen, number).getVisibility());
        }
        idle(1);
        assertEquals("" + (seconds - 1), text(screen, R.id.textView));
        int score = 0;
        for (int number = 1; number <= 9; number++) {
            View bunny = hole(screen, number);
            assertEquals(View.VISIBLE, bunny.getVisibility());
            tap(bunny);
            // The second tap on the same bunny must not score again.
            tap(bunny);
            score += worth[number - 1];
            assertEquals("" + score, text(screen, R.id.textView2));
            // roundMs(0) fits all nine rounds because every level's first two entries match and
            // the score stays below 10.
            idle(roundMs(0));
            assertEquals(View.INVISIBLE, bunny.getVisibility());
        }
    }

    @Test
    public void fiftyPointsWinWithRoundsGettingShorterAndStopTheCountdown() {
        T screen = play(3, 5);
        idle(1000);
        for (int score = 0; score < 50; score++) {
            // Holes 3 and 5 are worth one point in every level, so each tap adds exactly one.
            View bunny = hole(screen, score % 2 == 0 ? 3 : 5);
            tap(bunny);
            // The expected length uses the score before this tap.
            idle(roundMs(score) - 1);
            assertEquals("round at score " + score, View.VISIBLE, bunny.getVisibility());
            idle(1);
            assertEquals("round at score " + score, View.INVISIBLE, bunny.getVisibility());
        }
        assertOpens(screen, win);
        // A full countdown later nothing else, such as Lose, has opened.
        idle(seconds * 1000);
        assertNull(next(screen));
    }

    @Test
    public void timeOutOpensLoseWithTheScore() {
        T screen = play(3, 5);
        idle(1000);
        tap(hole(screen, 3));
        // At seconds * 1000 - 1000 ms after Play nothing has opened; the next second ends the
        // countdown.
        idle(seconds * 1000 - 2000);
        assertNull(next(screen));
        idle(1000);
        assertEquals(1, assertOpens(screen, Lose.class).getIntExtra("Score", -1));
        int shown = hole(screen, 5).getVisibility();
        idle(roundMs(1));
        assertEquals("the rounds stop with the countdown", shown, hole(screen, 5).getVisibility());
    }

    @Test
    public void backStopsTheMusicTheRoundsAndTheCountdown() {
        T screen = play(3, 5);
        idle(1000);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertPlayer(ShadowMediaPlayer.State.STOPPED, music(screen));
        idle(roundMs(0));
        assertEquals(View.INVISIBLE, hole(screen, 5).getVisibility());
        idle(seconds * 1000);
        assertNull(next(screen));
    }
}
