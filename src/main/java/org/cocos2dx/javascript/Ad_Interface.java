package org.cocos2dx.javascript;

/**
 * What every ad type offers the game: each is set up once from AppActivity, then shown and closed
 * on request, and reports a failure or a close through the callbacks last set.
 */
public interface Ad_Interface
{
    void init_ad(AppActivity app);

    void show_ad(AppActivity app);

    void close_ad(AppActivity app);

    void set_fail_event(Runnable event);

    void set_close_event(Runnable event);

    int get_state();

    String get_ad_id();
}
