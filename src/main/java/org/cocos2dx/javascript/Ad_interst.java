/*
 * Shows a full-screen interstitial ad on request, loading it fresh each time and displaying it as
 * soon as it is ready. show_ad moves to the UI thread, where a new ad object is built and loaded
 * and state becomes 1; SDK callbacks then move state to 2 when shown or back to 0 on failure or
 * close. The fail and close callbacks run at most once each and are cleared after use; a
 * successful show also discards the fail callback.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements  Ad_Interface
{
    private static final String TAG = "qrj";
    static Ad_interst _interface = null;
    public static Ad_interst get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_interst();
        }
        return _interface;
    }

    /**
     * 0 idle, 1 load requested, 2 on screen, as set by showVivoInstAD and its listener.
     */
    int state = 0;

    /**
     * Nothing is preloaded; each show_ad starts its own load.
     */
    @Override
    public void init_ad(AppActivity app)
    {

    }

    @Override
    public void show_ad(AppActivity app)
    {
        if (this.get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                showVivoInstAD(app);
            }
        });
    }


    @Override
    public void close_ad(AppActivity app)
    {

    }


    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event)
    {
        _fail_event = event;
    }
    private void do_fail_event()
    {
        if (_fail_event != null)
        {
            _fail_event.run();
            _fail_event = null;
        }
    }
    Runnable _close_event;

    @Override
    public void set_close_event(Runnable event) {
        _close_event = event;
    }

    private void do_close_event()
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


    private VivoInterstitialAd mVivoInterstitialAd;

    private void showVivoInstAD(AppActivity mainActivity) {
        //和banner一样。 代码位id记得改为自己申请的
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        // Each call creates a new ad object and replaces the previous reference.
        // The listener shows its own ad, not the field, which a later request may have replaced.
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        mVivoInterstitialAd = ad[0] = new VivoInterstitialAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                // Dropping the fail callback means a successful show cannot also report failure
                // later.
                _fail_event = null;
                state = 2;
            }
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                //请求广告数据失败
                Log.e("test","vivoAdError "+ vivoAdError.getErrorMsg());
                // The fail callback runs before state is reset to 0.
                do_fail_event();
                state = 0;
            }
            @Override
            public void onAdReady() {
                //直接展示
                ad[0].showAd();
            }
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
                // Runs the close callback, then marks the ad idle so get_state reports 0.
                do_close_event();
                state = 0;
            }
        });
        mVivoInterstitialAd.load();
        // Set after load() returns; the listener later moves it to 2 or 0.
        state = 1;
    }

    @Override
    public String get_ad_id()
    {
        return Mapplication.INTERST_ID;
    }
}
