/* Stand-in for vivo's ad SDK: a native express request, which fills with a new VivoNativeExpressView. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Ignores params, which the SDK uses to request the ad; loadAd fills from StandInAds.
 */
public class UnifiedVivoNativeExpressAd
{
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd()
    {
        StandInAds.answer(() -> listener.onAdReady(new VivoNativeExpressView(activity, listener)),
                () -> listener.onAdFailed(new VivoAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL)));
    }
}
