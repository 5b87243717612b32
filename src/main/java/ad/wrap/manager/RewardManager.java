/*
 * Routes rewarded ads across RewardFbManager, RewardedAdManager and RewardLastManager.
 * isRewardReady and isRewardShowing combine the provider checks with ||. showReward gates on the
 * position's FireBaseManager value and uses the same 1..100 roll as the other managers to decide
 * whether the FB provider goes first. When nothing earlier is ready, it ends at RewardLastManager.
 */
package ad.wrap.manager;

import android.app.Activity;

import app.util.Logger;
import ad.manager.RewardedAdManager;
import app.ads.nativebanner.LastInterstitialManager;
import app.ads.nativebanner.RewardFbManager;
import app.ads.nativebanner.RewardLastManager;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import java.util.Random;

public class RewardManager {

    private static final String TAG = "TAG_WrapRewardManager";


    /**
     * The || stops at the first ready provider. RewardedAdManager.ensureLoaded therefore runs only
     * when the FB provider is not ready, and RewardLastManager is checked only when both fail.
     */
    public static boolean isRewardReady(Activity activity) {
        return RewardFbManager.checkRewardReady(activity) ||
                RewardedAdManager.ensureLoaded(activity, null)||
                RewardLastManager.checkRewardReady(activity);
    }

    public static boolean isRewardShowing() {
        return RewardedAdManager.isShowing() ||
                RewardFbManager.isImpressed() ||
                LastInterstitialManager.isShown();
    }

    /**
     * listener is declared as RewardListener, so callers must supply onRewarded as well as the
     * show callbacks.
     */
    public static void showReward(Activity activity, String pos, boolean isFirst, RewardListener listener) {
        int open = FireBaseManager.getOpenValue(pos);

        if (open <= 0) {
            if (null != listener) {
                listener.onShowFailed(pos + "open is close");
            }
            return;
        }
        int randomValue = new Random().nextInt(100) + 1;
        Logger.logDebug(TAG, "showRewardAd randomValue " + pos + " = " + randomValue);
        // open = 100 always takes this branch, since every roll is at most 100; open = 101 or more
        // never does.
        if (open <= 100 && randomValue <= open) {
            if (RewardFbManager.checkRewardReady(activity)){
                Logger.logDebug(TAG, "showRewardAd TradPlus FB");
                RewardFbManager.showRewardAd(activity, pos, isFirst, listener);
            }else if (RewardedAdManager.ensureLoaded(activity, null)) {
                Logger.logDebug(TAG, "showRewardAd admob");
                RewardedAdManager.showAd(activity, pos, isFirst, listener);
            }  else {
                Logger.logDebug(TAG, "showRewardAd TradPlus LAST");
                RewardLastManager.showRewardAd(activity, pos, isFirst, listener);
            }
        } else {
            if (RewardedAdManager.ensureLoaded(activity, null)) {
                Logger.logDebug(TAG, "showRewardAd admob");
                RewardedAdManager.showAd(activity, pos, isFirst, listener);
            }  else {
                Logger.logDebug(TAG, "showRewardAd TradPlus LAST");
                RewardLastManager.showRewardAd(activity, pos, isFirst, listener);
            }
        }
    }
}
