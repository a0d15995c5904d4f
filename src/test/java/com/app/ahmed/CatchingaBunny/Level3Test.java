/*
 * Runs the LevelTest checks on Level3, dealing holes through its random field and reading its
 * music from tsoundd.
 */
package com.app.ahmed.CatchingaBunny;

import android.media.MediaPlayer;

import java.util.Random;

/** Holes 1, 4 and 8 cost a point; 40 seconds; 50 points open Win3. */
public class Level3Test extends LevelTest<Level3> {
    public Level3Test() {
        // From score 25 on, every round lasts 450 ms.
        super(Level3.class, 40, Win3.class, new int[] {-1, 1, 1, -1, 1, 1, 1, -1, 1},
                new int[] {650, 650, 600, 550, 500, 450});
    }

    @Override
    void deal(Level3 screen, Random random) {
        screen.random = random;
    }

    @Override
    MediaPlayer music(Level3 screen) {
        return screen.tsoundd;
    }
}
