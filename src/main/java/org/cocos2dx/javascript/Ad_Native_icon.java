/*
 * Shows a floating icon ad at a fixed spot relative to the screen, keeping one icon object at a
 * time. init_ad records the screen size in pixels; show_ad and close_ad move to the UI thread,
 * where showing destroys any earlier icon, loads a new one and, once the SDK reports it ready,
 * places it at the fractions x and y of that size. The SDK callbacks set state to 2 on show and 0
 * on failure and run the one-shot fail and close callbacks.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon implements  Ad_Interface
{
    public static final String TAG = "qrj";

    static Ad_Native_icon _interface = null;
    public static Ad_Native_icon get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_Native_icon();
        }
        return _interface;
    }

    int state = 0;


    @Override
    public void init_ad(AppActivity app)
    {
        if (this.get_ad_id() == null) {
            return;
        }

        // The size goes into static fields that the listener reads; if init_ad never ran, both
        // stay 0 and the icon is placed at 0, 0.
        WindowManager wm = (WindowManager) app.getSystemService(app.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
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
                showNativeIcon(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app)
    {
        if (this.get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                hideNativeIcon();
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
    public void set_close_event(Runnable event)
    {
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


    /**
     * Screen size in pixels as recorded by init_ad.
     */
    private static int screenWidth;
    private static int screenHeight;
    public static final float x = 1.0f;//坐标范围:0-1
    public static final float y = 0.0f;//坐标范围:0-1

    /**
     * Icon currently loading or shown; replaced on each show and set to null by hideNativeIcon.
     */
    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    public void showNativeIcon(final AppActivity app) {
        // Destroying the old icon first keeps at most one icon object alive when show_ad is called
        // repeatedly.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
        final AdParams params = new AdParams.Builder(get_ad_id()).build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, params, new UnifiedVivoFloatIconAdListener() {

            @Override
            public void onAdReady() {
                // Fractions scale to pixels and truncate: on a 1080 by 2340 screen, x = 1.0 and y
                // = 0.0 give 1080, 0.
                int x2 = (int) (Ad_Native_icon.screenWidth * Ad_Native_icon.x);
                int y2 = (int) (Ad_Native_icon.screenHeight * Ad_Native_icon.y);
                vivoFloatIconAd.showAd( app ,x2,y2);
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError error) {
                // A failed load leaves vivoFloatIconAd set; the next show or hide destroys it.
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdShow() {
                // Once the icon is visible the fail callback is dropped, so it cannot fire after
                // this show has succeeded.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdClose() {
                do_close_event();
            }

            @Override
            public void onAdClick() {
            }
        });
        vivoFloatIconAd.loadAd();


    }
    /**
     * Releases the current icon object, if any, and leaves state unchanged.
     */
    public void hideNativeIcon() {

        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }


    @Override
    public String get_ad_id()
    {
        return Mapplication.NATIVED_ICON;
    }
}
