/*
 * Final result screen after winning Level 3. It plays a clap and loads a banner ad and an
 * interstitial ad. Its only button returns to Start, showing the interstitial first if it has
 * loaded, and the back key stops both sounds and finishes.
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

public class Win3 extends Activity {
    Button back;
    MediaPlayer goo;
    MediaPlayer clap;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win3);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AdView mAdView = findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // There is no next button here, so button6 is the only way onward, back to Start.
        back = findViewById(R.id.button6);

        goo = MediaPlayer.create(this, R.raw.go);
        clap = MediaPlayer.create(this, R.raw.clap);
        clap.start();


        //when user clicks it you go back to the main menu
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is shown only when loading has finished; otherwise only a log
                // line is written and Start opens anyway.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                goo.start();
                Intent intent = new Intent(Win3.this, Start.class);
                startActivity(intent);
                clap.stop();
                finish();
            }
        });
    }


    //when pressing back
    @Override
    public void onBackPressed() {
        // Stops both players before finishing, because finishing the activity alone does not stop
        // them.
        goo.stop();
        clap.stop();
        finish();


    }
}
