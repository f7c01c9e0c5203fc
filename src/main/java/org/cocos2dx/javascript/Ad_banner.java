/*
 * Puts a banner ad in a strip at the bottom centre of the activity and toggles its visibility on
 * request. init_ad builds the strip, creates the SDK banner with a 30-second refresh interval,
 * adds its view and hides the strip; show_ad and close_ad then only change the strip's visibility
 * on the UI thread. The banner listener only logs, so no SDK event here changes state or runs the
 * fail and close callbacks.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements  Ad_Interface
{
    private static final String TAG = "qrj";
    static Ad_banner _interface = null;
    public static Ad_banner get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_banner();
        }
        return _interface;
    }

    int state = 0;


    @Override
    public void init_ad(AppActivity app)
    {

        // With no placement ID nothing is built; show_banner and close_banner then find
        // adMiniLayout null and do nothing.
        if (this.get_ad_id() == null) {
            return;
        }



        // The banner is built once here; nothing in this class reloads it.
        initVivoBanner(app);
    }

    @Override
    public void show_ad(final AppActivity app)
    {
        if (this.get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                show_banner();
            }
        });

    }

    @Override
    public void close_ad(final AppActivity app)
    {
        if (this.get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                close_banner();
            }
        });

    }

    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event)
    {
        _fail_event = event;
    }
    /**
     * Runs and clears the fail callback, so it fires at most once per set_fail_event.
     */
    public void do_fail_event()
    {
        if (_fail_event != null)
        {
            _fail_event.run();
            _fail_event = null;
        }
    }
    Runnable _close_event;
    @Override
    public void set_close_event(Runnable event)
    {
        _close_event = event;
    }

    public void do_close_event()
    {
        if (_close_event != null)
        {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state()
    {
        return state;
    }


    private VivoBannerAd mBottomVivoBannerAd;
    /**
     * Holds the banner view; its visibility is the only thing show_ad and close_ad change.
     */
    private LinearLayout adMiniLayout;

    private void initVivoBanner(AppActivity mainActivity) {
        adMiniLayout = new LinearLayout(mainActivity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the strip to the bottom edge, centred horizontally, within the activity's
        // content frame.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Added on top of the existing content rather than replacing it.
        mainActivity.addContentView(adMiniLayout, params);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());
        builder.setRefreshIntervalSeconds(30);
        mBottomVivoBannerAd = new VivoBannerAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("test", "reason: Bottom" + vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }
        });
        // The banner's view is taken straight away and placed in the strip, before any onAdReady
        // callback.
        View adView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(adView);

        // GONE at first, so the strip takes no space until show_ad; close_banner later uses
        // INVISIBLE, which keeps its measured space.
        adMiniLayout.setVisibility(View.GONE);
    }


    private void show_banner()
    {
        if(adMiniLayout != null)
            adMiniLayout.setVisibility(View.VISIBLE);
    }

    private void close_banner()
    {
        if(adMiniLayout != null)
            adMiniLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public String get_ad_id()
    {
        return Mapplication.BANNER_ID;
    }

}
