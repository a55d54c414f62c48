// Stand-in for the ad SDK's interstitial loader (ads are a remote service): it logs and reports
// load and show at once.
package com.ak.torch.shell.loader.interstital;

import android.util.Log;

import com.ak.torch.game.common.listeners.InterstitialAdListener;

public class InterstitialAdLoader {
    private static final String TAG = "TorchInterstitial";
    private final InterstitialAdListener mListener;

    public InterstitialAdLoader(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAds() {
        Log.i(TAG, "loadAds");
        mListener.onAdLoadSuccess();
        mListener.onAdShow();
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
