/*
 * Screen shown after a failed connection attempt; it offers the server list or a retry, and picks
 * its ads from a shared LiveData flag. When the flag is true, only the native ad is shown.
 * Otherwise an interstitial is requested first, the native ad follows when it closes or fails, and
 * the flag is set to false. Leaving by back posts a code-5 event naming this page.
 */
package com.sysaza.cndy.app.activity;

import android.view.View;

import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.ActivityPeachNodeUnavailableBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.VpnInfoManager;
import app.livedata.ConnIntStatusSecurityLiveData;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import org.greenrobot.eventbus.EventBus;

public class PeachNodeUnavailableActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static; initView passes it to the ad requests before clearing it, so only the first visit in
     * the process passes true.
     */
    private static boolean firstVisit = true;
    public ActivityPeachNodeUnavailableBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.activity_peach_node_unavailable;
    }

    @Override
    public void initView() {
        // A null value is treated like false and takes the interstitial path.
        if (ConnIntStatusSecurityLiveData.getInstance().getValue() != null && ConnIntStatusSecurityLiveData.getInstance().getValue() == true) {
            showConnectFailAd(firstVisit);
        } else {
            showConnectedAd(firstVisit);
        }
        if (firstVisit) {
            firstVisit = false;
            EventReporter.sendEvent(EventBean.INIT_CONNECT_FAIL_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_CONNECT_FAIL_VIEW);
        }
    }

    @Override
    public void initBinding() {
        binding = (ActivityPeachNodeUnavailableBinding) DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // Taps on the server-list and retry views go through ClickHandler into onClick below.
        binding.setClickListener(new ClickHandler(this));
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));
    }

    /**
     * The parameter shadows the static field, so the callbacks pass on the value from initView's
     * call even though initView has cleared the field by the time the interstitial closes.
     */
    private void showConnectedAd(boolean firstVisit) {
        InterstitialManager.showInterstitial(this, AdScenarioIds.mapScenarioId("connected_cp"), firstVisit, new ShowListener() {
            @Override
            public void onShow() {}

            @Override
            public void onShowFailed(String ignore) {
                showConnectFailAd(firstVisit);
            }

            @Override
            public void onClose() {
                showConnectFailAd(firstVisit);
            }

            @Override
            public void onClick() {}
        });
        // Set right after the request rather than in a callback, so it is already false while the
        // interstitial is still showing.
        ConnIntStatusSecurityLiveData.getInstance().setValue(false);
    }

    public void showConnectFailAd(boolean firstTime) {
        String successScenarioId = AdScenarioIds.mapScenarioId("connect_fail_native");
        NativeManager.showNative(this, binding.adDisconnectedTemplateView, successScenarioId, firstTime, new ShowListener() {
            @Override
            public void onShow() {}

            @Override
            public void onShowFailed(String ignore) {}

            @Override
            public void onClose() {}

            @Override
            public void onClick() {}
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_Server_list) {
            openActivity(PeachServiceListActivity.class);
        } else if (v.getId() == R.id.tv_try_again) {
            // Retry sets the connect flag before asking VpnInfoManager to prepare and connect,
            // then closes this page without waiting for the outcome.
            VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_CONNECT);
            VpnInfoManager.getInstance().prepareAndConnect(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before finish so the page receiving code-5 events learns that this page was left.
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_CONNECTED_FAIL_TIPS"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
