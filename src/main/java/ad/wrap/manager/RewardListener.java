/*
 * Extends ShowListener with an onRewarded callback, which RewardManager.showReward requires.
 */
package ad.wrap.manager;

public interface RewardListener extends ShowListener {
    void onRewarded();
}
