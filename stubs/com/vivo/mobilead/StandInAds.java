/*
 * Stand-in for vivo's ad SDK, shared by its other stand-ins in stubs/: there is no ad server here.
 * Every request fills with a placeholder, a solid shape in its ad's own colour with the word "AD",
 * unless a test sets noFill. As from the real SDK, answers come later, posted to the main thread.
 */
package com.vivo.mobilead;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandInAds
{
    /** When true, every request fails; only a test sets it. */
    public static boolean noFill = false;
    public static final int NO_FILL_CODE = 1;
    public static final String NO_FILL = "no ad to fill this request";

    public static void post(Runnable answer)
    {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a request later: ready when it fills, failed under noFill. */
    public static void answer(Runnable ready, Runnable failed)
    {
        post(() -> (noFill ? failed : ready).run());
    }

    /** Makes the view the placeholder; with onClose, it gets a Close button that runs it. */
    public static <T extends FrameLayout> T placeholder(T view, int color, Runnable onClose)
    {
        view.setBackgroundColor(color);
        TextView word = new TextView(view.getContext());
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        word.setTextSize(24);
        view.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClose != null)
        {
            Button close = new Button(view.getContext());
            close.setText("Close");
            close.setOnClickListener(v -> onClose.run());
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    public static void showFullScreen(Activity activity, View view)
    {
        activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the view off the screen, if it is on it. */
    public static void remove(View view)
    {
        if (view != null && view.getParent() != null)
        {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
