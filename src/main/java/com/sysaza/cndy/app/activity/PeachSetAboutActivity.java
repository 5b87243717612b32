/*
 * About page showing the app's version name and a support address, with a native ad in its slot
 * and first-versus-repeat view reporting. Back, from the system or the title bar, posts a code-5
 * event whose fun type starts with "SUB", which makes PeachMySetActivity request an interstitial
 * when it receives the event.
 */
package com.sysaza.cndy.app.activity;

import android.view.View;

import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.AboutBinding;
import app.event.EventBean;
import app.event.EventReporter;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;
import lib.util.common.app.AppInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class PeachSetAboutActivity extends BaseActivity {
    public AboutBinding binding;
    /**
     * Static; cleared on the first onResume in the process, while showAboutAd passes its current
     * value as the ad's first-show flag.
     */
    private static boolean firstVisit = true;
    @Override
    public int getLayoutId() {

        return R.layout.activity_about_peach;
    }

    @Override
    public void initView() {
        // The label comes from a string resource and is joined to the version name with ": ".
        binding.tvVersion.setText(getText(R.string.version)+ ": " + AppInfoUtils.getVersionName());
        binding.tvEmail.setText("support@mail.example");
        // The title bar's back goes through onBackPressed, so both ways out post the same event.
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));
        showAboutAd();
    }

    @Override
    public void initBinding() {
        binding = (AboutBinding) DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    public void showAboutAd() {
        String successScenarioId = AdScenarioIds.mapScenarioId("about_native");
        // The ad goes into binding.AdLayout, so binding must already be set by initBinding.
        NativeManager.showNative(this, binding.AdLayout, successScenarioId, firstVisit, new ShowListener() {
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
    public void onBackPressed() {
        // Posted before finish so the settings page can react to this page closing.
        EventBus.getDefault().post(new ServerDelayEvent(5, "SUB_FUN_TYPE_SET_ABOUT_US"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume in the process reports INIT; every later one reports REPEAT.
        if (firstVisit) {
            firstVisit = false;
            EventReporter.sendEvent(EventBean.INIT_ABOUT_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_ABOUT_VIEW);
        }
    }
}
