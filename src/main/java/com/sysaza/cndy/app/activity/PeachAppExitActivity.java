/*
 * Shows an exit screen with a native ad. The right title-bar button and the quit text both exit
 * the app, while back posts a type 5 event tagged "MAIN_FUN_TYPE_EXIT_APP" and finishes.
 */
package com.sysaza.cndy.app.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.LeaveBinding;
import app.event.EventBean;
import app.event.EventReporter;

import app.util.common.system.AppExitHelper;
import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import org.greenrobot.eventbus.EventBus;

public class PeachAppExitActivity extends BaseActivity {

    /**
     * Static, so it lasts across instances in the process: it stays true until the first onResume,
     * which reports INIT_EXIT_VIEW, and later resumes report REPEAT_EXIT_VIEW.
     */
    private static boolean firstResume = true;

    public LeaveBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_peach;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        binding.toolbarBack.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.toolbarBack.setRightViewListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppExitHelper.exitApp();
            }
        }));

        // Called in initView, before onResume clears firstResume, so the first exit screen in the
        // process passes true to the native ad and later ones pass false.
        showExitAd();

        binding.tvQuit.setOnClickListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppExitHelper.exitApp();
            }
        }));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            EventReporter.sendEvent(EventBean.INIT_EXIT_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_EXIT_VIEW);
        }
    }

    public void showExitAd() {
        String mapped = AdScenarioIds.mapScenarioId("exit_native");
        // Renders into adExitApp under the mapped "exit_native" id; every callback is empty, so
        // nothing here reacts to the outcome.
        NativeManager.showNative(this, binding.adExitApp, mapped, firstResume, new ShowListener() {
            @Override public void onShow() {}
            @Override public void onShowFailed(String reason) {}
            @Override public void onClick() {}
            @Override public void onClose() {}
        });
    }

    @Override
    public void onBackPressed() {
        // Posted before finish() for both the title-bar back and the system back.
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_EXIT_APP"));
        finish();
    }
}
