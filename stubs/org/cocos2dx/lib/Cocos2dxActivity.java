/*
 * Stand-in for the Cocos engine's activity, which is not rebuilt here: a plain Activity. There is
 * no GL thread, so work meant for it runs on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity
{
    public void runOnGLThread(Runnable runnable)
    {
        runOnUiThread(runnable);
    }
}
