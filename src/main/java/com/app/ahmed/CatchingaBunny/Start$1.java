package com.app.ahmed.CatchingaBunny;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that plays the hit sound, opens Level1 and closes Start.
 */
class Start$1 implements View.OnClickListener {
    final Start start;

    Start$1(Start start) {
        this.start = start;
    }

    @Override
    public void onClick(View v) {
        this.start.hit.start();
        Intent intent = new Intent(this.start, Level1.class);
        this.start.startActivity(intent);
        this.start.finish();
    }
}
