/*
 * Shown after the VPN disconnects: displays the current server, hides the VIP entry when the
 * connection type is 1, shows a native ad, and opens the VIP server list from the free VIP button.
 * Back posts a type 5 event tagged "MAIN_FUN_TYPE_DISCONNECTED_TIPS" before finishing.
 */
package com.sysaza.cndy.app.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.ActivityDisconnectedTipsBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.VpnInfoManager;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import org.greenrobot.eventbus.EventBus;

public class PeachDisconnectedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so only the first screen in the process passes true to the native ad and reports
     * INIT_DISCONNECT_VIEW; later ones pass false and report REPEAT_DISCONNECT_VIEW.
     */
    private static boolean firstShow = true;

    public ActivityDisconnectedTipsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_disconnected_tips_peach;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initData() {
        // Everything here reads the binding that initView creates.
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.setClickListener(new ClickHandler(this));

        binding.setServerInfo(VpnInfoManager.getInstance().getCurrentServer());

        if (VpnInfoManager.getInstance().getConnectionType() == 1) {
            binding.llVip.setVisibility(View.GONE);
        } else {
            binding.llVip.setVisibility(View.VISIBLE);
        }

        // Called before firstShow is cleared below, so the first screen's ad gets true.
        showDisconnectedNative(firstShow);

        if (firstShow) {
            firstShow = false;
            EventReporter.sendEvent(EventBean.INIT_DISCONNECT_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_DISCONNECT_VIEW);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_DISCONNECTED_TIPS"));
        finish();
    }

    public void showDisconnectedNative(boolean firstResume) {
        String sid = AdScenarioIds.mapScenarioId("disconnected_native");
        // Every callback is empty, so nothing here reacts if the ad fails to show.
        NativeManager.showNative(this, binding.adDisconnectedTemplateView, sid, firstResume, new ShowListener() {
            @Override public void onShow() {}
            @Override public void onShowFailed(String reason) {}
            @Override public void onClick() {}
            @Override public void onClose() {}
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btnFreeVip.getId()) {
            openActivity(PeachAdvancedServerActivity.class);
        }
    }
}
