/*
 * Stand-in for the Cocos engine's JavaScript bridge. There is no script engine here: the script
 * it is handed is written to the log under this class's name, where a run can read it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge
{
    public static void evalString(String value)
    {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
