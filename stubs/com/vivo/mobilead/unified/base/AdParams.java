/* Stand-in for vivo's ad SDK: a native or icon request. The stand-in has no server, so it keeps nothing. */
package com.vivo.mobilead.unified.base;

public class AdParams
{
    public static class Builder
    {
        public Builder(String posId)
        {
        }

        public Builder setVideoPolicy(int policy)
        {
            return this;
        }

        public AdParams build()
        {
            return new AdParams();
        }
    }
}
