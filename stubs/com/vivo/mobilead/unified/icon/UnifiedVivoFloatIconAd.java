/* Stand-in for vivo's ad SDK: a floating icon ad, an orange placeholder square over the activity. */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd
{
    private static final int SIZE = 160;
    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        StandInAds.answer(listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL)));
    }

    /** Puts the icon's top-left corner at pixel x,y, moved in as far as it takes to stay wholly on screen. */
    public void showAd(Activity activity, int x, int y)
    {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SIZE, SIZE);
        params.leftMargin = Math.max(0, Math.min(x, screen.widthPixels - SIZE));
        params.topMargin = Math.max(0, Math.min(y, screen.heightPixels - SIZE));
        icon = StandInAds.placeholder(new FrameLayout(activity), 0xFFEF6C00, () ->
        {
            destroy();
            listener.onAdClose();
        });
        icon.setOnClickListener(v -> listener.onAdClick());
        activity.addContentView(icon, params);
        StandInAds.post(listener::onAdShow);
    }

    public void destroy()
    {
        StandInAds.remove(icon);
        icon = null;
    }
}
