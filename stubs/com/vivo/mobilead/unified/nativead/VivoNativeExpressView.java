/* Stand-in for vivo's ad SDK: a native express ad's view, a purple placeholder with a Close button. */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout
{
    private final UnifiedVivoNativeExpressAdListener listener;

    public VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener)
    {
        super(context);
        this.listener = listener;
        StandInAds.placeholder(this, 0xFF6A1B9A, () -> listener.onAdClose(this));
        setMinimumWidth(480);
        setMinimumHeight(320);
        setOnClickListener(v -> listener.onAdClick(this));
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        StandInAds.post(() -> listener.onAdShow(this));
    }

    /** The placeholder plays no video, so it has no media events to tell. */
    public void setMediaListener(MediaListener mediaListener)
    {
    }

    public void destroy()
    {
        StandInAds.remove(this);
    }
}
