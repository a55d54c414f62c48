/*
 * Entry points for a host app: init starts the Matrix and TorchAd libraries from the Application,
 * and openGame opens GameRunActivity with the game address in the "url" extra.
 */
package com.cydarex.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ak.torch.shell.TorchAd;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.cydarex.game.sdk.webgame.GameRunActivity;

public class GameSDK {

    public static void init(Application context) {
        Matrix.initInApplication(context);
        TorchAd.initSdk(context, "", true, true);
    }

    public static void openGame(Context context, String gameUrl) {
        Intent intent = new Intent(context, GameRunActivity.class);
        intent.putExtra("url", gameUrl);
        context.startActivity(intent);
    }
}
