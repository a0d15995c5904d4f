/*
 * Runs a timed tap-the-bunny level. Tapping the start image loops the background music, starts an
 * 80-second countdown and, one second later, starts a chain of rounds. Each round shows one
 * animated bunny in one of nine hole views. The hole listeners change the shared points counter:
 * holes 1, 3, 5, 6, 7 and 9 add one, and holes 2, 4 and 8 take one away. thegameactions reads
 * points to shorten each round. Reaching exactly 50 points opens Levels and closes this screen. If
 * the countdown runs out first, it opens Lose with the score. Back stops the music, the countdown
 * and the pending round.
 */
package com.app.ahmed.CatchingaBunny;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class Level1 extends Activity {
    /**
     * The nine hole views are hidden and disabled between rounds. Only the hole picked for the
     * current round is made visible and clickable.
     */
    ImageView hole1 ,hole2 ,hole3 ,hole4 ,hole5 ,hole6 ,hole7 ,hole8 ,hole9 ,start;
    /**
     * This stays null until the start tap, and cancel() sets it back to null. That makes a second
     * cancel() call do nothing.
     */
    private CountDownTimer countDownTimer;
    TextView left ,score;
    MediaPlayer hit,tsoundd,missSound;
    Random random;
    /**
     * The score is shared by the hole listeners, the round loop and the countdown. The loop ends
     * the level when it equals 50, and the countdown passes it to Lose.
     */
    int points = 0;
    /**
     * This is how long the current round's bunny stays up, in milliseconds, and so the delay
     * before the next round. thegameactions recomputes it from points at the start of every round.
     */
    int fps =1000 ;
    int lef = 5 ;
    AnimationDrawable idleAnim;
    AnimationDrawable altAnim;
    int tempifleft = 0;
    /**
     * Holes 5, 7 and 8 write this, and the end of each round reads it.
     */
    int tempo =0;
    int which = 0 ;
    /**
     * This holds the hole shown in the previous round, so the next pick can differ. Its starting
     * value 0 is outside 1..9, so the first pick is never rejected.
     */
    int whichsave = 0;
    Handler handler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level1);
        // Forces landscape orientation for the level's layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        random = new Random();

        // Each MediaPlayer is created once and reused: hit for scoring taps, tsoundd for the
        // looping background, and missSound for the penalty holes.
        hit = MediaPlayer.create(this ,R.raw.hit);
        tsoundd = MediaPlayer.create(this,R.raw.tsoundd);
        missSound = MediaPlayer.create(this,R.raw.no);

        left = findViewById(R.id.textView);
        score = findViewById(R.id.textView2);
        start = findViewById(R.id.imageView99);
        start.setImageResource(R.drawable.play);
        hole1 = findViewById(R.id.imageView);
        hole2 = findViewById(R.id.imageView2);
        hole3 = findViewById(R.id.imageView3);
        hole4 = findViewById(R.id.imageView4);
        hole5 = findViewById(R.id.imageView5);
        hole6 = findViewById(R.id.imageView6);
        hole7 = findViewById(R.id.imageView7);
        hole8 = findViewById(R.id.imageView8);
        hole9 = findViewById(R.id.imageView9);
        // All holes start hidden, so nothing can be tapped before the first round shows a bunny.
        hole1.setVisibility(View.INVISIBLE);
        hole2.setVisibility(View.INVISIBLE);
        hole3.setVisibility(View.INVISIBLE);
        hole4.setVisibility(View.INVISIBLE);
        hole5.setVisibility(View.INVISIBLE);
        hole6.setVisibility(View.INVISIBLE);
        hole7.setVisibility(View.INVISIBLE);
        hole8.setVisibility(View.INVISIBLE);
        hole9.setVisibility(View.INVISIBLE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replacing the play image with an empty one hides the button once the game
                // begins.
                start.setImageResource(R.drawable.empty);
                tsoundd.start();
                tsoundd.setLooping(true);
                points=0;
                score.setText(" "+points);
                // The first round runs one second after the tap. Every later round is scheduled
                // from inside the previous one.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            thegameactions();
                        }
                    }, 1000);
                    // Disabling the button keeps a second tap from starting a second round chain
                    // and a second countdown on top of the first.
                    start.setEnabled(false);
                // The countdown runs alongside the round chain. Whichever of them finishes first
                // decides between Levels and Lose.
                start();
            }
        });
        hole1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap swaps the running animation for a static hit image. The hole stays
                // visible with that image until the round's timeout hides it.
                hole1.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText(""+points);
                // Disabling the hole makes each shown bunny count at most once, however many times
                // it is tapped.
                hole1.setEnabled(false);
            }
        });
        hole2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Holes 2, 4 and 8 are penalty holes: a tap plays the miss sound and takes a point
                // away, so the score can drop below zero.
                hole2.setImageResource(R.drawable.hittr2);
                missSound.start();
                points--;
                score.setText(""+points);
                hole2.setEnabled(false);
            }
        });
        hole3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hole3.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText(""+points);
                hole3.setEnabled(false);
            }
        });
        hole4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hole4.setImageResource(R.drawable.hittr2);
                missSound.start();
                points--;
                score.setText(""+points);
                hole4.setEnabled(false);
            }
        });
        hole5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting tempo to -1 means the end-of-round check leaves it alone, because that
                // check only acts on the values 50 and 0.
                tempo = -1;
                hole5.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText(""+points);
                hole5.setEnabled(false);
            }
        });
        hole6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hole6.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText(""+points);
                hole6.setEnabled(false);
            }
        });
        hole7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tempo = -1;
                hole7.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText(""+points);
                hole7.setEnabled(false);
            }
        });
        hole8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tempo = -1;
                hole8.setImageResource(R.drawable.hittr2);
                missSound.start();
                points--;
                score.setText(""+points);
                hole8.setEnabled(false);
            }
        });
        hole9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hole9.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText(""+points);
                hole9.setEnabled(false);
            }
        });

    }
    /**
     * Runs one round and schedules the next. It picks a hole, shows it for fps ms, hides
     * everything, then repeats while points are below 50.
     */
    private void thegameactions(){
        // the higher the score, the shorter each bunny stays visible
        if(points<10){
            // For example, 27 points falls in 25..29, so fps is 800. From 45 points on no branch
            // matches, and fps keeps its last value of 650. A negative score from the penalty
            // holes takes the first branch and gets 1000.
            fps = 1000 ;
        }else if(points>=10&&points<15){
            fps = 950 ;
        }else if(points>=15&&points<20){
            fps = 900 ;
        }else if(points>=20&&points<25){
            fps = 850 ;
        }else if(points>=25&&points<30){
            fps = 800 ;
        }else if(points>=30&&points<35){
            fps = 750 ;
        }else if(points>=35&&points<40){
            fps = 700 ;
        }else if(points>=40&&points<45){
            fps = 650 ;
        }
        // Fresh drawables are fetched every round and assigned to the fields before one of them
        // goes to the picked hole.
        idleAnim = (AnimationDrawable) ContextCompat.getDrawable(Level1.this, R.drawable.animation);
        altAnim = (AnimationDrawable) ContextCompat.getDrawable(Level1.this, R.drawable.animation2);
        // never show a bunny in the same hole twice in a row
        do {
            // nextInt(9)+1 gives 1..9, one value per hole. When it repeats the last hole it is
            // drawn again, so after the first round each of the other eight holes is equally
            // likely.
            which = (random.nextInt(9)+1);
        }while (whichsave==which);
        whichsave = which;
        // Holes 2, 4 and 8 get altAnim and every other hole gets idleAnim, which matches the penalty
        // holes above.
        if(which==1) {
            hole1.setImageDrawable(idleAnim);
            hole1.setVisibility(View.VISIBLE);
            hole1.setEnabled(true);
        }else if(which==2){
            hole2.setImageDrawable(altAnim);
            hole2.setVisibility(View.VISIBLE);
            hole2.setEnabled(true);
            }else if(which==3){
            hole3.setImageDrawable(idleAnim);
            hole3.setVisibility(View.VISIBLE);
            hole3.setEnabled(true);
            }else if(which==4){
            hole4.setImageDrawable(altAnim);
            hole4.setVisibility(View.VISIBLE);
            hole4.setEnabled(true);
            }else if(which==5){
            hole5.setImageDrawable(idleAnim);
            hole5.setVisibility(View.VISIBLE);
            hole5.setEnabled(true);
            }else if(which==6){
            hole6.setImageDrawable(idleAnim);
            hole6.setVisibility(View.VISIBLE);
            hole6.setEnabled(true);
            }else if(which==7){
            hole7.setImageDrawable(idleAnim);
            hole7.setVisibility(View.VISIBLE);
            hole7.setEnabled(true);
        }else if(which==8){
            hole8.setImageDrawable(altAnim);
            hole8.setVisibility(View.VISIBLE);
            hole8.setEnabled(true);
        }else if(which==9){
            hole9.setImageDrawable(idleAnim);
            hole9.setVisibility(View.VISIBLE);
            hole9.setEnabled(true);
        }
        // Both animations are started even though only one of them is on screen this round.
        idleAnim.start();
        altAnim.start();
        // The field keeps the handler of the pending round, for the timeout and back to remove.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timeout hides and disables every hole, not just the one picked. That also
                // clears a hole still showing its hit image, and it stops a tap that comes too
                // late from scoring.
                hole1.setVisibility(View.INVISIBLE);
                hole2.setVisibility(View.INVISIBLE);
                hole3.setVisibility(View.INVISIBLE);
                hole4.setVisibility(View.INVISIBLE);
                hole5.setVisibility(View.INVISIBLE);
                hole6.setVisibility(View.INVISIBLE);
                hole7.setVisibility(View.INVISIBLE);
                hole8.setVisibility(View.INVISIBLE);
                hole9.setVisibility(View.INVISIBLE);
                hole1.setEnabled(false);
                hole2.setEnabled(false);
                hole3.setEnabled(false);
                hole4.setEnabled(false);
                hole5.setEnabled(false);
                hole6.setEnabled(false);
                hole7.setEnabled(false);
                hole8.setEnabled(false);
                hole9.setEnabled(false);
                // tempo only changes from 0 to 1 here. A value of -1, set by a tap on holes 5, 7
                // or 8, is left unchanged.
                if(tempo==50){
                    points=points+1;
                }else if (tempo==0) {
                    tempo=1;
                }
                // Only one hole is enabled per round and a tap disables it. Taps therefore move
                // points by at most one per round, so they reach 50 exactly instead of jumping past
                // it.
                if(points==50){
                    // Ending order: stop the hit sound, open Levels, stop the music, cancel the
                    // countdown and finish. Cancelling the countdown before finishing keeps its
                    // onFinish from later opening Lose over Levels.
                    hit.stop();
                    Intent intent = new Intent(Level1.this,Levels.class);
                    startActivity(intent);
                    tsoundd.stop();
                    cancel();
                    finish();
                }else if(points<50) {
                    // This recursive call, made from inside the posted runnable, is what chains
                    // the rounds. Each round schedules exactly one next round, so only one round
                    // is ever pending.
                    thegameactions();
                }
            }
        },fps);
    }
    private void start() {
        // The label shows the full 80 seconds straight away, before any tick updates it.
        left.setText(""+80);
        // Runs for 80000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(80000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down. For example, 79500 ms left shows as 79.
                left.setText("" + millisUntilFinished/1000);
            }
            public void onFinish() {
                tsoundd.stop();
                // The handler is never null here, because start() is only called from the start
                // tap after that tap has assigned it. Removing its callbacks drops the pending
                // round, so no more bunnies appear once Lose opens.
                handler.removeCallbacksAndMessages(null);
                Intent intent = new Intent(Level1.this, Lose.class);
                // Lose receives the final score as an int extra under the key "Score".
                intent.putExtra("Score",points);
                startActivity(intent);
                left.setText("0");
            }
        };
        countDownTimer.start();
    }
    private void cancel() {
        // The null check lets this be called safely before the game starts and more than once, for
        // example on back after the level is won.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    @Override
    public void onBackPressed() {
        // Stopping the music first means it does not keep playing after the screen closes.
        tsoundd.stop();
        cancel();
        // Drops the pending round, so the loop does not go on after the screen closes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        finish();
    }
}
