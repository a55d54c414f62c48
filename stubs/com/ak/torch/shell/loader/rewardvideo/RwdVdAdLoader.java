// Stand-in for the ad SDK's rewarded-video loader (ads are a remote service): ready once loaded;
// show reports play, stop and a completed close.
package com.ak.torch.shell.loader.rewardvideo;

import android.util.Log;

import com.ak.torch.game.common.listeners.RwdVdAdListener;

public class RwdVdAdLoader {
    private static final String TAG = "TorchRwdVd";
    private final RwdVdAdListener mListener;
    private boolean mReady;

    public RwdVdAdLoader(RwdVdAdListener listener) {
        mListener = listener;
    }

    public void loadAds() {
        Log.i(TAG, "loadAds");
        mReady = true;
        mListener.onAdLoadSuccess();
    }

    public boolean isReady() {
        return mReady;
    }

    public void show() {
        Log.i(TAG, "show");
        mReady = false;
        mListener.onAdVideoPlay();
        mListener.onAdVideoStop();
        mListener.onAdClose(true);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
