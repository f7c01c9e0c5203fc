/* Stand-in for vivo's ad SDK: an interstitial request. The stand-in has no server, so it keeps nothing. */
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams
{
    public static class Builder
    {
        public Builder(String posId)
        {
        }

        public InterstitialAdParams build()
        {
            return new InterstitialAdParams();
        }
    }
}
