/*
 * FAQ page whose content comes entirely from its layout; its only logic is leaving. The title
 * bar's back button and the system back both post a code-5 event with "SUB_FUN_TYPE_SET_FAQ"
 * before finishing. Because that type starts with "SUB", PeachMySetActivity requests an
 * interstitial when it receives it.
 */
package com.sysaza.cndy.app.activity;

import android.view.View;

import app.databinding.FaqBinding;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import org.greenrobot.eventbus.EventBus;

public class PeachSetQAActivity extends BaseActivity {
    public FaqBinding binding;
    @Override
    public int getLayoutId() {

        return R.layout.activity_faq_sp_peach;
    }

    @Override
    public void initView() {
        // Routed through onBackPressed so this path also posts the code-5 event.
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));
    }

    @Override
    public void initBinding() {
        binding = (FaqBinding) DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ServerDelayEvent(5, "SUB_FUN_TYPE_SET_FAQ"));
        finish();
    }
}
