/*
 * Loads a TorchAd reward video and plays it as soon as loading succeeds, so one load call both
 * fetches and shows the ad. Like the interstitial wrapper, each load first destroys the earlier
 * loader, then keeps the new one in mLoader, which the success callback reads.
 */
package com.cydarex.game.sdk.ad;

import android.app.Activity;

import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

public class AdVideo {
    private RwdVdAdLoader mLoader;

    public void load(Activity context, String adId) {
        RwdVdAdListener adListener = new RwdVdAdListener() {

            @Override
            public void onAdLoadSuccess() {
                // Reads mLoader when the callback fires, which is the loader assigned below. The
                // isReady check means show is only called once the video can play.
                if (mLoader.isReady()) {
                    mLoader.show();
                }
            }

            @Override
            public void onAdVideoPlay() {

            }

            @Override
            public void onAdVideoStop() {

            }

            @Override
            public void onAdClose(boolean complete) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {

            }
        };

        destroy();
        mLoader = TorchAd.getRwdVdAdLoader(context, adId, adListener, true);
        mLoader.loadAds();
    }

    /**
     * Called from GameRunActivity.onDestroy. Does nothing if load never ran.
     */
    public void destroy() {
        if (mLoader != null) {
            mLoader.destroy();
        }
    }

}
