/*
 * Result screen after winning Level 2. It plays a clap, loads a banner ad and an interstitial ad,
 * and offers two ways out: next goes straight on to Level3, and back returns to Start after
 * showing the interstitial if it has loaded. Each exit stops the clap and finishes this screen.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Win2 extends Activity {
    Button next;
    Button back;
    MediaPlayer goo;
    MediaPlayer clap;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win2);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AdView mAdView = findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        next = findViewById(R.id.button5);
        back = findViewById(R.id.button6);

        goo = MediaPlayer.create(this, R.raw.go);
        clap = MediaPlayer.create(this, R.raw.clap);
        // The clap is stopped by both buttons and by back, since none of those exits leaves it
        // playing.
        clap.start();
        // Unlike back, next skips the interstitial and goes straight on to Level3.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goo.start();
                Intent intent = new Intent(Win2.this, Level3.class);
                startActivity(intent);
                clap.stop();
                finish();
            }
        });


        //when user clicks it you go back to the main menu
         back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is shown only when loading has finished; otherwise only a log
                // line is written and navigation continues.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                goo.start();
                Intent intent = new Intent(Win2.this, Start.class);
                startActivity(intent);
                clap.stop();
                finish();
            }
        });
    }


    //when pressing back
    @Override
    public void onBackPressed() {
        // Back stops both sounds and finishes without opening another screen.
        goo.stop();
        clap.stop();
        finish();


    }
}
