/*
 * Shows a native express ad as a full-screen interstitial overlay and keeps one ad preloaded for
 * the next request. init_ad inflates a hidden overlay and starts a loader thread that waits one
 * second before asking the SDK for an ad; the load listener puts a ready view into ad_data.
 * show_ad and close_ad move to the UI thread, where showing consumes ad_data, reveals the overlay
 * and starts the next preload, and closing empties the container and hides the overlay. The fail
 * and close callbacks are one-shot, and state reports 2 while an ad is up and 0 otherwise.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvilix.bltk.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Ad_Native_Interst implements  Ad_Interface
{
    public static final String TAG = "qrj";

    /**
     * Shared instance, created on the first get_interface call and returned by every later one.
     */
    static Ad_Native_Interst _interface = null;
    public static Ad_Native_Interst get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_Native_Interst();
        }
        return _interface;
    }

    /**
     * Holds 0 when no ad is shown and 2 after show_native displays one; close_native and a show
     * with no ad ready reset it to 0.
     */
    int state = 0;


    @Override
    public void init_ad(AppActivity app)
    {
        // With no placement ID the overlay is never built; show_ad and close_ad make the same
        // check, which keeps them away from views that would still be null.
        if (this.get_ad_id() == null) {
            return;
        }

        // The overlay must exist before loading, since show_native later reveals ad_layout_root
        // and fills nativeExpressContainer.
        init_layout(app);


        load_native_interst(app);
    }

    @Override
    public void show_ad(AppActivity app)
    {
        if (this.get_ad_id() == null) {
            return;
        }

        // runOnUiThread posts the work if the caller is not on the UI thread and runs it at once
        // if it is, so the views are only touched from the UI thread.
        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                show_native(app);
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
                close_native(app);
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
     * Runs the stored fail callback at most once: it is cleared after running, so a new one must
     * be set before each show.
     */
    private void do_fail_event()
    {
        Log.v(TAG, "do_fail_event!!!");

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
    /**
     * Same one-shot rule as do_fail_event, used when the user closes a shown ad.
     */
    private void do_close_event()
    {
        Log.v(TAG, "do_close_event!!!");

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
     * Full-screen overlay built by init_layout; init_ad must have run before show_native or
     * close_native touch it.
     */
    private View ad_layout_root = null;

    public void init_layout(AppActivity app)
    {
        // Inflating with a null parent yields a view without parent layout params, so the
        // MATCH_PARENT params below decide its size.
        ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express,null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView stacks the overlay above the existing content instead of replacing it.
        app.addContentView(ad_layout_root, params);

        // Looked up through the activity, which finds the container inside the overlay just added.
        nativeExpressContainer = app.findViewById(R.id.fl_container);
        // INVISIBLE rather than GONE, so the overlay keeps its full-screen size while hidden.
        ad_layout_root.setVisibility(View.INVISIBLE);
    }


    /**
     * Non-null while a load is waiting or being issued; it keeps a second loader thread from
     * starting meanwhile.
     */
    private Thread _load_ad_thread = null;



    /**
     * Synchronized so callers such as show_native and the SDK listener cannot both see a null
     * thread and start two loaders.
     */
    private synchronized void load_native_interst(final AppActivity app)
    {
        if (_load_ad_thread != null)
            return;

        _load_ad_thread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Every request waits one second first, so a retry after a failed or empty
                    // load is spaced one second apart.
                    sleep(1000);
                } catch (InterruptedException e)
                {
                    // An interrupt only cuts the wait short; the load still happens.
                    e.printStackTrace();
                }

                LoadVivoNativeExpressAd(app);
                // Cleared only after the request has been issued, letting the next call to
                // load_native_interst start a new loader.
                _load_ad_thread = null;
            }
        };
        _load_ad_thread.start();
    }

    /**
     * vivo广告
     */
    private void LoadVivoNativeExpressAd(final AppActivity app) {
        // 代码位id记得改为自己申请的
        AdParams.Builder parambuilder = new AdParams.Builder(get_ad_id());
        parambuilder.setVideoPolicy(2);

        // Each request gets its own listener; _data remembers the view this request delivered so
        // it can be destroyed on failure or close, apart from the shared ad_data slot.
        UnifiedVivoNativeExpressAdListener mListener = new UnifiedVivoNativeExpressAdListener() {
            VivoNativeExpressView _data;
            @Override
            public void onAdReady(VivoNativeExpressView widget) {
                Log.i("test", "onAdReady................");
                if (widget != null) {
                    // Publishes the ready view for show_native to consume; a newer ready ad
                    // overwrites one that was never shown.
                    ad_data = widget;
                    _data = widget;
                } else {
                    //没广告-》1秒后重新加载
                    load_native_interst(app);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());
                // Releases any view this request delivered before the retry below.
                if (_data != null)
                {
                    _data.destroy();
                    _data = null;
                }

                //失败-》1秒后重新加载
                load_native_interst(app);
            }
            //点击监听
            @Override
            public void onAdClick(VivoNativeExpressView widget) {
            }
            //关闭监听
            @Override
            public void onAdClose(VivoNativeExpressView widget) {

                // The close callback runs before the overlay is hidden and the view destroyed.
                do_close_event();
                close_native(app);

                if (_data != null)
                {
                    _data.destroy();
                    _data = null;
                }
            }

            //展示监听
            @Override
            public void onAdShow(VivoNativeExpressView widget) {
            }
        };
        // A new SDK ad object is built per request; the listener above is the only path by which
        // its result reaches this class.
        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(app,  parambuilder.build() ,mListener);
        unifiedVivoNativeExpressAd.loadAd();
    }


    /**
     * Next ad ready to show: written by the load listener, read and cleared by show_native, so
     * each loaded ad is shown at most once.
     */
    private VivoNativeExpressView ad_data;
    private FrameLayout nativeExpressContainer;


    /**
     * The parameter shadows the field; show_native passes the field's current value.
     */
    private void display_NativeAD(VivoNativeExpressView ad_data) {
        if (ad_data == null)
            return;

        // 视频监听
        ad_data.setMediaListener(new MediaListener() {
            @Override
            public void onVideoPlay() { }
            @Override
            public void onVideoPause() { }
            @Override
            public void onVideoStart() { }
            @Override
            public void onVideoError(VivoAdError error) {
                Log.i("test", "onVideoError................" + error.getMsg());
            }
            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoCached() {
            }
        });

        //先移除广告view页面再添加新的
        nativeExpressContainer.removeAllViews();
        // WRAP_CONTENT lets the ad view keep its own size inside the full-screen container.
        nativeExpressContainer.addView(ad_data, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void show_native(final AppActivity app)
    {
        // No ad ready: the caller learns at once through the fail callback, and a load starts so a
        // later show can succeed.
        if (ad_data == null)
        {
            do_fail_event();
            state = 0;
            load_native_interst(app);
        }
        else
        {
            display_NativeAD(ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);
            // Cleared so the same view is not shown twice; the load started next refills it after
            // its one-second wait and the SDK's response.
            ad_data = null;
            load_native_interst(app);

            state = 2;
            // The fail callback is dropped once an ad is up, so it cannot fire for this show.
            _fail_event = null;
        }
    }

    /**
     * Called from close_ad and from the SDK close listener; both leave the overlay hidden and
     * empty with state 0.
     */
    private void close_native(final AppActivity app)
    {
        state = 0;
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    @Override
    public String get_ad_id()
    {
        return Mapplication.NATIVED_INTERST;
    }
}
