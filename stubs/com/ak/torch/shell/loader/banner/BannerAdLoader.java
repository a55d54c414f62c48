// Stand-in for the ad SDK's banner loader (ads are a remote service): loading puts a plain view
// into the container and reports load and show; destroy takes it out.
package com.ak.torch.shell.loader.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ak.torch.game.common.listeners.BannerAdListener;

public class BannerAdLoader {
    private static final String TAG = "TorchBanner";
    private final ViewGroup mContainer;
    private final BannerAdListener mListener;
    private final View mAdView;

    public BannerAdLoader(Activity activity, ViewGroup container, BannerAdListener listener) {
        mContainer = container;
        mListener = listener;
        mAdView = new View(activity);
    }

    public void loadAds() {
        Log.i(TAG, "loadAds");
        mListener.onAdLoadSuccess();
        mContainer.addView(mAdView);
        mListener.onAdShow();
    }

    public void destroy() {
        Log.i(TAG, "destroy");
        mContainer.removeView(mAdView);
    }
}
