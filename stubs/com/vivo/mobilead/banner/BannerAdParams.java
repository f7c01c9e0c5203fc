/* Stand-in for vivo's ad SDK: a banner request. The stand-in has no server, so it keeps nothing. */
package com.vivo.mobilead.banner;

public class BannerAdParams
{
    public static class Builder
    {
        public Builder(String posId)
        {
        }

        public Builder setRefreshIntervalSeconds(int seconds)
        {
            return this;
        }

        public BannerAdParams build()
        {
            return new BannerAdParams();
        }
    }
}
