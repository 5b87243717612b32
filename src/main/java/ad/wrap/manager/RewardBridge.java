/*
 * A thin static pass-through that exposes SplashAdManager's availability check, load and show
 * under reward-named methods. It adds no logic of its own, so readiness and callbacks come
 * entirely from SplashAdManager.
 */
package ad.wrap.manager;

import android.app.Activity;

import ad.manager.SplashAdManager;

public class RewardBridge {

    public static boolean isReady(){
       return  SplashAdManager.isAdAvailable();
    }

    public static void loadReward(Activity activity, LoadListener listener){
        SplashAdManager.load(activity,listener);
    }

    public static void showReward(Activity activity, String pos, boolean isFromWakeUp, ShowListener listener) {
       SplashAdManager.show(activity,pos,isFromWakeUp,listener);
    }
}
