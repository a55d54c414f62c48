// Stand-in for the game SDK's entry point (the real SDK is a closed service): it keeps what it is
// given, logs each call under the tag "Matrix", and answers invokeActivity at once.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
    private static final String TAG = "Matrix";
    private static Activity sActivity;
    private static CPCallBackMgr.MatrixCallBack sCallBack;

    public static void initInApplication(Application application) {
        Log.i(TAG, "initInApplication " + application.getClass().getName());
    }

    public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean landscape) {
        sActivity = activity;
        sCallBack = callBack;
        Log.i(TAG, "setActivity " + activity.getClass().getName());
    }

    public static void destroy(Context context) {
        sActivity = null;
        sCallBack = null;
        Log.i(TAG, "destroy");
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        int functionCode = intent.getIntExtra("function_code", 0);
        Log.i(TAG, "invokeActivity " + functionCode);
        callback.onFinished("{\"function_code\":" + functionCode + "}");
    }
}
