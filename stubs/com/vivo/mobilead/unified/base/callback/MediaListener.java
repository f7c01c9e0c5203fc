/* Stand-in for vivo's ad SDK: what a native ad's video tells its caller. */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener
{
    void onVideoPlay();

    void onVideoPause();

    void onVideoStart();

    void onVideoError(VivoAdError error);

    void onVideoCompletion();

    void onVideoCached();
}
