// Stand-in for the game SDK's error log (the real SDK is a closed service).
package com.qihoo.gamecenter.sdk.suspend.b;

import android.util.Log;

public class b_2 {

    public static void a(String message, Throwable e) {
        Log.e("b_2", message, e);
    }
}
