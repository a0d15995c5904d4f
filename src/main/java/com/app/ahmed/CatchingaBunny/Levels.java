/*
 * Level-select screen that plays a clap on arrival and loads a banner ad and an interstitial ad.
 * Each of its three buttons starts another screen and finishes this one: next opens Level2, back
 * opens Start, and the level3 button opens Level3 through a static nested listener that holds this
 * activity. Next and back show the interstitial first when it has finished loading and only log a
 * message otherwise, so navigation goes ahead either way.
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

public class Levels extends Activity {
    Button next;
    Button back;
    Button level3;
    MediaPlayer hit;
    MediaPlayer goo;
    MediaPlayer clap;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levels);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AdView mAdView = findViewById(R.id.adView4);
        // Only the banner request marks the emulator as a test device; the interstitial request
        // below is built without it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous, so isLoaded stays false until the request completes, and a
        // quick tap just logs instead of showing the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        next = findViewById(R.id.button5);
        back = findViewById(R.id.button6);
        level3 = findViewById(R.id.button7);

        hit = MediaPlayer.create(this, R.raw.hit);
        goo = MediaPlayer.create(this, R.raw.go);
        clap = MediaPlayer.create(this, R.raw.clap);
        // The clap plays on arrival and is stopped by whichever button or back press leaves the
        // screen.
        clap.start();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                goo.start();
                Intent intent = new Intent(Levels.this, Level2.class);
                startActivity(intent);
                // Stops the clap started in onCreate, since finishing the activity does not stop
                // its MediaPlayer.
                clap.stop();
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                goo.start();
                Intent intent = new Intent(Levels.this, Start.class);
                startActivity(intent);
                clap.stop();
                finish();
            }
        });
        level3.setOnClickListener(new Level3ClickListener(this));
    }

  @Override
  public void onBackPressed() {
        goo.stop();
        clap.stop();
        finish();
    }

    /**
     * Works through the stored Levels reference rather than an anonymous inner class, and unlike
     * next and back it shows no interstitial.
     */
    static class Level3ClickListener implements View.OnClickListener {
        final Levels levels;

        Level3ClickListener(Levels levels) {
            this.levels = levels;
        }

        @Override
        public void onClick(View v) {
            this.levels.hit.start();
            this.levels.startActivity(new Intent(this.levels, Level3.class));
            this.levels.finish();
        }
    }
}
