/*
 * Runs the Level 3 round loop on the UI thread. Tapping the start image starts the 40-second
 * countdown and, one second later, calls thegameactions. Each call shows one randomly chosen hole
 * and posts a runnable that hides every hole after fps milliseconds and then calls thegameactions
 * again. Taps on the shown hole change the shared points field, and each new round picks its fps
 * from that score. The round loop and the timer race to end the level: reaching 50 in the round
 * runnable opens Win3 and cancels the timer, while the timer's onFinish opens Lose and removes the
 * pending round from the last stored handler.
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

/**
 * One Level 3 game screen. Each round shows one random hole for fps milliseconds. Holes 1, 4 and 8
 * cost a point when tapped, and the others add one. A 40-second countdown runs alongside. Reaching
 * 50 opens Win3, and the countdown running out opens the Lose screen with the score.
 */
public class Level3 extends Activity {

    //Decelerations and initializations
    ImageView start;
    /**
     * Replaced on the start tap and again in every round, so removals reach only the Handler that
     * holds the most recently posted round.
     */
    Handler handler;
    MediaPlayer hit;
    Random random;
    MediaPlayer missSound;
    TextView left;
    MediaPlayer tsoundd;
    TextView score;
    ImageView hole1, hole2, hole3, hole4, hole5, hole6, hole7, hole8, hole9;
    /**
     * Score shared by the tap listeners, the round loop and the timer. It can drop below zero
     * because three holes subtract.
     */
    int points = 0;
    /**
     * Milliseconds a hole stays up in the current round, chosen from points at the top of
     * thegameactions.
     */
    int fps = 650;
    int lives = 5;
    int tempifleft = 0;
    int tempo = 0;
    /**
     * Hole chosen for the current round, from 1 to 9.
     */
    int which = 0;
    /**
     * Hole chosen in the previous round. It starts at 0, which no roll can produce, so the first
     * roll is always accepted.
     */
    int whichsave = 0;
    AnimationDrawable idleAnim;
    AnimationDrawable altAnim;
    /**
     * Null when no countdown is running; cancel() sets it back to null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level3);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //assignments
        random = new Random();

        //media player to play sounds in specific actions
        hit = MediaPlayer.create(this, R.raw.hit);
        // Theme music, looped from the start tap until a result screen or back stops it.
        tsoundd = MediaPlayer.create(this, R.raw.tsoundd);
        missSound = MediaPlayer.create(this, R.raw.no);

        //getting the id for objects and rendering them to the buttons in the java file instead of the xml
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

        // setting holes to invisible until the start button is clicked, then the game actions method will be called.
        hole1.setVisibility(View.INVISIBLE);
        hole2.setVisibility(View.INVISIBLE);
        hole3.setVisibility(View.INVISIBLE);
        hole4.setVisibility(View.INVISIBLE);
        hole5.setVisibility(View.INVISIBLE);
        hole6.setVisibility(View.INVISIBLE);
        hole7.setVisibility(View.INVISIBLE);
        hole8.setVisibility(View.INVISIBLE);
        hole9.setVisibility(View.INVISIBLE);

        // the clicks on the start button and the holes
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanks the start image so it no longer shows the play icon once the level is
                // running.
                start.setImageResource(R.drawable.empty);
                // playing the theme song and looping it indefinitely.
                tsoundd.start();
                tsoundd.setLooping(true);
                //resetting the points and the TextView
                points = 0;
                score.setText(" " + points);
                // The round loop begins one second after the tap. The timer starts right away
                // below, so the lead-in uses up one of the 40 seconds.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            thegameactions();
                                        }
                                    }
                        , 1000);
                //calling the game actions of level 3 after 1 second
                //preventing further clicks on the start button.
                start.setEnabled(false);

                // Disabling the start image above keeps a second tap from starting a second timer
                // and a second round loop.
                start();
            }
        });


        // Holes 1, 4 and 8 are the penalty holes. They show altAnim while up, and a tap plays the
        // miss sound and subtracts one. Disabling the hole after the tap allows only one score
        // change for each appearance; the next round re-enables only the hole it picks.
        hole1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole1.setImageResource(R.drawable.hittr2);
                missSound.start();
                points = points - 1;
                score.setText("" + points);

                hole1.setEnabled(false);
            }
        });
        // The scoring holes (2, 3, 5, 6, 7 and 9) each add one per tap and show the hittr image
        // until the round runnable hides them.
        hole2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole2.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText("" + points);

                hole2.setEnabled(false);
            }
        });
        hole3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempifleft = 1;
                hole3.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText("" + points);

                hole3.setEnabled(false);
            }
        });
        hole4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole4.setImageResource(R.drawable.hittr2);
                missSound.start();
                points = points - 1;
                score.setText("" + points);
                hole4.setEnabled(false);
            }
        });
        hole5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole5.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText("" + points);

                hole5.setEnabled(false);
            }
        });
        hole6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole6.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText("" + points);

                hole6.setEnabled(false);
            }
        });
        hole7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole7.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText("" + points);

                hole7.setEnabled(false);
            }
        });
        hole8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole8.setImageResource(R.drawable.hittr2);
                missSound.start();
                points = points - 1;
                score.setText("" + points);
                hole8.setEnabled(false);
            }
        });
        hole9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hole9.setImageResource(R.drawable.hittr);
                hit.start();
                points++;
                score.setText("" + points);

                hole9.setEnabled(false);
            }
        });
    }


    private void thegameactions() {
//the rounds get faster as the points grow.
        if (points < 10) {
            fps = 650;
        } else if (points >= 10 && points < 15) {
            fps = 600;
        } else if (points >= 15 && points < 20) {
            fps = 550;
        } else if (points >= 20 && points < 25) {
            fps = 500;
        } else if (points >= 25 && points < 30) {
            fps = 450;
        }
        // Both animations are fetched again in each round and both are started below, but only the
        // one set on the chosen hole is on screen.
        idleAnim = (AnimationDrawable) ContextCompat.getDrawable(Level3.this, R.drawable.animation);
        altAnim = (AnimationDrawable) ContextCompat.getDrawable(Level3.this, R.drawable.animation2);

        //making the which equals whichsave to reroll a random.
        do {
            // nextInt(9) + 1 yields 1 to 9. The loop rerolls until the value differs from the
            // previous hole, so the same hole never appears twice in a row.
            which = random.nextInt(9) + 1;
        } while (whichsave == which);
        whichsave = which;
        // The penalty holes 1, 4 and 8 get altAnim and every other hole gets idleAnim, matching
        // the images their tap listeners show.
        if (which == 1) {
            hole1.setImageDrawable(altAnim);
            hole1.setVisibility(View.VISIBLE);
            hole1.setEnabled(true);
        } else if (which == 2) {
            hole2.setImageDrawable(idleAnim);
            hole2.setVisibility(View.VISIBLE);
            hole2.setEnabled(true);
        } else if (which == 3) {
            hole3.setImageDrawable(idleAnim);
            hole3.setVisibility(View.VISIBLE);
            hole3.setEnabled(true);
        } else if (which == 4) {
            hole4.setImageDrawable(altAnim);
            hole4.setVisibility(View.VISIBLE);
            hole4.setEnabled(true);
        } else if (which == 5) {
            hole5.setImageDrawable(idleAnim);
            hole5.setVisibility(View.VISIBLE);
            hole5.setEnabled(true);
        } else if (which == 6) {
            hole6.setImageDrawable(idleAnim);
            hole6.setVisibility(View.VISIBLE);
            hole6.setEnabled(true);
        } else if (which == 7) {
            hole7.setImageDrawable(idleAnim);
            hole7.setVisibility(View.VISIBLE);
            hole7.setEnabled(true);
        } else if (which == 8) {
            hole8.setImageDrawable(altAnim);
            hole8.setVisibility(View.VISIBLE);
            hole8.setEnabled(true);
        } else if (which == 9) {
            hole9.setImageDrawable(idleAnim);
            hole9.setVisibility(View.VISIBLE);
            hole9.setEnabled(true);
        }
        idleAnim.start();
        altAnim.start();
        // The field keeps the handler of the pending round, for the timeout and back to remove.
        handler = new Handler();
        // After fps milliseconds this runnable ends the round by hiding and disabling all nine
        // holes, whichever was shown, and then decides whether to finish the level or continue.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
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

                if (tempo == 50) {
                    points++;
                } else if (tempo == 0) {
                    tempo = 1;
                }

                // Only one hole is enabled per round and it disables itself when tapped, so points
                // changes by at most one between checks and cannot skip over 50.
                if (points == 50) {

                    hit.stop();

                    //reaching 50 points ends the level (calling Win3 class)
                    Intent intent = new Intent(Level3.this, Win3.class);
                    // Passes the score under the same "Score" key that Lose reads.
                    intent.putExtra("Score", points);
                    startActivity(intent);
                    tsoundd.stop();
                    // Cancels the countdown so its onFinish does not open Lose after the win.
                    cancel();
                } else if (points < 50) {

                    // Starts the next round. This does not build a deep call stack, because each
                    // call only posts a runnable and returns.
                    thegameactions();
                }
            }
        }, fps);
    }

    //method to start the timer
    private void start() {
        left.setText("40");
        // Counts down 40 seconds with one tick per second.
        countDownTimer = new CountDownTimer(40000,
                1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 39500 ms remaining shows 39.
                left.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                tsoundd.stop();
                // Drops the pending round so the loop does not keep running behind the Lose
                // screen.
                handler.removeCallbacksAndMessages(null);
//lose code (calling Lose class)
                Intent intent = new Intent(Level3.this, Lose.class);

                //pass score
                intent.putExtra("Score", points);

                startActivity(intent);
                // Shows 0 explicitly, because the last tick can fire before the full 40 seconds
                // have passed.
                left.setText("0");
            }
        };
        countDownTimer.start();
    }

    //method to cancel/stop the timer
    private void cancel() {
        // The null check lets cancel() run safely on back before the timer exists, or a second
        // time after a win.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //when pressing back
    @Override
    public void onBackPressed() {
        // Stops the music, the timer and the round loop before finishing, since none of them is
        // tied to the activity closing.
        tsoundd.stop();
        cancel();
        // Drops the pending round, so the loop does not go on after the screen closes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        finish();
    }
}
