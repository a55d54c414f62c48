// Stand-in for the game SDK's answer callback (the real SDK is a closed service).
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
