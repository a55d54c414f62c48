// Stand-in for the ad SDK's listener type (ads are a remote service).
package com.ak.torch.game.common.listeners;

public interface RwdVdAdListener {
    void onAdLoadSuccess();

    void onAdVideoPlay();

    void onAdVideoStop();

    void onAdClose(boolean complete);

    void onAdClick();

    void onAdLoadFailed(int errCode, String errMsg);
}
