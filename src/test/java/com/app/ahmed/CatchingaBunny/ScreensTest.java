/*
 * Builds Levels, Win2, Win3 and Lose directly with Robolectric, clicks their buttons, and checks
 * which activity each one starts, that the screen finishes, and the state of the clap and gameover
 * players.
 */
package com.app.ahmed.CatchingaBunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The screens between and after the levels. */
public class ScreensTest extends ScreenTest {
    private static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start and resume, so sounds started there are
        // already playing.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Lose lose(Intent intent) {
        return Robolectric.buildActivity(Lose.class, intent).setup().get();
    }

    private static void click(Activity screen, int button, Class<? extends Activity> opens) {
        screen.findViewById(button).performClick();
        assertOpens(screen, opens);
        // Each button must both open the next screen and close this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void levelsLeadsToLevel2TheMenuOrLevel3AndBackClosesIt() {
        click(open(Levels.class), R.id.button5, Level2.class);
        click(open(Levels.class), R.id.button6, Start.class);
        click(open(Levels.class), R.id.button7, Level3.class);
        Levels levels = open(Levels.class);
        assertPlayer(ShadowMediaPlayer.State.STARTED, levels.clap);
        levels.onBackPressed();
        assertTrue(levels.isFinishing());
        assertPlayer(ShadowMediaPlayer.State.STOPPED, levels.clap);
    }

    @Test
    public void win2LeadsToLevel3OrTheMenu() {
        click(open(Win2.class), R.id.button5, Level3.class);
        click(open(Win2.class), R.id.button6, Start.class);
    }

    @Test
    public void win3LeadsToTheMenu() {
        click(open(Win3.class), R.id.button6, Start.class);
    }

    @Test
    public void loseShowsTheScoreZeroWithoutOneAndLeadsToTheMenu() {
        // A fresh copy of this base intent is made for each Lose, so the Score and Level extras of
        // one case do not reach the other.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Lose.class);
        Lose scored = lose(new Intent(intent).putExtra("Score", 7));
        assertEquals(" Rat : 7", ((EditText) scored.findViewById(R.id.EditText)).getText().toString());
        assertPlayer(ShadowMediaPlayer.State.STARTED, scored.gameover);
        click(scored, R.id.button4, Start.class);

        // With no Score extra the screen shows 0; the Level extra alone does not count as a score.
        Lose unscored = lose(new Intent(intent).putExtra("Level", 1));
        assertEquals(" Rat : 0", ((EditText) unscored.findViewById(R.id.EditText)).getText().toString());
        unscored.onBackPressed();
        assertTrue(unscored.isFinishing());
        // Back must stop the gameover sound as well as finish the screen.
        assertPlayer(ShadowMediaPlayer.State.STOPPED, unscored.gameover);
    }
}
