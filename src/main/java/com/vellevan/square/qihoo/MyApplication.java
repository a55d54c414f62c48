/*
 * Initializes the game SDK with the application instance when the app process is created, before
 * any activity starts.
 */
package com.vellevan.square.qihoo;

import android.app.Application;

import com.cydarex.game.sdk.GameSDK;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GameSDK.init(this);

    }
}
