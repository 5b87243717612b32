/*
 * Server picker with two lists, each bound to its own LiveData from SettingViewModel and its own
 * adapter; a remote server fetch is scheduled on open and on each tap of the title bar's right
 * view. A code-103 event carries the tapped server. Once VPN permission is confirmed, either
 * directly or through onActivityResult, a VIP server needs a rewarded ad and any other server
 * connects at once. Connecting marks the server current, posts a code-102 event and closes the
 * page, while a code-105 event redraws both lists. selectedServer is the state shared by the
 * event, the permission result, the reward callback and the dialog.
 */
package com.sysaza.cndy.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import ad.wrap.manager.RewardListener;
import ad.wrap.manager.RewardManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ServerListBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.RemoteServerScheduler;
import app.flags.VpnInfoManager;
import app.livedata.ConnIntStatusSecurityLiveData;
import app.peach.core.ui.FreeServerAdapter;
import app.peach.core.ui.ServerListAdapter;
import app.prefs.AppLog;
import app.viewmodel.SettingViewModel;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import base.BaseDialog;
import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeachServiceListActivity extends BaseActivity {
    public ServerListBinding binding;
    public SettingViewModel viewModel;
    /**
     * Static, like firstVipShow, so once cleared it stays false for later instances.
     */
    public static boolean firstVisit = true;
    public List<ServerInfo> freeServers = null;
    public List<ServerInfo> busyServers = null;
    public ServerListAdapter busyAdapter;
    public FreeServerAdapter freeAdapter;
    /**
     * Set by every code-103 event, even to null, then read later by the permission result, the
     * dialog and the reward callback.
     */
    public ServerInfo selectedServer;
    /**
     * Cleared right after each reward request, so only the first request in the process passes
     * true.
     */
    public static boolean firstVipShow = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_server_list_peach;
    }

    @Override
    public void initBinding() {
        binding = (ServerListBinding) DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        // Each recycler needs a layout manager before it can lay out rows; both use a vertical
        // linear list.
        binding.busyServerRecycler.setLayoutManager(new LinearLayoutManager(this));
    binding.freeServerRecycler.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initView() {
        // Schedules a fresh server fetch each time the page opens; the refresh tap below makes the
        // same call.
        RemoteServerScheduler.scheduleRemoteServerFetch();

        busyAdapter = new ServerListAdapter(this);
        freeAdapter = new FreeServerAdapter(this);
        binding.freeServerRecycler.setAdapter(freeAdapter);
        binding.busyServerRecycler.setAdapter(busyAdapter);
        // The device-config list feeds busyAdapter, shown in busyServerRecycler.
        viewModel.getDeviceConfig().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {

                // A null or empty list leaves the adapter's current rows untouched.
                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }

                // Mark the current server as selected, clearing entries before it
                for (ServerInfo serverInfo : serverInfos) {
                    // The loop stops at the match, so entries after it keep their old isSelect:
                    // for [A, B, C] with B current, A becomes false, B true and C is untouched.
                    // With no match, all entries become false.
                    if (serverInfo.isSame(VpnInfoManager.getInstance().getCurrentServer())) {
                        AppLog.log("ServerInfo", "issame current = " + VpnInfoManager.getInstance().getCurrentServer().toString() + ",serverInfo = " + serverInfo.toString());
                        serverInfo.isSelect = true;
                        break;
                    }
                    serverInfo.isSelect = false;
                }
                busyAdapter.setData(serverInfos);
            }
        });
        // The speed-config list feeds freeAdapter with the same marking as above, minus the log
        // line.
        viewModel.getSpeedConfig().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {

                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }

                for (ServerInfo serverInfo : serverInfos) {
                    if (serverInfo.isSame(VpnInfoManager.getInstance().getCurrentServer())) {
                        serverInfo.isSelect = true;
                        break;
                    }
                    serverInfo.isSelect = false;
                }
                freeAdapter.setData(serverInfos);
            }
        });
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.titleBar.setRightViewListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single turn of the tapped view about its centre, 0 to 359 degrees over 1000 ms
                // and played once, marks the refresh.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(0);
                v.startAnimation(rotateAnimation);
                RemoteServerScheduler.scheduleRemoteServerFetch();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled as the VPN permission result. RESULT_OK goes on with
        // selectedServer as stored by the last code-103 event: a VIP server needs its reward
        // first, as when permission was already given.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (selectedServer.isVip) {
                    showVipAd();
                } else {
                    connectSelectedServer();
                }
            } else {
                // Any other result, such as a declined permission dialog, only shows a toast and
                // leaves selectedServer in place.
                ToastUtils.showShort("Permission Deny !! ");
            }
        }
    }

    @Override
    public void onReceiveEvent(ServerDelayEvent msg) {
        // super runs first, so BaseActivity's own handling of the event still happens.
        super.onReceiveEvent(msg);
        if (msg.getCode() == 103) {
            selectedServer = (ServerInfo) msg.getPayload();
            if (selectedServer == null) {
                return;
            }
            // A true result continues here at once; a false one leaves the rest to
            // onActivityResult.
            if (VpnInfoManager.getInstance().prepareVpn(PeachServiceListActivity.this)) {
                if (selectedServer.isVip) {
                    showVipAd();
                } else {
                    connectSelectedServer();
                }
            }
        } else if (msg.getCode() == 105) {
            // The delays are measured: the rows show the new speeds.
            busyAdapter.notifyDataSetChanged();
            freeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The free list's ads are hidden while paused and turned back on in onResume.
        freeAdapter.setAdVisible(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        freeAdapter.setAdVisible(true);
        // The first resume in the process reports INIT; later ones report REPEAT.
        if (firstVisit) {
            firstVisit = false;
            EventReporter.sendEvent(EventBean.INIT_SERVERS_LIST_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_SERVERS_LIST_VIEW);
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_SELECT_SERVER"));
        finish();
    }

    public void connectSelectedServer() {
        // Clears the shared flag that PeachNodeUnavailableActivity reads to choose between its ad
        // paths.
        ConnIntStatusSecurityLiveData.getInstance().setValue(false);
        // The old current server is unmarked before the new one is marked, so only one stays
        // selected; a current server has to exist here, since its result is dereferenced.
        VpnInfoManager.getInstance().getCurrentServer().isSelect = false;
        selectedServer.isSelect = true;
        VpnInfoManager.getInstance().setCurrentServer(selectedServer);
        // Code 102 carries no payload; it announces the switch before the page closes.
        EventBus.getDefault().post(new ServerDelayEvent(102));
        finish();
    }

    /**
     * Cancel only dismisses; confirm dismisses and, if prepareVpn returns true, connects the
     * selected server without the VIP reward step.
     */
    public void showConnectDialog() {
        Dialog mInAppDialog = new BaseDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn_peach;
            }

            @Override
            public void initView() {
                TextView cancel = findViewById(R.id.tv_cancel);
                TextView sure = findViewById(R.id.tv_sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (VpnInfoManager.getInstance().prepareVpn(PeachServiceListActivity.this)) {
                            connectSelectedServer();
                        }
                    }
                });
            }
        };
        // Outside touches don't close the dialog, so it ends only through its two buttons.
        mInAppDialog.setCanceledOnTouchOutside(false);
        mInAppDialog.show();
    }
    public void showVipAd() {
        // Uses the literal scenario id "rw_vip_node" rather than one mapped through AdScenarioIds.
        RewardManager.showReward(this, "rw_vip_node", firstVipShow, new RewardListener() {
            @Override
            public void onShow() {}

            @Override
            public void onShowFailed(String ignore) {}

            @Override
            public void onRewarded() {
                // Only onRewarded leads to a connection; closing without a reward leaves the page
                // open. The connection runs on the UI thread 100 ms later.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectSelectedServer();
                    }
                }, 100);
            }

            @Override
            public void onClose() {}

            @Override
            public void onClick() {}
        });
        // Cleared right after the request, whatever the ad's outcome.
        firstVipShow = false;
    }



}
