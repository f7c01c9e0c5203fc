/* Stand-in for vivo's ad SDK: a rewarded video request. The stand-in has no server, so it keeps nothing. */
package com.vivo.mobilead.video;

public class VideoAdParams
{
    public static class Builder
    {
        public Builder(String posId)
        {
        }

        public VideoAdParams build()
        {
            return new VideoAdParams();
        }
    }
}
