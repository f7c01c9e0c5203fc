/*
 * Holds the app and placement identifiers that the ad classes read, and keeps a static reference
 * to the running Application.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
        public static final String APP_ID = "YOUR_APP_ID";

        /**
         * Each ad class returns one of these from get_ad_id and skips its work only when that
         * value is null.
         */
        public static final String BANNER_ID = "YOUR_BANNER_ID";
        public static final String VIDEO_ID = "YOUR_VIDEO_ID";
        public static final String INTERST_ID = "YOUR_INTERSTITIAL_ID";
        public static final String NATIVED_INTERST = "YOUR_NATIVE_INTERSTITIAL_ID";
        public static final String NATIVED_ICON = "YOUR_NATIVE_ICON_ID";
        public static final String NATIVED_BANNER_ID = "";
        public static final String KAIPING_ID = "YOUR_SPLASH_ID";


        //友盟
        public static final String UM_ID = "YOUR_UMENG_APP_KEY";
        public static final String GAME_ID = "YOUR_GAME_ID";



        @Override
        public void onCreate() {
            super.onCreate();
            // Set when the platform creates the Application; getInstance returns null before that.
            instance = this;
        }
        private static Mapplication instance;
        public static Mapplication getInstance(){
            return instance;
        }
}
