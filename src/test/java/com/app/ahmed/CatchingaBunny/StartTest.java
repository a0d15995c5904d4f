/*
 * Starts the app as the launcher would, from the launch intent the package manager builds from the
 * manifest, and checks the menu's two buttons. For More games it registers made-up viewer
 * activities so Robolectric can tell which link some installed app would accept.
 */
package com.app.ahmed.CatchingaBunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start: the launcher activity the manifest names, and the menu's two buttons. */
public class StartTest extends ScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Start launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast to Start fails if the manifest's launcher names another activity.
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (Start) Robolectric.buildActivity(screen, launcher).setup().get();
    }

    private void installAppFor(String scheme) throws Exception {
        // A made-up package for each scheme, whose Viewer accepts ACTION_VIEW links of that
        // scheme.
        ComponentName viewer = new ComponentName("app." + scheme, "app." + scheme + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void playOpensLevel1AndClosesTheMenu() throws Exception {
        Start menu = launch();
        menu.findViewById(R.id.button).performClick();
        assertPlayer(ShadowMediaPlayer.State.STARTED, menu.hit);
        assertOpens(menu, Level1.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void moreGamesOpensTheStorePageOrElseTheSamePageInTheBrowser() throws Exception {
        // Makes startActivity throw ActivityNotFoundException for an intent that nothing resolves,
        // which the market fallback needs.
        shadowOf(app).checkActivities(true);
        // At first only https is handled, so the market link fails and the browser link is
        // started.
        installAppFor("https");
        Start menu = launch();
        menu.findViewById(R.id.button2).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                next(menu).getDataString());

        // The earlier intent was already taken by next, so this reads only the new click's intent.
        installAppFor("market");
        menu.findViewById(R.id.button2).performClick();
        assertEquals("market://developer?id=Example+Developer", next(menu).getDataString());
    }
}
