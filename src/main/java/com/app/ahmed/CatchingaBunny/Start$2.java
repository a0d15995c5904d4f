package com.app.ahmed.CatchingaBunny;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer page in the store app. If none is installed, it opens the same page in the
 * browser.
 */
class Start$2 implements View.OnClickListener {
    final Start start;

    Start$2(Start start) {
        this.start = start;
    }

    @Override
    public void onClick(View v) {
        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=Example+Developer"));
        try {
            this.start.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            this.start.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
        }
    }
}
