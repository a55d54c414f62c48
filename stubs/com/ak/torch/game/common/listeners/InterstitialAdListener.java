// Stand-in for the ad SDK's listener type (ads are a remote service).
package com.ak.torch.game.common.listeners;

public interface InterstitialAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdLoadSuccess();

    void onAdLoadFailed(int errCode, String errMsg);
}
