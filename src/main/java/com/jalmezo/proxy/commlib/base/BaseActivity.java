package com.jalmezo.proxy.commlib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.lib.base.event.ServerDelayEvent;

/**
 * Base of the app's screens: onCreate runs initBinding, initView and initData in that order, and
 * the screen receives the app's events on the main thread while it exists.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public void initBinding() {
    }

    public abstract void initView();

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initBinding();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ServerDelayEvent event) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
