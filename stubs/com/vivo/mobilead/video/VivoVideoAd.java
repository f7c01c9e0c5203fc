/*
 * Stand-in for vivo's ad SDK: a rewarded video. Its "video" is a full-screen grey placeholder that
 * counts as watched, and earns the reward, once it has played for LENGTH_MS.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInAds;

public class VivoVideoAd
{
    public static final long LENGTH_MS = 5000;
    private final VideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private View screen;
    private long startedAt;
    private boolean completed;
    private final Runnable end = this::complete;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        StandInAds.answer(listener::onAdLoad, () -> listener.onAdFailed(StandInAds.NO_FILL));
    }

    public void showAd(Activity activity)
    {
        screen = StandInAds.placeholder(new FrameLayout(activity), 0xFF37474F, this::close);
        StandInAds.showFullScreen(activity, screen);
        startedAt = SystemClock.uptimeMillis();
        StandInAds.post(listener::onVideoStart);
        main.postDelayed(end, LENGTH_MS);
    }

    private void complete()
    {
        completed = true;
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }

    /** Closing before the end stops the video, and tells how many seconds were played. */
    private void close()
    {
        StandInAds.remove(screen);
        main.removeCallbacks(end);
        if (completed)
        {
            listener.onVideoCloseAfterComplete();
        }
        else
        {
            listener.onVideoClose((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
        }
    }
}
