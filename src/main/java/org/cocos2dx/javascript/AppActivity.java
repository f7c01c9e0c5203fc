package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher: a Cocos activity that sets up every ad type once it is created, and hands the
 * rewarded video's outcome to the game's script side.
 */
public class AppActivity extends Cocos2dxActivity
{
    private static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        app = this;

        Ad_banner.get_interface().init_ad(this);
        Ad_interst.get_interface().init_ad(this);
        Ad_Native_Interst.get_interface().init_ad(this);
        Ad_Native_icon.get_interface().init_ad(this);
        Ad_RewardVideo.get_interface().init_ad(this);
    }

    /**
     * Calls the script function video_end with true when the reward was earned, false otherwise.
     */
    public static void callJs_video_end(final boolean success)
    {
        app.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("video_end(" + success + ");");
            }
        });
    }
}
