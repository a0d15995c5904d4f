package com.app.ahmed.CatchingaBunny;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens Level3 and closes the Levels screen.
 */
class Levels$3 implements View.OnClickListener {
    final Levels levels;

    Levels$3(Levels levels) {
        this.levels = levels;
    }

    @Override
    public void onClick(View v) {
        // Finishing means back from Level3 does not return here.
        this.levels.hit.start();
        this.levels.startActivity(new Intent(this.levels, Level3.class));
        this.levels.finish();
    }
}
