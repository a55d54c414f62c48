/*
 * A FrameLayout that inflates its own layout and at once asks TorchAd for a banner to show inside
 * itself, logs the load results, and releases the loader when the view is detached. Both
 * constructors run the same setup, so a banner built from XML behaves the same as one built in
 * code.
 */
package com.cydarex.game.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.banner.BannerAdLoader;
import com.cydarex.game.sdk.R;

public class AdBanner extends FrameLayout {
    /**
     * Created in initView and kept so onDetachedFromWindow can destroy it.
     */
    private BannerAdLoader mLoader;

    public AdBanner(@NonNull Context context) {
        super(context);
        initView();
    }

    public AdBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from the constructor, so the ad request starts as soon as the view is built, before it
     * is attached to a window.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tmd_ad_banner, this, true);

        BannerAdListener adListener = new BannerAdListener() {
            @Override
            public void onAdShow() {
                Log.e("", "");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdLoadSuccess() {
                Log.e("", "");
            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {
                Log.e("", errCode + "" + errMsg);
            }
        };

        // The cast needs the view to be built with an Activity context; any other context throws
        // ClassCastException here. Passing this as the container places the banner inside this
        // layout.
        mLoader = TorchAd.getBannerAdLoader((Activity) getContext(), "",  this, adListener);
        mLoader.loadAds();
        Log.e("", "");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skips destroy when the loader was never assigned.
        if (mLoader != null) {
            mLoader.destroy();
        }
    }
}
