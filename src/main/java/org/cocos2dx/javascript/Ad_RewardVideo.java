/*
 * Plays a rewarded video on request and reports the outcome through AppActivity.callJs_video_end.
 * Each show_ad builds a new video ad on the UI thread, loads it and shows it as soon as it has
 * loaded. The listener sends true when the SDK verifies the reward and false on a load failure, an
 * error or a close that came without reward; a per-listener flag stops a false from following a
 * granted reward.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo implements  Ad_Interface
{
    public static final String TAG = "qrj";

    static Ad_RewardVideo _interface = null;
    public static Ad_RewardVideo get_interface()
    {
        if (_interface == null)
        {
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }

    int state = 0;//0 初始 1 准备 2 显示

    /**
     * Nothing is prepared ahead; every show_ad loads its own video.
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
                showVivoVideo(app);
            }
        });
    }


    @Override
    public void close_ad(AppActivity app)
    {

    }

    @Override
    public void set_fail_event(Runnable event)
    {
        _fail_event = event;
    }
    /**
     * Runs and clears the stored fail callback, so each one fires at most once.
     */
    private void do_fail_event()
    {
        if (_fail_event != null)
        {
            _fail_event.run();
            _fail_event = null;
        }
    }


    @Override
    public void set_close_event(Runnable _event) {
        _close_event = _event;
    }
    /**
     * Public, unlike do_fail_event, so code outside this class can run the stored close callback;
     * it is cleared after one run.
     */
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


    Runnable _fail_event = null;
    Runnable _close_event = null;

    /**
     * Most recent video ad object, replaced by each show_ad.
     */
    private VivoVideoAd mVivoVideoAd;

    private void showVivoVideo(AppActivity mainActivity) {
        // 代码位id记得改为自己的
        VideoAdParams.Builder builder = new VideoAdParams.Builder(get_ad_id());
        // The listener shows its own ad, not the field, which a later request may have replaced.
        final VivoVideoAd[] ad = new VivoVideoAd[1];
        // A new ad object and listener per call, so is_reward_verify starts false for every video.
        mVivoVideoAd = ad[0] = new VivoVideoAd(mainActivity, builder.build(), new VideoAdListener() {

            // Set only by onRewardVerify; once true, the close and error callbacks no longer
            // report false.
            boolean is_reward_verify = false;

            @Override
            public void onAdLoad() {
                // Shown the moment it loads; nothing is kept for a later request.
                ad[0].showAd(mainActivity);
            }

            @Override
            public void onAdFailed(String s) {
                Log.e("test","video onAdFailed "+s);
                // The user sees a toast, and the caller is told no reward was granted.
                Toast.makeText(mainActivity,"暂无广告",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onFrequency() {
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCompletion() {
                Log.e("test","video onVideoCompletion ");
            }

            @Override
            public void onVideoClose(int i) {
                Log.e("test","video onVideoClose "+i);
                // Closing before the reward is verified sends false; closing after onRewardVerify
                // already sent true sends nothing more.
                if(!is_reward_verify)
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test","video onVideoCloseAfterComplete ");
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoError(String s) {
                Log.e("test","video onVideoError "+s);
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onNetError(String s) {
                Log.e("test","video onNetError "+s);
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onRewardVerify() {
                is_reward_verify = true;
                // The flag is set before reporting, so any later close or error callback sees it
                // and stays silent.
                AppActivity.callJs_video_end(true);
            }
        });

        mVivoVideoAd.loadAd();

    }


    @Override
    public String get_ad_id()
    {
        return Mapplication.VIDEO_ID;
    }
}
