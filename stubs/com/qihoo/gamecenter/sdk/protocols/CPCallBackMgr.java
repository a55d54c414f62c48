// Stand-in for the game SDK's callback types (the real SDK is a closed service).
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {

    public interface MatrixCallBack {
        void execute(Context context, int code, String data);
    }
}
