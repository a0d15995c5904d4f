/*
 * Lose screen, shown when the Level 3 countdown runs out. It plays a game-over sound, shows the
 * score passed in the "Score" extra, and loads a banner ad and an interstitial ad. Retry shows the
 * interstitial if it has loaded, stops the game-over sound and returns to Start. Back stops both
 * sounds and finishes without opening another screen.
 */
package com.app.ahmed.CatchingaBunny;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Lose extends Activity {

    //Decelerations and initializations
    EditText result;
    Button retry;
    MediaPlayer gameover;
    MediaPlayer goo;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lose);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        AdView mAdView = findViewById(R.id.adView2);
        // The banner request marks the emulator as a test device; the interstitial request is
        // built without it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //assignments/Initializations
        goo = MediaPlayer.create(this, R.raw.go);
        gameover = MediaPlayer.create(this, R.raw.gameover);
        gameover.start();
        result = findViewById(R.id.EditText);
        // Expects the launching intent to carry extras, as Level3 does when it opens this screen;
        // getInt returns 0 if the "Score" key is absent.
        Bundle bl = getIntent().getExtras();
        int thescore = bl.getInt("Score");
        // The score is shown in an EditText after a fixed label.
        result.setText(" Rat : " + thescore);


        //getting the id for objects and rendering them to the buttons in the java file instead of the xml
        retry = findViewById(R.id.button4);

        // the clicks on the buttons
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is shown only if it has loaded; otherwise navigation goes on
                // with just a log line.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // if clicked on the button play this sound:
                goo.start();
                // Stopped here because this activity finishes next, and nothing else stops the
                // game-over sound.
                gameover.stop();
                // going back to the main menu.
                Intent intent = new Intent(Lose.this, Start.class);
                startActivity(intent);
                finish();
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    //when pressing back
    @Override
    public void onBackPressed() {
        // Stopping goo, which may never have started, is harmless; gameover has to be stopped
        // before finishing.
        goo.stop();
        gameover.stop();
        finish();
    }


}
