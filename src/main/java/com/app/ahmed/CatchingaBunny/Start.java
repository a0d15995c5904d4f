package com.app.ahmed.CatchingaBunny;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;

/**
 * Main menu. Play opens Level1 (Start$1), and More games opens the developer's store page
 * (Start$2).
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
        play = (Button) findViewById(R.id.button);
        more = (Button) findViewById(R.id.button2);
        // Named classes, not anonymous ones: javac would call an anonymous class here Start$1.
        play.setOnClickListener(new Start$1(this));
        more.setOnClickListener(new Start$2(this));
    }
}
