/* Stand-in for vivo's ad SDK: what a rewarded video tells its caller. */
package com.vivo.ad.video;

public interface VideoAdListener
{
    void onAdLoad();

    void onAdFailed(String reason);

    void onFrequency();

    void onRequestLimit();

    void onVideoCached();

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int playedSeconds);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onNetError(String reason);

    void onRewardVerify();
}
