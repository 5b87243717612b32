/*
 * Splash screen. It requests remote config, preloads a reward ad once privacy is agreed, starts
 * interstitial loading and shows the loading fragment, while load results set flags on
 * ServerListLiveData. Later steps arrive as ServerDelayEvents: type 3 shows the privacy fragment
 * when privacy is not agreed, or otherwise a reward ad whose close or failure opens the main
 * screen. Type 10 sets PeachMainActivity.showSplash and opens the main screen, and type 4 finishes
 * this activity.
 */
package com.sysaza.cndy.app.activity;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.LoadListener;
import ad.wrap.manager.RewardBridge;
import ad.wrap.manager.RewardManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.SplashBinding;
import app.flags.PrivacyAgreement;
import app.flags.VpnState;
import app.livedata.ServerListLiveData;
import app.startup.PrivacyStartFragment;
import app.startup.SplashLoadingFragment;

import app.common.lib.base.event.ServerDelayEvent;

public class PeachFirstActivity extends BaseActivity {

    private final String TAG = "TAG_SplashActivity";

    public SplashBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_peach;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initData() {
        FireBaseManager.fetchOpenConfig(this);

        // The reward preload runs only after privacy is agreed. The app-open flag is turned on
        // whether the load succeeds, fails or was already ready.
        if (PrivacyAgreement.isAgreed()) {
            if (!RewardBridge.isReady()) {
                RewardBridge.loadReward(this, new LoadListener() {
                    @Override
                    public void onLoaded(int adType) {
                        ServerListLiveData.getInstance().setAppOpenAnswered(true);
                    }
                    @Override
                    public void onLoadFailed(int adType, @NonNull String msg) {
                        ServerListLiveData.getInstance().setAppOpenAnswered(true);
                    }
                });
            } else {
                ServerListLiveData.getInstance().setAppOpenAnswered(true);
            }
        }

        // The interstitial flag turns on when the returned count is 4 or more, or when a callback
        // reports ad type 4, loaded or failed.
        int loadedCount = InterstitialManager.loadInterstitial(this, new LoadListener() {
            @Override
            public void onLoaded(int adType) {
                if (adType == 4) {
                    ServerListLiveData.getInstance().setInterstitialAnswered(true);
                }
            }
            @Override
            public void onLoadFailed(int adType, @NonNull String msg) {
                if (adType == 4) {
                    ServerListLiveData.getInstance().setInterstitialAnswered(true);
                }
            }
        });
        if (loadedCount >= 4) {
            ServerListLiveData.getInstance().setInterstitialAnswered(true);
        }

        RewardManager.isRewardReady(this);

        // Value 2 selects the loading fragment; showFragment treats every value but 1 the same
        // way.
        showFragment(2);
    }

    public void openMainActivity() {
        openActivity(PeachMainActivity.class);
    }

    private void showPrivacyFragment() {
        showFragment(1);
    }

    /**
     * Uses replace, so moving from loading to privacy swaps the fragment in fl_container rather
     * than stacking it. A value of 1 gives PrivacyStartFragment and anything else gives
     * SplashLoadingFragment.
     */
    public void showFragment(int fragmentType) {
        FragmentTransaction v = getSupportFragmentManager().beginTransaction();
        v.replace(R.id.fl_container, fragmentType == 1 ? new PrivacyStartFragment() : new SplashLoadingFragment());
        v.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveEvent(ServerDelayEvent event) {
        super.onReceiveEvent(event);
        // Other event types are handled only by the base class.
        if (event.getType() == 3) {
            if (!PrivacyAgreement.isAgreed()) {
                showPrivacyFragment();
            } else {
                showPrivacyDialog();
            }
        } else if (event.getType() == 4) {
            finish();
        } else if (event.getType() == 10) {
            // Set before openMainActivity, so the flag is already in place when the main screen
            // starts.
            PeachMainActivity.showSplash = true;
            openMainActivity();
        }
    }

    private void showPrivacyDialog() {
        // The first-show argument comes from VpnState.fromWakeUp, not from a flag kept by this
        // screen.
        RewardBridge.showReward(this, AdScenarioIds.mapScenarioId("privacy"), VpnState.fromWakeUp, new ShowListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onShowFailed(String msg) {
                // A failed ad opens the main screen at once instead of leaving the user on the
                // splash.
                openMainActivity();
            }

            @Override
            public void onClose() {
                // After a close, the main screen opens 100 ms later on the UI thread.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openMainActivity();
                    }
                }, 100);
            }

            @Override
            public void onClick() {

            }
        });
    }
}
