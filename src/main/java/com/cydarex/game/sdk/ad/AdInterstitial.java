/*
 * Wraps a TorchAd interstitial loader. Each load call destroys any earlier loader, builds a new
 * one for the given ad id with callbacks that do nothing, and starts loading it. destroy releases
 * the current loader.
 */
package com.cydarex.game.sdk.ad;

import android.app.Activity;

import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;

public class AdInterstitial {
    private InterstitialAdLoader mLoader;

    public void load(Activity context, String adId) {
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdLoadSuccess() {

            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {
            }
        };
        // Releases the previous loader before the field is replaced, so repeated loads keep only
        // the newest loader alive.
        destroy();
        mLoader = TorchAd.getInterstitialAdLoader(context, adId, adListener);
        mLoader.loadAds();
    }

    /**
     * Does nothing when load has not run yet.
     */
    public void destroy() {
        if (mLoader != null) {
            mLoader.destroy();
        }
    }
}
