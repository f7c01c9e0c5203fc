/*
 * Starts AppActivity under Robolectric before each test, with StandInAds answering every ad
 * request on the main looper, and checks what each ad type puts on screen, its get_state numbers,
 * its fail and close events, and the script calls. A test calls show_ad, drains the main looper
 * with idle so the posted answers run, then presses the placeholder's Close button by its text.
 * Script calls are read back in order from the log that Cocos2dxJavascriptJavaBridge writes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alvilix.bltk.vivo.R;
import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.video.VivoVideoAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as Android does, then drives each ad type the way the game does. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest
{
    /**
     * JUnit makes a new test instance for each test method, so both counters start at zero in
     * every test.
     */
    private final AtomicInteger fails = new AtomicInteger();
    private final AtomicInteger closes = new AtomicInteger();
    private AppActivity activity;
    /**
     * addContentView puts each ad's view here, so the children follow the order in which the views
     * were added.
     */
    private ViewGroup content;

    @Before
    public void startApp()
    {
        // The ad types are singletons that would outlive one start; each test starts the app anew.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_Native_Interst._interface = null;
        Ad_Native_icon._interface = null;
        Ad_RewardVideo._interface = null;
        // noFill is static, so a test that set it would otherwise make every request in the later
        // tests fail.
        StandInAds.noFill = false;
        // setup() runs onCreate, so every init_ad call has already run when a test begins.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @Test
    public void start_attachesHiddenBannerAndNativeOverlay()
    {
        assertSame(activity.getApplication(), Mapplication.getInstance());
        // The banner is child 0 and starts GONE; the overlay is child 1 and starts INVISIBLE.
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        View overlay = content.getChildAt(1);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertNotNull(overlay.findViewById(R.id.fl_container));
    }

    @Test
    public void banner_showsAtBottomCentreAndCloses()
    {
        View banner = content.getChildAt(0);
        Ad_banner.get_interface().show_ad(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        Ad_banner.get_interface().close_ad(activity);
        // After closing, the banner is INVISIBLE, not GONE as it was at start.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitial_loadsShowsClosesAndFails()
    {
        Ad_interst ad = Ad_interst.get_interface();
        ad.set_close_event(closes::incrementAndGet);
        ad.show_ad(activity);
        // The state is 1 as soon as show_ad asks for the ad, 2 once the posted ready answer has
        // run, and 0 after Close.
        assertEquals(1, ad.get_state());
        idle();
        assertEquals(2, ad.get_state());
        click("Close");
        assertEquals(1, closes.get());
        assertEquals(0, ad.get_state());

        // Asked for twice before the first loads: each ad is shown once, and each closes.
        ad.show_ad(activity);
        ad.show_ad(activity);
        idle();
        // Two shows put up two placeholders, each with its own Close button, and clicking both
        // must leave none.
        buttons("Close").forEach(View::performClick);
        assertEquals(0, buttons("Close").size());

        // With noFill set, the load's posted answer is the failure, which runs the fail event once
        // and puts the state back to 0.
        StandInAds.noFill = true;
        ad.set_fail_event(fails::incrementAndGet);
        ad.show_ad(activity);
        idle();
        assertEquals(1, fails.get());
        assertEquals(0, ad.get_state());
    }

    @Test
    public void failEvent_runsOnceAndNotAfterASuccessfulShow()
    {
        Ad_interst ad = Ad_interst.get_interface();
        ad.set_fail_event(fails::incrementAndGet);
        ad.show_ad(activity);
        idle();
        click("Close");
        StandInAds.noFill = true;
        ad.show_ad(activity);
        idle();
        // The first fail event was set before a show that succeeded, so the failure that follows
        // does not count.
        assertEquals(0, fails.get());

        ad.set_fail_event(fails::incrementAndGet);
        ad.show_ad(activity);
        ad.show_ad(activity);
        idle();
        // Two failing shows under one setting count once, so an event that was set runs only once.
        assertEquals(1, fails.get());
    }

    @Test
    public void nativeInterstitial_showsEachPreloadedAdOnceInOverlay() throws Exception
    {
        Ad_Native_Interst ad = Ad_Native_Interst.get_interface();
        View overlay = content.getChildAt(1);
        ViewGroup container = activity.findViewById(R.id.fl_container);
        // This ad must already hold a loaded ad, so show_ad puts it in the container at once, with
        // no idle.
        awaitLoad(ad);
        ad.set_fail_event(fails::incrementAndGet);
        ad.show_ad(activity);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(2, ad.get_state());
        ad.close_ad(activity);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(0, ad.get_state());

        // The next load has to finish before this show.
        awaitLoad(ad);
        ad.set_close_event(closes::incrementAndGet);
        ad.show_ad(activity);
        click("Close");
        assertEquals(1, closes.get());
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // Close empties the container as well as hiding the overlay.
        assertEquals(0, container.getChildCount());

        // The ad was used up and the next load waits a second: this show has none, and reports it
        // at once, to its own fail event only.
        ad.show_ad(activity);
        assertEquals(0, fails.get());
        ad.set_fail_event(fails::incrementAndGet);
        ad.show_ad(activity);
        assertEquals(1, fails.get());
        assertEquals(0, ad.get_state());
    }

    @Test
    public void floatIcon_showsAtTopRightClosesAndFails()
    {
        Ad_Native_icon ad = Ad_Native_icon.get_interface();
        ad.show_ad(activity);
        idle();
        assertEquals(2, ad.get_state());
        // The icon is the view added last.
        View icon = content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // The right edge must meet the screen's edge: with a 320-pixel-wide screen and a 160-pixel
        // icon, leftMargin 160 plus width 160 gives 320.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, at.leftMargin + at.width);
        assertEquals(0, at.topMargin);
        ad.close_ad(activity);
        // close_ad takes the icon off the screen altogether.
        assertNull(icon.getParent());

        ad.set_close_event(closes::incrementAndGet);
        ad.show_ad(activity);
        idle();
        click("Close");
        assertEquals(1, closes.get());

        StandInAds.noFill = true;
        ad.set_fail_event(fails::incrementAndGet);
        ad.show_ad(activity);
        idle();
        assertEquals(1, fails.get());
        assertEquals(0, ad.get_state());
    }

    @Test
    public void rewardVideo_tellsScriptWhetherItWasWatched()
    {
        Ad_RewardVideo ad = Ad_RewardVideo.get_interface();
        ad.show_ad(activity);
        idle();
        // Advancing the clock by LENGTH_MS runs the delayed completion, so Close reports a
        // finished video and the script gets true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.LENGTH_MS));
        click("Close");
        assertEquals(List.of("video_end(true);"), scripts());

        ad.show_ad(activity);
        idle();
        click("Close");
        // Closing at once, before the completion runs, gives false.
        assertEquals("video_end(false);", scripts().get(1));

        ad.show_ad(activity);
        ad.show_ad(activity);
        idle();
        buttons("Close").forEach(View::performClick);
        // Each of the two videos sends its own false, which makes the third and fourth entries
        // below.
        assertEquals(0, buttons("Close").size());

        StandInAds.noFill = true;
        ad.show_ad(activity);
        idle();
        // With no fill, a toast with this text is shown and a fifth false is sent.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("video_end(true);", "video_end(false);", "video_end(false);",
                "video_end(false);", "video_end(false);"), scripts());
    }

    private static void idle()
    {
        // idle runs only what is due now, so the delayed end of a video needs the clock moved
        // forward as well.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the native interstitial's load, which runs on its own thread after a second. */
    private static void awaitLoad(Ad_Native_Interst ad) throws Exception
    {
        // ad_data is private, so it is read through reflection.
        Field slot = Ad_Native_Interst.class.getDeclaredField("ad_data");
        slot.setAccessible(true);
        // The loop polls at most 200 times, 50 ms apart, about ten seconds in all, and idles each
        // time so answers posted to the main looper can run.
        for (int i = 0; i < 200 && slot.get(ad) == null; i++)
        {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(slot.get(ad));
    }

    /** Clicks the one button on screen that has this text. */
    private void click(String text)
    {
        List<View> found = buttons(text);
        // More than one match fails the test as well, which catches duplicate ads left on screen.
        assertEquals(1, found.size());
        ((Button) found.get(0)).performClick();
    }

    private List<View> buttons(String text)
    {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static List<String> scripts()
    {
        // The entries come back in the order they were logged, one for each evalString call.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }
}
