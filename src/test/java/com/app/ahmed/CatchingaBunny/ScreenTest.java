/*
 * Base for all screen tests: before each test it gives every media source a 600-second length and
 * makes frames run without delay. It also gives subclasses helpers to read the next started
 * intent, check a player's state, move the main looper clock and tap a view.
 */
package com.app.ahmed.CatchingaBunny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric hosts every screen; this is the host's part that a device would play. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Before
    public void setUpTheHost() {
        // Robolectric's MediaPlayer.create gives null for a sound it knows nothing of. Each sound
        // lasts longer than a test: Robolectric spins without end once a looping sound is over.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Frames come at once: a redraw would otherwise hold the rounds back until the next one.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    /**
     * Robolectric removes the intent from its queue, so each started activity is seen once and
     * null means none is left.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static Intent assertOpens(Activity screen, Class<? extends Activity> opened) {
        Intent intent = next(screen);
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void assertPlayer(ShadowMediaPlayer.State state, MediaPlayer player) {
        assertEquals(state, shadowOf(player).getState());
    }

    static void idle(long millis) {
        // Runs the main looper tasks that fall due within millis of the current clock; idle(0)
        // runs only what is already due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A finger down and up, as a player taps: a disabled view takes it without a click. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // An UP inside the view posts the click rather than running it, so idle(0) is needed to
        // deliver it.
        idle(0);
    }
}
