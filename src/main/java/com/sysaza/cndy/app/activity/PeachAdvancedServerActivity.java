/*
 * Lists VIP servers and switches the VPN to the one the user picks, with an ad shown in between. A
 * pick arrives as a type 104 ServerDelayEvent carrying a ServerInfo, which is stored in
 * currentServer. If prepareVpn returns true, or a later result for request code 1 is RESULT_OK,
 * showVipAd runs. When the ad closes or fails to show, onPermissionGranted applies the server,
 * posts a type 102 event and finishes. The list mirrors ServerVipListLiveData and re-marks the
 * current server each time it changes.
 */
package com.sysaza.cndy.app.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.RewardListener;
import ad.wrap.manager.RewardManager;
import ad.wrap.manager.ShowListener;

import app.databinding.ActivityVipListBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.RemoteServerScheduler;
import app.flags.VpnInfoManager;
import app.livedata.ConnIntStatusSecurityLiveData;
import app.livedata.ServerVipListLiveData;
import app.peach.core.ui.VipServerAdapter;

import app.prefs.AppLog;
import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeachAdvancedServerActivity extends BaseActivity {

    private final static String TAG = "TAG_VipActivity";

    /**
     * Static, so it lasts across instances in the process: only the first onResume reports
     * INIT_VIP_VIEW, and every later one reports REPEAT_VIP_VIEW.
     */
    private static boolean firstResume = true;
    /**
     * Also static and shared by both ad types: the first ad shown from this screen in the process
     * gets true as its first-show argument, and each later one gets false.
     */
    private static boolean isFirstAd = true;

    private ActivityVipListBinding binding;
    private VipServerAdapter adapter;

    /**
     * The toast stops only the first attempt made while no reward is ready; once the flag is
     * cleared, later attempts go to showReward even when it is not ready.
     */
    private boolean networkToastPending = true;

    /**
     * Set by each type 104 event and null until one arrives; while it is null, onPermissionGranted
     * only logs.
     */
    private ServerInfo currentServer;

    /**
     * A remote "rw_vip_node" value above zero picks the reward ad under that id; zero or below
     * falls back to the interstitial.
     */
    private void showVipAd() {
        if (FireBaseManager.getOpenValue("rw_vip_node") > 0) {
            showRewardAd("rw_vip_node");
        } else {
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        // The flag is read before it is cleared, so this call still passes true on the first show.
        boolean isFirst = isFirstAd;
        if (isFirstAd) isFirstAd = false;
        InterstitialManager.showInterstitial(this, "vip_int", isFirst, new ShowListener() {
            @Override
            public void onShow() {
                // This flag is shared with the connected screen, where true makes it show its
                // native ad instead of an interstitial.
                ConnIntStatusSecurityLiveData.getInstance().setValue(true);
            }

            @Override
            public void onShowFailed(String msg) {
                ConnIntStatusSecurityLiveData.getInstance().setValue(false);
                // Even when the ad fails, the chosen server is still applied 100 ms later on the
                // UI thread.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onShowFail processPermissionOk");
                        onPermissionGranted();
                    }
                }, 100);
            }

            @Override
            public void onClose() {
                ConnIntStatusSecurityLiveData.getInstance().setValue(true);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onClose processPermissionOk");
                        onPermissionGranted();
                    }
                }, 100);
            }

            @Override
            public void onClick() {
            }
        });
    }

    private void showRewardAd(String scenarioId) {
        // On this path onPermissionGranted is never reached, so the server stays unchanged.
        if (networkToastPending && !RewardManager.isRewardReady(this)) {
            networkToastPending = false;
            Toast.makeText(this, "Network error, please try again", Toast.LENGTH_LONG).show();
            return;
        }
        boolean isFirst = isFirstAd;
        if (isFirstAd) isFirstAd = false;
        // Unlike the interstitial, these callbacks leave ConnIntStatusSecurityLiveData alone.
        // onRewarded is empty, so closing the ad applies the server whether or not a reward was
        // earned.
        RewardManager.showReward(this, scenarioId, isFirst, new RewardListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onShowFailed(String msg) {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onShowFail processPermissionOk");
                        onPermissionGranted();
                    }
                }, 100);
            }

            @Override
            public void onClose() {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onClose processPermissionOk");
                        onPermissionGranted();
                    }
                }, 100);
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onClick() {
            }
        });
    }

    /**
     * With no server chosen it only logs the cached VIP list size, which counts as 0 when the list
     * is null.
     */
    public void onPermissionGranted() {
        AppLog.log(TAG, "processPermissionOk");
        if (currentServer == null) {
            List<ServerInfo> srvList = ServerVipListLiveData.getInstance().getValue();
            AppLog.log(TAG, "processPermissionOk size = " + (srvList == null ? 0 : srvList.size()));
            return;
        }
        AppLog.log(TAG, "processPermissionOk 1");
        // The old flag is cleared before the new one is set, so if both are the same object it
        // still ends up selected.
        VpnInfoManager.getInstance().getCurrentServer().isSelect = false;
        currentServer.isSelect = true;

        VpnInfoManager.getInstance().setCurrentServer(currentServer);

        EventBus.getDefault().post(new ServerDelayEvent(102));
        AppLog.log(TAG, "processPermissionOk 2");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_list_peach;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. RESULT_OK starts the same ad flow that prepareVpn
        // returning true does, and any other result shows a toast and leaves the server unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showVipAd();
            } else {
                ToastUtils.showShort("Permission Deny !! ");
            }
        }
    }

    public static VipServerAdapter getAdapter(PeachAdvancedServerActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.titleBar.setRightViewListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the button one full turn about its centre in 1000 ms while a remote server
                // fetch is scheduled.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(0);
                v.startAnimation(rotateAnimation);
                RemoteServerScheduler.scheduleRemoteServerFetch();
            }
        }));
    }

    @Override
    public void initData() {
        // A fetch is scheduled on open only when a non-empty VIP list is already cached.
        if (ServerVipListLiveData.getInstance().getValue() != null && !ServerVipListLiveData.getInstance().getValue().isEmpty()) {
            RemoteServerScheduler.scheduleRemoteServerFetch();
        }
        adapter = new VipServerAdapter(this);
        binding.vipServerList.setLayoutManager(new LinearLayoutManager(this));
        binding.vipServerList.setAdapter(adapter);
        // Shows the cached list at once; the observer below replaces it on each change.
        adapter.setData(ServerVipListLiveData.getInstance().getValue());

        ServerVipListLiveData.getInstance().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                // Null or empty updates are ignored, so the list keeps its last content.
                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }

                // Clears isSelect on each server up to the first that matches the current server,
                // marks that one and stops, so servers after the match keep their old flags.
                for (ServerInfo info : serverInfos) {
                    if (info.isSame(VpnInfoManager.getInstance().getCurrentServer())) {
                        info.isSelect = true;
                        break;
                    } else {
                        info.isSelect = false;
                    }
                }
                getAdapter(PeachAdvancedServerActivity.this).setData(serverInfos);

            }
        });
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_VIP"));
        finish();
    }

    @Override
    public void onReceiveEvent(ServerDelayEvent event) {
        super.onReceiveEvent(event);
        // A null payload still overwrites currentServer with null before returning.
        if (event.getType() == 104) {
            AppLog.log(TAG, "MSG_VPN_SERVER_VIP_SELECT");
            currentServer = (ServerInfo) event.getData();
            AppLog.log(TAG, "MSG_VPN_SERVER_VIP_SELECT currentSelectInfo = " + currentServer);
            if (currentServer == null) {
                return;
            }
            // When this returns false nothing more happens here; a later RESULT_OK for code 1 in
            // onActivityResult can start the ad.
            if (VpnInfoManager.getInstance().prepareVpn(this)) {
                showVipAd();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setAdVisible(true);

        if (firstResume) {
            firstResume = false;
            EventReporter.sendEvent(EventBean.INIT_VIP_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_VIP_VIEW);
        }
    }
}
