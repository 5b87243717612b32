/*
 * Shown after a successful VPN connection: it displays the current server, hides the VIP entry
 * when the connection type is 1 and shows one ad. On the first connection that VpnState reports, a
 * rating dialog opens first, and the ad and view event wait until it is dismissed. The ad choice
 * reads ConnIntStatusSecurityLiveData: true shows the native ad, while false or null shows the
 * interstitial, which sets the flag false and falls back to the native ad on failure or close. The
 * static firstConnect picks the first-show argument and the INIT or REPEAT event.
 */
package com.sysaza.cndy.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.ActivityConnectedTipsBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.VpnInfoManager;
import app.flags.VpnState;
import app.livedata.ConnIntStatusSecurityLiveData;
import app.dialog.RateDialog;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import org.greenrobot.eventbus.EventBus;

public class PeachConnectSuccessActivity extends BaseActivity implements View.OnClickListener {

    public final int flag1 = 1;
    public final int flag2 = 2;
    public final int flag4 = 4;
    public final int flag8 = 8;
    public final int flag16 = 16;
    /**
     * Static across instances in the process; the accessors below let the dismiss listener read
     * and clear it after the first screen's ad and event have run.
     */
    private static boolean firstConnect = true;

    public static boolean connectTipFirstShown = true;

    public ActivityConnectedTipsBinding binding;

    private int tipCount = 0;

    public static boolean isFirstConnect() {
        return firstConnect;
    }

    public static boolean setFirstConnect(boolean firstConnect) {
        PeachConnectSuccessActivity.firstConnect = firstConnect;
        return firstConnect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connected_tips_peach;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.setClickListener(new ClickHandler(this));

        // The mark is cleared before the dialog shows, so later screens take the else branch while
        // VpnState keeps reporting it done.
        if (VpnState.isFirstConnected()) {
            VpnState.markFirstConnectedDone();
            RateDialog rateDialog = new RateDialog(this);
            rateDialog.setListener(new RateDialog.RateListener() {
                @Override
                public void onRate(int rate) {
                    // A rating of five or more opens this package's store listing in a new task;
                    // any lower rating opens an email chooser instead.
                    if (rate >= 5) {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myAppLinkToMarket);
                    } else {
                        sendEmail(PeachConnectSuccessActivity.this, "support@mail.example");
                    }
                }
            });
            rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // A null value counts as false here, so with no recorded ad state the
                    // interstitial is used.
                    if (ConnIntStatusSecurityLiveData.getInstance().getValue() != null && ConnIntStatusSecurityLiveData.getInstance().getValue()) {
                        boolean firstResume = isFirstConnect();
                        showConnectedNative(firstResume);
                    } else {
                        boolean firstIntAd = isFirstConnect();
                        invokeConnectedAd(PeachConnectSuccessActivity.this, firstIntAd);
                    }
                    if (isFirstConnect()) {
                        PeachConnectSuccessActivity.setFirstConnect(false);
                        EventReporter.sendEvent(EventBean.INIT_CONN_SUCCEEDED_VIEW);
                    } else {
                        EventReporter.sendEvent(EventBean.REPEAT_CONN_SUCCEEDED_VIEW);
                    }
                }
            });
            rateDialog.show();
        } else {
            if (ConnIntStatusSecurityLiveData.getInstance().getValue() != null && ConnIntStatusSecurityLiveData.getInstance().getValue()) {
                showConnectedNative(firstConnect);
            } else {
                invokeConnectedAd(PeachConnectSuccessActivity.this, firstConnect);
            }
            if (firstConnect) {
                firstConnect = false;
                EventReporter.sendEvent(EventBean.INIT_CONN_SUCCEEDED_VIEW);
            } else {
                EventReporter.sendEvent(EventBean.REPEAT_CONN_SUCCEEDED_VIEW);
            }
        }
        // Connection type 1 hides the VIP entry; every other value shows it.
        if (VpnInfoManager.getInstance().getConnectionType() == 1) {
            binding.llVip.setVisibility(View.GONE);
        } else {
            binding.llVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));

        // Reads the binding that initView creates.
        binding.setServerInfo(VpnInfoManager.getInstance().getCurrentServer());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_CONNECTED_TIPS"));
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the free VIP button acts, opening the VIP server list.
        if (view.getId() == binding.btnFreeVip.getId()) {
            openActivity(PeachAdvancedServerActivity.class);
        } else {
            view.getId();
        }
    }

    public void showConnectedNative(boolean firstResume) {
        String mapped = AdScenarioIds.mapScenarioId("connected_native");
        NativeManager.showNative(this, binding.adConnectedTemplateView, mapped, firstResume, new ShowListener() {
            @Override public void onShow() {}
            @Override public void onShowFailed(String reason) {}
            @Override public void onClick() {}
            @Override public void onClose() {}
        });
    }

    /**
     * Static bridge that lets the anonymous dismiss listener reach the private interstitial
     * method.
     */
    public static void invokeConnectedAd(PeachConnectSuccessActivity peachConnectSuccessActivity, boolean firstIntAd) {
        peachConnectSuccessActivity.showConnectedInterstitial(firstIntAd);
    }

    private void showConnectedInterstitial(boolean isFirstIntAd) {
        String scenarioId = AdScenarioIds.mapScenarioId("connected_cp");
        InterstitialManager.showInterstitial(this, scenarioId, isFirstIntAd, new ShowListener() {
            @Override
            public void onShow() {}

            @Override
            public void onShowFailed(String msg) {
                // A failed interstitial still leaves a native ad on screen, with the same
                // first-show flag.
                showConnectedNative(isFirstIntAd);
            }

            @Override
            public void onClose() {
                showConnectedNative(isFirstIntAd);
            }

            @Override
            public void onClick() {}
        });
        // Set false once the show call returns, whatever the outcome. Unless another screen sets
        // it true, the next connected screen takes the interstitial path again.
        ConnIntStatusSecurityLiveData.getInstance().setValue(false);
    }

    /**
     * Builds an ACTION_SENDTO mailto intent for receiver, also passed in EXTRA_EMAIL, and opens it
     * through a chooser titled with R.string.Email_Us.
     */
    public void sendEmail(Context context, String receiver) {
        Uri uri = Uri.parse("mailto:" + receiver);

        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
        context.startActivity(Intent.createChooser(intent,context.getResources().getString(R.string.Email_Us)));
    }
}
