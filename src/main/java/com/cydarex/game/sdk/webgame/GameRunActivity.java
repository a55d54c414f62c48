/*
 * Hosts an HTML5 game in a WebView that loads from a local server. onCreate sets up the Matrix
 * callback, the two ad wrappers, the WebView and its script bridge, and then registers and starts
 * a ServerManager. onServerStart points the WebView at port 8080 of the address it is given. Page
 * script calls Jsintf to log, trigger interstitial or reward video ads, hide the loading view, and
 * save or read strings through SharedPref. Back steps through page history, then stops the server
 * and starts the Matrix quit flow, whose callback finishes the activity.
 */
package com.cydarex.game.sdk.webgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.cydarex.game.sdk.R;
import com.cydarex.game.sdk.ad.AdInterstitial;
import com.cydarex.game.sdk.ad.AdVideo;
import com.cydarex.game.sdk.webgame.util.NetUtils;
import com.cydarex.game.sdk.webgame.util.SharedPref;

public class GameRunActivity extends Activity {

    private WebView mGameWebView = null;
    private LinearLayout mGameTips = null;
    private Jsintf mJsIntf = null;
    private ServerManager mServerManager;
    /**
     * Loading view, hidden when script reports that the game has loaded.
     */
    private LinearLayout ll_load_game;


    //------------------------------------游戏中其他功能---------------------------------------

    private AdInterstitial adInterstitial;
    private AdVideo adVideo;
    //-----------------------------------JAVA与JS的命令-----------------------------------------

    //APP发给Js的命令放这。。。包括回调
    private final int CMD_TOJS_VIDEO_NOT_READY = 10;
    private final int CMD_TOJS_VIDEO_READY = 11;
    private final int CMD_TOJS_VIDEO_FINISH = 12;
    private final int CMD_TOJS_VIDEO_START = 13;
    private final int CMD_TOJS_VIDEO_ERROR = 14;

    //Js发给APP的命令放这

    private final int CMD_TOJAVA_GAME_LOAD = 20;//游戏加载完成
    private final int CMD_TOJAVA_GAME_START = 21;//游戏开始
    private final int CMD_TOJAVA_GAME_EXIT = 22;//游戏退出
    private final int CMD_TOJAVA_LEVEL_START = 23;//游戏进入关卡
    private final int CMD_TOJAVA_LEVEL_END = 24;//游戏结束关卡
    private final int CMD_TOJAVA_WATCH_VIDEO = 25;//看视频

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tmd_activity_webgame);

        // Runs before the bridge is registered, so adInterstitial and adVideo already exist when
        // script first calls sendCMD2Java.
        init360SDK();

        ll_load_game = findViewById(R.id.tmd_load_ll);
        mGameWebView = findViewById(R.id.tmd_webview);
        // Script must be enabled for both the game and the Jsintf bridge. Wide viewport plus
        // overview mode scale the page to fit the screen width.
        mGameWebView.getSettings().setJavaScriptEnabled(true);
        mGameWebView.getSettings().setUseWideViewPort(true);
        mGameWebView.getSettings().setLoadWithOverviewMode(true);
        mJsIntf = new Jsintf();
        // Exposes the @JavascriptInterface methods of Jsintf to page script.
        mGameWebView.addJavascriptInterface(mJsIntf, "");

        //启动本地服务
        mServerManager = new ServerManager(this);
        // register comes before startServer, and onDestroy undoes it with unRegister.
        mServerManager.register();
        mServerManager.startServer();
    }

    public void onServerStart(String ip) {
        if (!TextUtils.isEmpty(ip)) {
            String baseUrl = "http://" + ip + ":8080/";
            if(!NetUtils.isNetworkConnected(this)){
                baseUrl = "http://127.0.0.1:8080/";
            }
            mGameWebView.loadUrl(baseUrl);
        }

        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread. The null check covers an unset mGameTips.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mGameTips != null)
                    mGameTips.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void onServerError(String error) {
        Log.e("zzzServerError", error);
    }

    public void onServerStop() {

    }


    @Override
    public void onBackPressed() {
        // Back first moves through the page history. Only when there is no earlier page does it
        // stop the server and quit.
        if (mGameWebView.canGoBack()) {
            mGameWebView.goBack();
        } else {
            mServerManager.stopServer();
            // The activity is not finished here. It finishes later, in the quit callback.
            doSdkQuit(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mServerManager.unRegister();
        Matrix.destroy(this);
        // Relies on init360SDK having created both wrappers during onCreate.
        adInterstitial.destroy();
        adVideo.destroy();
    }

    private void init360SDK() {
        adInterstitial = new AdInterstitial();
        adVideo = new AdVideo();

        Matrix.setActivity(this, new CPCallBackMgr.MatrixCallBack() {

            @Override
            public void execute(Context context, int code, String data) {
                // Only code 2091 is logged. Every other code is ignored.
                switch (code) {
                    case 2091:
                        Log.e("", "");
                        break;
                    default:
                        break;
                }
            }
        }, false);
    }

    /**
     * Opens the library's ContainerActivity through Matrix.invokeActivity, with function_code 2050
     * and the orientation flag in the extras. onBackPressed passes false for the flag. When the
     * flow reports back, onFinished logs the returned data and closes this activity.
     */
    protected void doSdkQuit(boolean screenOrientation) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", screenOrientation);
        bundle.putInt("function_code", 2050);
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        Matrix.invokeActivity(this, intent, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                Log.e("", data);
                GameRunActivity.this.finish();
            }
        });
    }

    public final class Jsintf {

        @JavascriptInterface
        public void LogErr(String log) {
            Log.e("zzzLogErr", log);
        }

        @JavascriptInterface
        public void sendCMD2Js(int nCMD) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, nCMD 12 runs h5Game.rewardedState(12,0) in the page.
                    mGameWebView.loadUrl("javascript:h5Game.rewardedState(" + nCMD + ",0)");
                }
            });
        }

        @JavascriptInterface
        public void sendCMD2Java(int nCMD) {
            // Only commands 20, 23, 24 and 25 have a case here; any other value falls through and
            // does nothing. Command 20 hides the loading view and loads an interstitial. Commands
            // 23 and 24 load an interstitial. Command 25 loads a reward video, which AdVideo plays
            // once it is ready.
            switch (nCMD) {
                case CMD_TOJAVA_GAME_LOAD:
                    Log.e("zzzad", "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_load_game.setVisibility(View.GONE);
                        }
                    });
                    adInterstitial.load(GameRunActivity.this, "");
                    break;

                case CMD_TOJAVA_LEVEL_START:
                    Log.e("zzzad", "关卡开始弹插屏");
                    adInterstitial.load(GameRunActivity.this, "");

                    break;

                case CMD_TOJAVA_LEVEL_END:
                    Log.e("zzzad", "");
                    adInterstitial.load(GameRunActivity.this, "");
                    break;

                case CMD_TOJAVA_WATCH_VIDEO:
                    Log.e("zzzad", "看视频不解释");
                    adVideo.load(GameRunActivity.this, "");
                    break;

            }
        }

        @JavascriptInterface
        public void writeData(String key, String value, String data) {
            Log.e("", key + "---" + value + "---" + data);
            // The stored key is key and value joined together. So writeData("a","b",x) and
            // writeData("ab","",x) write the same entry.
            SharedPref.setString(GameRunActivity.this, key + value, data);
        }

        @JavascriptInterface
        public String readData(String key, String value) {
            Log.e("", key + "----" + value);
            // Reads the entry under the same joined key that writeData uses, passing an empty
            // default to SharedPref.
            return SharedPref.getString(GameRunActivity.this, key + value, "");
        }

    }
}
