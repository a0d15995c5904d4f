/*
 * Shows the menu layout in landscape and gives each of its two buttons a listener that holds the
 * Start that made it, so the listener can reach the hit sound and start activities from it. The
 * hit player is created in onCreate before the listeners are attached, and the Play listener
 * depends on it being set by then.
 */
package com.app.ahmed.CatchingaBunny;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu. Play opens Level1 (PlayClickListener), and More games opens the developer's store
 * page (MoreGamesClickListener).
 */
public class Start extends Activity {
    Button play;
    Button more;
    MediaPlayer hit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        hit = MediaPlayer.create(this, R.raw.hit);
        play = findViewById(R.id.button);
        more = findViewById(R.id.button2);
        play.setOnClickListener(new PlayClickListener(this));
        more.setOnClickListener(new MoreGamesClickListener(this));
    }

    /**
     * Click handler that plays the hit sound, opens Level1 and closes Start.
     */
    static class PlayClickListener implements View.OnClickListener {
        final Start start;

        PlayClickListener(Start start) {
            this.start = start;
        }

        @Override
        public void onClick(View v) {
            this.start.hit.start();
            Intent intent = new Intent(this.start, Level1.class);
            this.start.startActivity(intent);
            // Finishing after starting Level1 takes the menu off the back stack, so Back from
            // Level1 does not return to it.
            this.start.finish();
        }
    }

    /**
     * Opens the developer page in the store app. If none is installed, it opens the same page in the
     * browser.
     */
    static class MoreGamesClickListener implements View.OnClickListener {
        final Start start;

        MoreGamesClickListener(Start start) {
            this.start = start;
        }

        @Override
        public void onClick(View v) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Developer"));
            try {
                this.start.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                this.start.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        }
    }
}
