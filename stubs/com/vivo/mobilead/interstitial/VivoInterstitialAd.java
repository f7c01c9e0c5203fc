/* Stand-in for vivo's ad SDK: an interstitial, shown as a full-screen green placeholder. */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Ignores params, which the SDK's interstitial uses to request its ad; load fills from StandInAds
 * instead.
 */
public class VivoInterstitialAd
{
    private final Activity activity;
    private final IAdListener listener;
    private View view;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }

    public void load()
    {
        StandInAds.answer(listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL)));
    }

    public void showAd()
    {
        view = StandInAds.placeholder(new FrameLayout(activity), 0xFF2E7D32, () ->
        {
            StandInAds.remove(view);
            listener.onAdClosed();
        });
        view.setOnClickListener(v -> listener.onAdClick());
        StandInAds.showFullScreen(activity, view);
        StandInAds.post(listener::onAdShow);
    }
}
