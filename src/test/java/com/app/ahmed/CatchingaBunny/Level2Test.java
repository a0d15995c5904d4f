/*
 * Runs the LevelTest checks on Level2, dealing holes through its random field and reading its
 * music from tsoundd.
 */
package com.app.ahmed.CatchingaBunny;

import android.media.MediaPlayer;

import java.util.Random;

/** Every hole adds a point; 60 seconds; 50 points open Win2. */
public class Level2Test extends LevelTest<Level2> {
    public Level2Test() {
        // With four entries, every round from score 15 on lasts 600 ms.
        super(Level2.class, 60, Win2.class, new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1},
                new int[] {700, 700, 650, 600});
    }

    @Override
    void deal(Level2 screen, Random random) {
        screen.random = random;
    }

    @Override
    MediaPlayer music(Level2 screen) {
        return screen.tsoundd;
    }
}
