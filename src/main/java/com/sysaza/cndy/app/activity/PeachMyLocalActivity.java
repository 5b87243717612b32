/*
 * Shows the public IP and location details that ConnectViewModel holds, with a native ad and a
 * link to the server list. initView builds the binding and fills it from any cached value;
 * initData then observes updates and asks IpQueryScheduler to refresh the public IP when nothing
 * is cached. Leaving through back posts a ServerDelayEvent with code 5 and
 * "MAIN_FUN_TYPE_POSITION", which PeachMainActivity turns into a fun interstitial.
 */
package com.sysaza.cndy.app.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.bean.PositionInfoPeach;

import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import org.greenrobot.eventbus.EventBus;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import app.constant.AdScenarioIds;
import app.databinding.PositionSecurityBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.IpQueryScheduler;
import app.flags.VpnState;
import app.viewmodel.ConnectViewModel;

public class PeachMyLocalActivity extends BaseActivity implements View.OnClickListener {
    public PositionSecurityBinding binding;
    public ConnectViewModel viewModel;
    /**
     * Static, so it spans the whole process. It is passed as isFirst to the native ad and picks
     * the first-visit or repeat event in onResume. Because initData loads the ad before onResume
     * clears the flag, only the first opening in a process passes true.
     */
    private static boolean firstOpen=true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_position_security;
    }

    @Override
    public void initData() {
        
        binding.setClickListener(new ClickHandler(this));
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        viewModel.getConnectConfig().observe(this, new Observer<PositionInfoPeach>() {
            @Override
            public void onChanged(PositionInfoPeach positionInfo) {
                // A null value puts VpnState's current query IP in the title. A non-null value
                // with an empty query keeps the existing title but still binds the details.
                if(positionInfo==null){
                    binding.titleBar.setCenterText(VpnState.getCurrentQueryIp());
                }else {
                    if(!TextUtils.isEmpty(positionInfo.query)){
                        binding.titleBar.setCenterText(positionInfo.query);
                    }
                    binding.setPositionInfo(positionInfo);
                }
            }
        });
        // isEmpty here is PositionInfoPeach's own check; a null or empty value triggers a fresh
        // public-IP query, whose result arrives through the observer above.
        if(viewModel.getConnectConfig().getValue()==null || viewModel.getConnectConfig().getValue().isEmpty()){
            IpQueryScheduler.refreshPublicIp();
        }
        binding.locations.setOnClickListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	openActivity(PeachServiceListActivity.class);
            }
        }));
        loadNativeAd();
    }
    
    private void loadNativeAd() {
        String scenarioId = AdScenarioIds.mapScenarioId("position_native");
        NativeManager.showNative(PeachMyLocalActivity.this, binding.adPositionTemplateView, scenarioId,  firstOpen, new ShowListener() {

            @Override
            public void onShowFailed(String reason) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onClick() {

            }
        });
    }

    @Override
    public void initView() {

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        viewModel = ViewModelProviders.of(this).get(ConnectViewModel.class);
        // Only a non-null, non-empty cached value is bound here; otherwise the view waits for the
        // observer set up in initData.
        if (viewModel.getConnectConfig().getValue() != null&&!viewModel.getConnectConfig().getValue().isEmpty()) {
            binding.setPositionInfo(viewModel.getConnectConfig().getValue());
            binding.titleBar.setCenterText(viewModel.getConnectConfig().getValue().query);
        }

    }

    @Override
    public void onBackPressed() {
        // The event is posted before finish so the main screen can show its interstitial as this
        // screen closes.
        EventBus.getDefault().post(new ServerDelayEvent(5,"MAIN_FUN_TYPE_POSITION"));
        finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==binding.locations.getId()){
            openActivity(PeachServiceListActivity.class);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The first resume in a process reports the first-visit event and every later one the
        // repeat event.
        if(firstOpen){
        	firstOpen = false;
            EventReporter.sendEvent(EventBean.INIT_ADDRESS_VIEW);
        } else {
        	EventReporter.sendEvent(EventBean.REPEAT_ADDRESS_VIEW);
        }
    }
}
