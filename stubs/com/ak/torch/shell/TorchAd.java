// Stand-in for the ad SDK (ads are a remote service, not rebuilt): it hands out loaders that log
// what they do and report to their listeners at once.
package com.ak.torch.shell;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.loader.banner.BannerAdLoader;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

public class TorchAd {

    public static void initSdk(Context context, String appKey, boolean debug, boolean test) {
        Log.i("TorchAd", "initSdk");
    }

    public static BannerAdLoader getBannerAdLoader(Activity activity, String adId, ViewGroup container, BannerAdListener listener) {
        return new BannerAdLoader(activity, container, listener);
    }

    public static InterstitialAdLoader getInterstitialAdLoader(Activity activity, String adId, InterstitialAdListener listener) {
        return new InterstitialAdLoader(listener);
    }

    public static RwdVdAdLoader getRwdVdAdLoader(Activity activity, String adId, RwdVdAdListener listener, boolean landscape) {
        return new RwdVdAdLoader(listener);
    }
}
