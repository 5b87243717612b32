/*
 * Defines the ad analytics events as shared static AdEventBean instances whose event field is the
 * group ("Init", "Repeat" or a per-format error group) and whose eventId is the name reported.
 * Most stages come as an Init and a Repeat bean, while splash events exist only as Init. The
 * upper-case constants at the end are aliases that point at those same objects, not copies.
 * Because AdEventBean setters change the instance and return it, a scene or source set through any
 * name stays on the bean for every later send until it is set again.
 */
package app.report.events;

import app.report.model.AdEventBean;

/**
 * Stage beans (try_enter, enter_scene, trigger_show) pass "type" as privateProperty; show-success,
 * click, close and error beans use the two-argument constructor and leave it null, and no bean
 * here sets propertyResults.
 */
public class AdEvents {

    /********** 进入事件 ***********/

    //开屏尝试进入
    public static final AdEventBean initSplashTryEnter = new AdEventBean("Init", "init_splash_try_enter", "type");
    //开屏进入场景
    public static final AdEventBean initSplashEnterScene = new AdEventBean("Init", "init_splash_enter_scene", "type");
    //开屏正式展示
    public static final AdEventBean initSplashTriggerShow = new AdEventBean("Init", "init_splash_trigger_show", "type");

    //NativeBanner原生入口尝试进入
    public static final AdEventBean initNativeBannerTryEnter = new AdEventBean("Init", "init_native_banner_try_enter", "type");
    //NativeBanner原生入口尝试进入
    public static final AdEventBean repeatNativeBannerTryEnter = new AdEventBean("Repeat", "repeat_native_banner_try_enter", "type");
    //NativeBanner原生入口进入场景
    public static final AdEventBean initNativeBannerEnterScene = new AdEventBean("Init", "init_native_banner_enter_scene", "type");
    //NativeBanner原生入口进入场景
    public static final AdEventBean repeatNativeBannerEnterScene = new AdEventBean("Repeat", "repeat_native_banner_enter_scene", "type");
    //NativeBanner原生入口正式展示
    public static final AdEventBean initNativeBannerTriggerShow = new AdEventBean("Init", "init_native_banner_trigger_show", "type");
    //NativeBanner原生入口正式展示
    public static final AdEventBean repeatNativeBannerTriggerShow = new AdEventBean("Repeat", "repeat_native_banner_trigger_show", "type");


    //Native原生入口尝试进入
    public static final AdEventBean initNativeTryEnter = new AdEventBean("Init", "init_native_try_enter", "type");
    //Native原生入口尝试进入
    public static final AdEventBean repeatNativeTryEnter = new AdEventBean("Repeat", "repeat_native_try_enter", "type");
    //Native原生入口进入场景
    public static final AdEventBean initNativeEnterScene = new AdEventBean("Init", "init_native_enter_scene", "type");
    //Native原生入口进入场景
    public static final AdEventBean repeatNativeEnterScene = new AdEventBean("Repeat", "repeat_native_enter_scene", "type");
    //Native原生入口正式展示
    public static final AdEventBean initNativeTriggerShow = new AdEventBean("Init", "init_native_trigger_show", "type");
    //Native原生入口正式展示
    public static final AdEventBean repeatNativeTriggerShow = new AdEventBean("Repeat", "repeat_native_trigger_show", "type");


    //插页广告尝试进入
    public static final AdEventBean initCpTryEnter = new AdEventBean("Init", "init_cp_try_enter", "type");
    //插页广告尝试进入
    public static final AdEventBean repeatCpTryEnter = new AdEventBean("Repeat", "repeat_cp_try_enter", "type");
    //插页广告进入场景
    public static final AdEventBean initCpEnterScene = new AdEventBean("Init", "init_cp_enter_scene", "type");
    //插页广告进入场景
    public static final AdEventBean repeatCpEnterScene = new AdEventBean("Repeat", "repeat_cp_enter_scene", "type");
    //插页广告正式展示
    public static final AdEventBean initCpTriggerShow = new AdEventBean("Init", "init_cp_trigger_show", "type");
    //插页广告正式展示
    public static final AdEventBean repeatCpTriggerShow = new AdEventBean("Repeat", "repeat_cp_trigger_show", "type");

    /********* 统计广告展示成功 **********/

    //开屏广告展示成功
    public static final AdEventBean initSplashShowSucc = new AdEventBean("Init", "init_splash_show_succ");
    //原生广告展示成功
    public static final AdEventBean initNativeShowSucc = new AdEventBean("Init", "init_native_show_succ");
    //小原生广告展示成功
    public static final AdEventBean initNativeBannerShowSucc = new AdEventBean("Init", "init_native_banner_show_succ");
    //插页广告展示成功
    public static final AdEventBean initCpShowSucc = new AdEventBean("Init", "init_cp_show_succ");

    //开屏广告点击
    public static final AdEventBean initSplashClick = new AdEventBean("Init", "init_splash_cilck");
    //小原生广告点击
    public static final AdEventBean initNativeBannerClick = new AdEventBean("Init", "init_native_banner_cilck");
    //原生广告点击
    public static final AdEventBean initNativeClick = new AdEventBean("Init", "init_native_cilck");
    //插页广告点击
    public static final AdEventBean initCpClick = new AdEventBean("Init", "init_cp_cilck");

    //小原生广告重复展示成功次数
    public static final AdEventBean repeatNativeBannerShowSucc = new AdEventBean("Repeat", "Repeat_native_banner_show_succ");
    //原生广告重复展示成功次数
    public static final AdEventBean repeatNativeShowSucc = new AdEventBean("Repeat", "Repeat_native_show_succ");
    //插页广告重复展示成功次数
    public static final AdEventBean repeatCpShowSucc = new AdEventBean("Repeat", "Repeat_cp_show_succ");

    //小原生广告点击
    public static final AdEventBean repeatNativeBannerClick = new AdEventBean("Repeat", "Repeat_native_banner_cilck");
    //原生广告点击
    public static final AdEventBean repeatNativeClick = new AdEventBean("Repeat", "Repeat_native_cilck");
    //插页广告点击
    public static final AdEventBean repeatCpClick = new AdEventBean("Repeat", "Repeat_cp_cilck");

    //插页关闭
    public static final AdEventBean initCpClose = new AdEventBean("Init", "init_cp_close");
    //插页关闭
    public static final AdEventBean repeatCpClose = new AdEventBean("Repeat", "repeat_cp_close");

    /**
     * Error beans use their own group names instead of Init/Repeat and have no repeat twin, so
     * first and later failures report under one bean.
     */
    public static final AdEventBean splashError= new AdEventBean("SplashError", "splash_error");
    /**
     * The interstitial error id uses the "int" short form, matching the INT_ aliases, while the
     * other interstitial ids use "cp".
     */
    public static final AdEventBean intError= new AdEventBean("IntError", "int_error");
    /**
     * Shortened to "nb"; only splash, interstitial and native banner have error beans.
     */
    public static final AdEventBean nativeBannerError= new AdEventBean("NativeBannerError", "nb_error");


    //奖励视频尝试进入
    public static final AdEventBean initRwTryEnter = new AdEventBean("Init", "init_rw_try_enter", "type");
    //奖励视频尝试进入
    public static final AdEventBean repeatRwTryEnter = new AdEventBean("Repeat", "repeat_rw_try_enter", "type");
    //奖励视频进入场景
    public static final AdEventBean initRwEnterScene = new AdEventBean("Init", "init_rw_enter_scene", "type");
    //奖励视频进入场景
    public static final AdEventBean repeatRwEnterScene = new AdEventBean("Repeat", "repeat_rw_enter_scene", "type");
    //奖励视频正式展示
    public static final AdEventBean initRwTriggerShow = new AdEventBean("Init", "init_rw_trigger_show", "type");
    //奖励视频正式展示
    public static final AdEventBean repeatRwTriggerShow = new AdEventBean("Repeat", "repeat_rw_trigger_show", "type");

    //奖励视频展示成功
    public static final AdEventBean initRwShowSucc = new AdEventBean("Init", "init_rw_show_succ");
    //激励视频广告点击
    public static final AdEventBean initRwClick = new AdEventBean("Init", "init_rw_cilck");

    //奖励视频重复展示成功次数
    public static final AdEventBean repeatRwShowSucc = new AdEventBean("Repeat", "Repeat_rw_show_succ");
    //激励视频广告点击
    public static final AdEventBean repeatRwClick = new AdEventBean("Repeat", "Repeat_rw_cilck");

    //奖励视频关闭
    public static final AdEventBean initRwClose = new AdEventBean("Init", "init_rw_close");
    //奖励视频关闭
    public static final AdEventBean repeatRwClose = new AdEventBean("Repeat", "repeat_rw_close");

    // The names the ad managers send these events under.
    public static final AdEventBean INT_SHOW_REQUEST_FIRST = initCpTryEnter;
    /**
     * FIRST aliases point at Init beans and OTHER at Repeat beans; being the same objects, a with*
     * call through INT_SHOW_REQUEST_OTHER also changes what repeatCpTryEnter sends.
     */
    public static final AdEventBean INT_SHOW_REQUEST_OTHER = repeatCpTryEnter;
    /**
     * The interstitial stages map in order: SHOW_REQUEST to try_enter, SHOW_CHECK to enter_scene,
     * SHOW_READY to trigger_show, SHOWN to show_succ.
     */
    public static final AdEventBean INT_SHOW_CHECK_FIRST = initCpEnterScene;
    public static final AdEventBean INT_SHOW_CHECK_OTHER = repeatCpEnterScene;
    /**
     * Init and Repeat beans of one stage share the same privateProperty and differ only in group
     * and id, e.g. initCpTriggerShow is ("Init", "init_cp_trigger_show", "type").
     */
    public static final AdEventBean INT_SHOW_READY_FIRST = initCpTriggerShow;
    public static final AdEventBean INT_SHOW_READY_OTHER = repeatCpTriggerShow;
    /**
     * Click and close aliases carry no privateProperty, since their beans were built with two
     * arguments.
     */
    public static final AdEventBean INT_CLICK_FIRST = initCpClick;
    public static final AdEventBean INT_CLICK_OTHER = repeatCpClick;
    public static final AdEventBean INT_CLOSE_FIRST = initCpClose;
    public static final AdEventBean INT_CLOSE_OTHER = repeatCpClose;
    /**
     * SHOWN is the show-success bean; for native the same stage is named IMPRESSION.
     */
    public static final AdEventBean INT_SHOWN_FIRST = initCpShowSucc;
    public static final AdEventBean INT_SHOWN_OTHER = repeatCpShowSucc;
    /**
     * Native aliases follow the interstitial pattern except that no close pair exists, because
     * AdEvents defines no native close bean.
     */
    public static final AdEventBean NATIVE_SHOW_REQUEST_FIRST = initNativeTryEnter;
    public static final AdEventBean NATIVE_SHOW_REQUEST_OTHER = repeatNativeTryEnter;
    /**
     * NATIVE_SHOW_CHECK and NATIVE_SHOW_READY carry privateProperty "type", like their
     * interstitial counterparts.
     */
    public static final AdEventBean NATIVE_SHOW_CHECK_FIRST = initNativeEnterScene;
    public static final AdEventBean NATIVE_SHOW_CHECK_OTHER = repeatNativeEnterScene;
    public static final AdEventBean NATIVE_SHOW_READY_FIRST = initNativeTriggerShow;
    public static final AdEventBean NATIVE_SHOW_READY_OTHER = repeatNativeTriggerShow;
    public static final AdEventBean NATIVE_CLICK_FIRST = initNativeClick;
    public static final AdEventBean NATIVE_CLICK_OTHER = repeatNativeClick;
    public static final AdEventBean NATIVE_IMPRESSION_FIRST = initNativeShowSucc;
    public static final AdEventBean NATIVE_IMPRESSION_OTHER = repeatNativeShowSucc;
    /**
     * Rewarded aliases end in REPEAT rather than OTHER but still point at the Repeat beans.
     */
    public static final AdEventBean REWARD_ENTER_FIRST = initRwTryEnter;
    public static final AdEventBean REWARD_ENTER_REPEAT = repeatRwTryEnter;
    /**
     * TRIGGER points at the enter_scene bean, the stage interstitial calls SHOW_CHECK, not at
     * trigger_show.
     */
    public static final AdEventBean REWARD_TRIGGER_FIRST = initRwEnterScene;
    public static final AdEventBean REWARD_TRIGGER_REPEAT = repeatRwEnterScene;
    /**
     * SHOW points at trigger_show, matching INT_SHOW_READY; IMPRESSION below is the show-success
     * stage.
     */
    public static final AdEventBean REWARD_SHOW_FIRST = initRwTriggerShow;
    public static final AdEventBean REWARD_SHOW_REPEAT = repeatRwTriggerShow;
    public static final AdEventBean REWARD_IMPRESSION_FIRST = initRwShowSucc;
    public static final AdEventBean REWARD_IMPRESSION_REPEAT = repeatRwShowSucc;
    /**
     * Rewarded clicks have no alias; initRwClick and repeatRwClick are used by their own names, as
     * are all splash and native banner beans.
     */
    public static final AdEventBean REWARD_CLOSE_FIRST = initRwClose;
    /**
     * Each alias must stay below the bean it names: a static initializer that reads a
     * later-declared field by simple name does not compile.
     */
    public static final AdEventBean REWARD_CLOSE_REPEAT = repeatRwClose;
}
