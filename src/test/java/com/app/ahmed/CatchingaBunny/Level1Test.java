/*
 * Runs the LevelTest checks on Level1, dealing holes through its random field and reading its
 * music from tsoundd.
 */
package com.app.ahmed.CatchingaBunny;

import android.media.MediaPlayer;

import java.util.Random;

/** Holes 2, 4 and 8 cost a point; 80 seconds; 50 points open Levels. */
public class Level1Test extends LevelTest<Level1> {
    public Level1Test() {
        // Rounds last 1000 ms up to score 9, then 50 ms less per five points.
        super(Level1.class, 80, Levels.class, new int[] {1, -1, 1, -1, 1, 1, 1, -1, 1},
                new int[] {1000, 1000, 950, 900, 850, 800, 750, 700, 650});
    }

    @Override
    void deal(Level1 screen, Random random) {
        screen.random = random;
    }

    @Override
    MediaPlayer music(Level1 screen) {
        return screen.tsoundd;
    }
}
