/* Stand-in for vivo's ad SDK: a banner, whose view is a blue placeholder strip. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Ignores params, which the SDK's banner uses to request its ad, and fills from StandInAds
 * instead.
 */
public class VivoBannerAd
{
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener)
    {
        adView = StandInAds.placeholder(new FrameLayout(activity), 0xFF1565C0, null);
        adView.setMinimumWidth(480);
        adView.setMinimumHeight(75);
        adView.setOnClickListener(v -> listener.onAdClick());
        StandInAds.answer(() ->
        {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL)));
    }

    public View getAdView()
    {
        return adView;
    }
}
